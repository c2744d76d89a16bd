package helpers;

/** Same as internal.BindingUtils. */
public class BindingUtils extends internal.BindingUtils {
}
