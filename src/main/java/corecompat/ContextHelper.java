package corecompat;

/** Lock object of the context helpers (ContextCompat's sLock). */
public final class ContextHelper {
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }
}
