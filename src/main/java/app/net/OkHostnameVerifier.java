/*
 * Checks that the first certificate a TLS peer presents names the host being connected to. verify
 * pulls that certificate from the session. verifyHostname picks IP-address or DNS subject
 * alternative names depending on whether the host looks like an IP address.
 * getSubjectAltNamesOfType extracts the names of one X.509 GeneralName type, and
 * hostnameMatchesPattern compares a DNS name with an optional leading wildcard. An unreadable peer
 * or unparsable names end in false.
 */
package app.net;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import network.NetUtils;

public final class OkHostnameVerifier implements HostnameVerifier {
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    public static boolean verifyHostname(String hostname, X509Certificate certificate) {
        // Hosts matching IP_ADDRESS_PATTERN are checked only against IP entries, and all other
        // hosts only against DNS entries.
        boolean matches = NetUtils.IP_ADDRESS_PATTERN.matcher(hostname).matches();

        if (matches) {
            // 7 = IP address entries
            List subjectAltNamesOfType = getSubjectAltNamesOfType(certificate, 7);
            int size = subjectAltNamesOfType.size();
            for (int i = 0; i < size; i++) {
                // IP addresses are compared as text, ignoring case.
                if (hostname.equalsIgnoreCase((String) subjectAltNamesOfType.get(i))) {
                    return true;
                }
            }
        } else {
            // Lowercased with Locale.US so the result does not depend on the device locale, such
            // as the Turkish dotless i.
            String lowerCase = hostname.toLowerCase(Locale.US);
            // 2 = DNS name entries
            for (String other : (List<String>) getSubjectAltNamesOfType(certificate, 2)) {
                if (hostnameMatchesPattern(lowerCase, other)) {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Gathers IP entries first, then DNS entries, into one list sized for both.
     */
    public static ArrayList getSubjectAltNames(X509Certificate certificate) {
        List subjectAltNamesOfType = getSubjectAltNamesOfType(certificate, 7);
        List subjectAltNamesOfType2 = getSubjectAltNamesOfType(certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNamesOfType.size() + subjectAltNamesOfType2.size());
        arrayList.addAll(subjectAltNamesOfType);
        arrayList.addAll(subjectAltNamesOfType2);
        return arrayList;
    }

    /**
     * Type codes follow the X.509 GeneralName tags. A missing SAN extension or a parse error gives
     * an empty list, so no name can match.
     */
    public static List getSubjectAltNamesOfType(X509Certificate certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) return Collections.emptyList();

            for (List<?> entry : subjectAlternativeNames) {
                // Each entry is a type number followed by a value; entries lacking either, or of
                // another type, are skipped.
                if (entry == null || entry.size() < 2) continue;
                Integer num = (Integer) entry.get(0);
                if (num == null || num != i) continue;
                String str = (String) entry.get(1);
                if (str != null) arrayList.add(str);
            }
            return arrayList;
        } catch (CertificateParsingException ex) {
            return Collections.emptyList();
        }
    }

    // Matches a host name against a certificate name; a leading "*." wildcard covers exactly one label
    private static boolean hostnameMatchesPattern(String str, String str2) {
        boolean matches;
        // Empty names, a leading dot or a trailing double dot never match.
        if (str == null || str.length() == 0 || str.startsWith(".") || str.endsWith("..") || str2 == null || str2.length() == 0 || str2.startsWith(".") || str2.endsWith("..")) {
            matches = false;
        } else {
            // Appends a trailing dot to both so absolute and relative forms compare equal, for
            // example "example.com" and "example.com.".
            if (!str.endsWith(".")) str += ".";
            if (!str2.endsWith(".")) str2 += ".";

            String lowerCase = str2.toLowerCase(Locale.US);
            if (!lowerCase.contains("*")) {
                matches = str.equals(lowerCase);
            } else if (!lowerCase.startsWith("*.") || lowerCase.indexOf(42, 1) != -1 || str.length() < lowerCase.length() || "*.".equals(lowerCase)) {
                matches = false;
            } else {
                String substring = lowerCase.substring(1);
                if (str.endsWith(substring)) {
                    int length = str.length() - substring.length();
                    // The part covered by '*' must contain no '.' (46). "api.example.com." matches
                    // "*.example.com." with prefix "api", but "a.b.example.com." leaves "a.b" and
                    // fails.
                    matches = length <= 0 || str.lastIndexOf(46, length - 1) == -1;
                } else {
                    matches = false;
                }
            }
        }

        return matches;
    }

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        try {
            Certificate[] peerCertificates = sslSession.getPeerCertificates();
            // Only the first, leaf certificate is checked. getPeerCertificates throws
            // SSLPeerUnverifiedException, a subclass of SSLException, for an unverified peer, and
            // that ends in false.
            X509Certificate certificate = (X509Certificate) peerCertificates[0];

            return verifyHostname(hostname, certificate);
        } catch (SSLException e) {
            return false;
        }
    }
}
