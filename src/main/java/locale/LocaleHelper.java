/*
 * Builds a context whose resources and text direction follow the given locale.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.language.LocaleContextWrapper;

/** Gives a context whose resources use the given locale. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static LocaleContextWrapper wrap(Context context, Locale locale) {
        // Working on a copy leaves the caller's configuration unchanged, so only the returned
        // context sees the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
