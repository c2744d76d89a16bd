/*
 * Lays out an empty RecyclerView with a CarouselLayoutManager and runs
 * IxdeMexDecoration.onDrawOver on a Canvas that only records drawLine calls. It then checks the
 * count, position, colour and stroke width of the recorded lines.
 */
package lib;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import batteryfullalarm.chargealarm.lowbatteryalarm.R;
import com.google.android.material.carousel.CarouselLayoutManager;
import ixdemex.IxdeMexDecoration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The carousel debug decoration draws one magenta line per keyline, between the padded top and bottom. */
@RunWith(RobolectricTestRunner.class)
public class LibCarouselDecorationTest {
    @Test
    public void drawsOneLinePerKeyline() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new CarouselLayoutManager());
        // An adapter with no items never creates a holder, so the null return is never reached.
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) { return null; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            public int getItemCount() { return 0; }
        });
        rv.setPadding(0, 10, 0, 20);
        // With a height of 300 and padding of 10 at the top and 20 at the bottom, each line must
        // run from y 10 to y 280.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 300);

        IxdeMexDecoration decoration = new IxdeMexDecoration();
        List<float[]> lines = new ArrayList<>();
        List<Paint> paints = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override public void drawLine(float x0, float y0, float x1, float y1, Paint p) {
                lines.add(new float[]{x0, y0, x1, y1});
                // Each Paint is copied because the decoration may reuse a single object, whose
                // later changes would otherwise alter what was recorded.
                paints.add(new Paint(p));
            }
        };
        // Three keyline entries must give three lines; only their count matters to these
        // assertions.
        decoration.keyLines = List.of("a", "b", "c");
        decoration.onDrawOver(canvas, rv, new RecyclerView.State());
        assertEquals(3, lines.size());
        assertArrayEquals(new float[]{0, 10, 0, 280}, lines.get(2), 0f);
        assertEquals(Color.MAGENTA, paints.get(0).getColor());
        assertEquals(rv.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width),
                paints.get(0).getStrokeWidth(), 0f);
    }
}
