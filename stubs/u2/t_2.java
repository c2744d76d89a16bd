// Stand-in for Play services' Api under its obfuscated name (u2.t_2): an API, by name.
package u2;

public final class t_2 {
    public final String name;

    public t_2(String name) {
        this.name = name;
    }
}
