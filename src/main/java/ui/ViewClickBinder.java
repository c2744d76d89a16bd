package ui;

/** Same as clicks.ViewClickBinder. */
public class ViewClickBinder extends clicks.ViewClickBinder {
}
