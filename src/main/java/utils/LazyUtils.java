package utils;

import java.io.Closeable;

/** lazy.LazyUtils, and Kotlin's use { } closing. */
public class LazyUtils extends lazy.LazyUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
