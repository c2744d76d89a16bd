/*
 * Checks OutsideTouchListener against a Dialog subclass that records each action it receives. The
 * content view is laid out from 10 to 110, and the listener is given the rectangle from 40 to 300.
 */
package lib;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.*;
import app.dialog.OutsideTouchListener;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Touches outside the dialog's content reach the dialog as outside touches; inside ones pass on. */
@RunWith(RobolectricTestRunner.class)
public class LibDialogTest {
    @Test
    public void forwardsOutsideTouches() {
        List<Integer> seen = new ArrayList<>();
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication()) {
            @Override public boolean onTouchEvent(MotionEvent e) { seen.add(e.getAction()); return true; }
        };
        dialog.setContentView(new View(dialog.getContext()));
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        content.layout(10, 10, 110, 110);
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(40, 40, 300, 300));

        // At 60,60 the touch is not consumed and the dialog sees nothing.
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 60, 0)));
        // At 20,20 the point lies outside the rectangle, and the dialog receives it as
        // ACTION_OUTSIDE although it was ACTION_UP.
        assertTrue(listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0)));
        // At 200,60 the point lies inside the rectangle but beyond the content's right edge at
        // 110, and it reaches the dialog as ACTION_DOWN unchanged.
        assertTrue(listener.onTouch(decor, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 60, 0)));
        assertEquals(List.of(MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_DOWN), seen);
    }
}
