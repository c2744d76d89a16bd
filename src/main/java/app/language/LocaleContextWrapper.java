/*
 * Wraps a Context without overriding anything, so every call reaches the wrapped context.
 */
package app.language;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context context) {
        super(context);
    }
}
