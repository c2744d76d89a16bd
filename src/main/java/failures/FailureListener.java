package failures;

import android.util.Log;

import tasks.OnFailureListener;

/** Logs a failed update check; the screen goes on as it is. */
public final class FailureListener implements OnFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("TAG", "update check failed", e);
    }
}
