/*
 * Checks the hostname verifier against one self-signed certificate whose DNS subject alternative
 * names are a wildcard and a mixed-case name. cert() parses the embedded Base64 DER each time it
 * is called. session() wraps a chain in a proxy SSLSession that stands in for a live TLS
 * connection. The test then feeds hostnames that should and should not match, and checks the SAN
 * list the verifier extracts.
 */
package lib;

import static org.junit.Assert.*;

import app.net.OkHostnameVerifier;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.*;
import java.util.Base64;
import javax.net.ssl.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
/** Hostname verification against the leaf certificate's DNS subject alternative names. */
public class LibHostnameVerifierTest {
    // self-signed, CN=cn.example.net, SAN DNS:*.example.com, DNS:Api.Example.org
    static final String CERT = "MIIBsjCCAVigAwIBAgIUalRoDzPH3RFOEwt8TBX02RJeO18wCgYIKoZIzj0EAwIwGTEXMBUGA1UEAwwOY24uZXhhbXBsZS5uZXQwHhcNMjYxMjE2MDkzMTI2WhcNMzYxMjEzMDkzMTI2WjAZMRcwFQYDVQQDDA5jbi5leGFtcGxlLm5ldDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABLOithsRBvI0d43fzMvlQz6KNovrjmgmSRJ/NZEYMgl3Eroo8/ESWfjY2B9IswC59GZq1wLvV1LgWSWyXOGGJH2jfjB8MB0GA1UdDgQWBBQlwtzi8RBA5Fi4p6BbrFvqCQ+5CzAfBgNVHSMEGDAWgBQlwtzi8RBA5Fi4p6BbrFvqCQ+5CzAPBgNVHRMBAf8EBTADAQH/MCkGA1UdEQQiMCCCDSouZXhhbXBsZS5jb22CD0FwaS5FeGFtcGxlLm9yZzAKBggqhkjOPQQDAgNIADBFAiEAiaF1tlaFUp525FolQLrZQssgq/mzunPwbDViFWD/qG8CIDQ6RHPvAmMILy/Obm3mAr2DbWH/4TBKUyn3Z9wl/vAQ";

    static X509Certificate cert() throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
    }

    static SSLSession session(Certificate[] chain) {
        // Every method called on the proxy returns the chain array, whatever its name, so the
        // verifier is exercised only through its request for peer certificates. A null chain makes
        // every call throw SSLPeerUnverifiedException instead.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class[]{SSLSession.class},
                (p, m, a) -> {
                    if (chain == null) throw new SSLPeerUnverifiedException("none");
                    return chain;
                });
    }

    @Test
    public void matchesSubjectAltNames() throws Exception {
        SSLSession s = session(new Certificate[]{cert()});
        OkHostnameVerifier v = OkHostnameVerifier.INSTANCE;
        assertTrue(v.verify("www.example.com", s));
        // Upper case and a trailing dot still match *.example.com, so names are compared without
        // regard to case and without the final root dot.
        assertTrue(v.verify("WWW.Example.COM.", s));
        assertTrue(v.verify("api.example.org", s));
        // the wildcard covers exactly one label, and never the bare domain
        assertFalse(v.verify("a.b.example.com", s));
        assertFalse(v.verify("example.com", s));
        // the common name is not consulted
        assertFalse(v.verify("cn.example.net", s));
        assertEquals(2, OkHostnameVerifier.getSubjectAltNames(cert()).size());
        // no peer certificate
        assertFalse(v.verify("www.example.com", session(null)));
    }
}
