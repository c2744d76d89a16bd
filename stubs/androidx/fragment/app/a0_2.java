// Stand-in for androidx.fragment.app.FragmentActivity under its obfuscated name (a0_2): the real
// FragmentActivity.
package androidx.fragment.app;

public class a0_2 extends FragmentActivity {
}
