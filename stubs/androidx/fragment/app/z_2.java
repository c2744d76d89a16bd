// Stand-in for androidx.fragment.app.FragmentHostCallback under its obfuscated name (z_2): w is
// the activity that hosts the fragment.
package androidx.fragment.app;

public class z_2 {
    public final a0_2 w;

    public z_2(a0_2 activity) {
        this.w = activity;
    }
}
