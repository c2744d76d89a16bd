package checks;

/** Same as internal.BindingUtils. */
public class BindingUtils extends internal.BindingUtils {
}
