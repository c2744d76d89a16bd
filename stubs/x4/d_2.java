// Stand-in for an obfuscated Play services internal (x4.d_2, DynamiteModule's selection result):
// local version a, remote version b, selection c (-1 local, 1 remote, 0 none).
package x4;

public final class d_2 {
    public int a = 0;
    public int b = 0;
    public int c = 0;
}
