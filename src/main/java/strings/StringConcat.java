package strings;

/** Kotlin's string template concatenation: prefix followed by the value. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
