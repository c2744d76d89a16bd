// Stand-in for an obfuscated library internal (c3.b_2): a factory whose a() makes a new object.
package c3;

public interface b_2 {
    Object a();
}
