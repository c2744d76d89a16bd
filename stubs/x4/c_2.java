// Stand-in for an obfuscated Play services internal (x4.c_2, DynamiteModule's versions source):
// the local (c) and remote (l) version of a named module.
package x4;

import android.content.Context;

public interface c_2 {
    int c(Context context, String name);

    int l(Context context, String name, boolean forceStaging);
}
