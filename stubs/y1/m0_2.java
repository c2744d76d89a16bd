// Stand-in for RecyclerView.ItemDecoration under its obfuscated name (y1.m0_2): a real
// ItemDecoration whose onDrawOver (drawn over the items) calls b(canvas, parent).
package y1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class m0_2 extends RecyclerView.ItemDecoration {
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        b(canvas, parent);
    }

    /** Draws over the items of parent. */
    public void b(Canvas canvas, RecyclerView parent) {
    }
}
