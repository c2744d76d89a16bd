package network;

import java.util.regex.Pattern;

/** Network helpers. */
public final class NetUtils {
    /** Host names that are IP literals: IPv6 (with colons) or dotted IPv4 digits. */
    public static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private NetUtils() {
    }
}
