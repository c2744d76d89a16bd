// Stand-in for an obfuscated Play services internal (x4.e_2, DynamiteModule's version policy):
// chooses between the local and the remote version of a module.
package x4;

import android.content.Context;

public interface e_2 {
    d_2 i(Context context, String name, c_2 versions);
}
