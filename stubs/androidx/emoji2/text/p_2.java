// Stand-in for an obfuscated library internal (androidx.emoji2.text.p_2, a context wrapper of the
// kind Play services' package-manager wrapper is): built once per process on the application
// context, it keeps that context for the queries made through it.
package androidx.emoji2.text;

import android.content.Context;

public final class p_2 {
    public final Context context;
    public final int kind;

    public p_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
