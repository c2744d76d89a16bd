// Stand-in for an obfuscated library internal (r6.l_2, an injection provider): get() provides a value.
package r6;

public interface l_2 {
    Object get();
}
