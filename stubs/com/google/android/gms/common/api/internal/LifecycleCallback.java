// Stand-in for Play services' com.google.android.gms.common.api.internal.LifecycleCallback: a
// callback that follows its host's lifecycle; each step does nothing unless overridden.
package com.google.android.gms.common.api.internal;

import android.content.Intent;
import android.os.Bundle;

public class LifecycleCallback {
    /** onActivityResult */
    public void b(int requestCode, int resultCode, Intent data) {
    }

    /** onCreate, with the state this callback saved, or null */
    public void c(Bundle savedState) {
    }

    /** onResume */
    public void d() {
    }

    /** onSaveInstanceState, into this callback's own bundle */
    public void e(Bundle outState) {
    }

    /** onStart */
    public void f() {
    }

    /** onStop */
    public void g() {
    }
}
