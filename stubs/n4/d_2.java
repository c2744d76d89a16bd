// Stand-in for Play services' Feature under its obfuscated name (n4.d_2): a feature's name and
// version that a call requires from the service.
package n4;

public final class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
