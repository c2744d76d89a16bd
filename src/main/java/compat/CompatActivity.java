/*
 * Adds two callback-first overloads of AndroidX result registration. Each one ends in the
 * inherited registerForActivityResult(contract, callback), so the launcher and its rules are the
 * AndroidX ones, including registering before the activity is started.
 */
package compat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/** The AndroidX activity the screens extend, with result registration in callback-first form. */
public class CompatActivity extends AppCompatActivity {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        // The contract-first argument order selects the inherited AndroidX overload rather than
        // the one declared below.
        return registerForActivityResult(contract, callback);
    }

    @SuppressWarnings({"rawtypes"})
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, ActivityResultContract contract) {
        // This goes through registerForResult, which turns the arguments around for the AndroidX
        // call.
        return registerForResult(callback, contract);
    }
}
