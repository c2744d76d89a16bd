// Stand-in for androidx.fragment.app.Fragment under its obfuscated name (x_2), with the members
// that tasks.LifecycleFragment overrides: T is mCalled, J the host; t onCreate, B onStart,
// z onResume, C onStop, v onDestroy, A onSaveInstanceState, r onActivityResult, f dump.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class x_2 {
    public boolean T;
    public z_2 J;

    public void t(Bundle savedState) {
        T = true;
    }

    public void B() {
        T = true;
    }

    public void z() {
        T = true;
    }

    public void C() {
        T = true;
    }

    public void v() {
        T = true;
    }

    public void A(Bundle outState) {
    }

    public void r(int requestCode, int resultCode, Intent data) {
    }

    public void f(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print("mHost=");
        writer.println(J);
    }
}
