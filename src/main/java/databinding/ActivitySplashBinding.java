package databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of activity_splash: the root and its progress bar. */
public final class ActivitySplashBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;

    public ActivitySplashBinding(ConstraintLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }
}
