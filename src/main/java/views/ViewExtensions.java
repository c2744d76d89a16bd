package views;

/** Same as clicks.ViewClickBinder. */
public class ViewExtensions extends clicks.ViewClickBinder {
}
