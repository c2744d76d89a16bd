package clicks;

import android.view.View;

import app.language.DebouncedClickListener;
import kotlin.jvm.functions.Function0;

/**
 * Click binding for every screen: the action runs on a click, at most once per 600 ms (a second
 * tap inside that window is dropped).
 */
public class ViewClickBinder {
    public static final long INTERVAL_MILLIS = 600L;

    public static void onClick(View view, Function0<?> action) {
        view.setOnClickListener(new DebouncedClickListener(INTERVAL_MILLIS, action::invoke));
    }

    public static void bind(View view, Function0<?> action) {
        onClick(view, action);
    }

    public static void setOnClick(View view, Function0<?> action) {
        onClick(view, action);
    }
}
