package companions;

/**
 * Companion object of app.color.Half; the argument is Kotlin's constructor marker and is unused.
 */
public final class HalfCompanion {
    public HalfCompanion(Object marker) {
    }
}
