// Stand-in for an obfuscated androidx.profileinstaller internal (c4.b_2, the diagnostics
// callback): told of diagnostics (h) and of the install result code with its data (j).
package c4;

public interface b_2 {
    void h();

    void j(int resultCode, Object data);
}
