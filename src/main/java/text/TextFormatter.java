package text;

/** String building helpers. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Appends the value and then the suffix: (sb, 80, '%') gives "80%". */
    public static String appendWithSuffix(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
