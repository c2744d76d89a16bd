package runtime;

/** Same as internal.BindingUtils. */
public class BindingUtils extends internal.BindingUtils {
}
