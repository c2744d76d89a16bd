/*
 * Debug decoration that paints magenta vertical lines over a carousel after its items are drawn,
 * one line per entry in keyLines. The list starts empty and unmodifiable, so nothing is drawn
 * until keyLines is replaced with a populated list.
 */
package ixdemex;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link RecyclerView.ItemDecoration} that does some simple debug-drawing for the {@link CarouselLayoutManager}:
 * it draws a line for each keyline.
 */
public final class IxdeMexDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;
    public List keyLines;

    public IxdeMexDecoration()
    {
        paint = new Paint();
        keyLines = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5F);
        // -65281 is opaque magenta (0xFFFF00FF); onDrawOver sets the colour again for each line.
        paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerview)
    {
        // On every draw, the stroke width from the keyline-width dimension overrides the 5 px set
        // in the constructor.
        paint.setStrokeWidth(recyclerview.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Object keyLine : keyLines)
        {
            ThreadLocal threadlocal = w0.a_2.a;
            // Blend of magenta and blue, weighted fully toward magenta
            float magentaWeight = 1.0F - 0.0F;
            float magentaAlpha = Color.alpha(-65281) * magentaWeight;
            float alpha = Color.alpha(-16776961) * 0.0F + magentaAlpha;
            float magentaRed = Color.red(-65281) * magentaWeight;
            float red = Color.red(-16776961) * 0.0F + magentaRed;
            float magentaGreen = Color.green(-65281) * magentaWeight;
            float green = Color.green(-16776961) * 0.0F + magentaGreen;
            float magentaBlue = Color.blue(-65281) * magentaWeight;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0F + magentaBlue)));
            // The layout manager is cast to CarouselLayoutManager, so attaching this decoration to
            // any other RecyclerView throws ClassCastException. Each line spans from the top
            // padding down to the height minus the bottom padding.
            float top = ((CarouselLayoutManager) recyclerview.getLayoutManager()).getPaddingTop();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) recyclerview.getLayoutManager();
            canvas.drawLine(0.0F, top, 0.0F, layoutManager.getHeight() - layoutManager.getPaddingBottom(), paint);
        }
    }
}
