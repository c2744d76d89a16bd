// Stand-in for an obfuscated Play services internal (n4.b_2, an API key): names the API a call
// is made to.
package n4;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
