// Stand-in for com.mikhaellopez:circularfillableloaders (CircularFillableLoaders, a round wave
// loader view); the library is not served here. Keeps the called members: progress and wave
// amplitude, stored and redrawn.
package com.mikhaellopez.circularfillableloaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircularFillableLoaders extends ImageView {
    private int progress;
    private float amplitudeRatio = 0.05f;

    public CircularFillableLoaders(Context context) {
        super(context);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Empty share in percent, 0 to 100 (the library draws the wave at 100 - progress). */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }
}
