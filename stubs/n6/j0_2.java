// Stand-in for an obfuscated library internal (n6.j0_2): the object that e0_2's factory makes.
package n6;

public final class j0_2 {
}
