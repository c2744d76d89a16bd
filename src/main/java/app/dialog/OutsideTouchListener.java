/*
 * Forwards touches that land outside a dialog's content area to the dialog itself, so the dialog's
 * own touch handling can react to them. The constructor records the window's left and top offsets
 * and the scaled window touch slop. onTouch rebuilds the content bounds from these on every event,
 * lets touches inside pass, and sends a copy of any other event to Dialog.onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect window) {
        this.dialog = dialog;
        this.left = window.left;
        this.top = window.top;
        // Distance used below to place a rewritten event just beyond the slop.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View findViewById = view.findViewById(android.R.id.content);

        // The content bounds are the content view's position in its parent shifted by the window
        // offset.
        int x = findViewById.getLeft() + this.left;
        int y = findViewById.getTop() + this.top;

        RectF rectF = new RectF(
                x,
                y,
                findViewById.getWidth() + x,
                findViewById.getHeight() + y
        );

        // Returning false leaves touches inside the content to normal dispatch.
        if (rectF.contains(event.getX(), event.getY())) return false;

        // Works on a copy, so the event handed to the view keeps its own action and location.
        MotionEvent newEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) newEvent.setAction(MotionEvent.ACTION_OUTSIDE);

        // Below API 28 the action is always replaced by ACTION_DOWN, overriding the ACTION_OUTSIDE
        // set above, and the point moves to minus (slop + 1) on both axes; a slop of 16 gives
        // (-17, -17).
        if (Build.VERSION.SDK_INT < 28) {
            newEvent.setAction(MotionEvent.ACTION_DOWN);
            int i = -(this.touchSlop + 1);
            newEvent.setLocation(i, i);
        }

        view.performClick();
        return this.dialog.onTouchEvent(newEvent);
    }
}
