/*
 * Holds five shared, stateless function objects built once in the static initializer. Invoking one
 * returns Unit, a permission name, or a newly created page or adapter, depending on its mode.
 */
package app.ui.callbacks;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import adapters.LanguageAdapter;
import pages.StartPage;

/**
 * Stateless Action chosen by mode. Modes 0–2 return Unit, 3 returns the audio read permission for
 * this API level, 4 returns a new StartPage and other values a new LanguageAdapter. No shared instance
 * uses mode 1.
 */
public final class SimpleFactory extends Lambda<Object> implements Function0<Object> {
    public static final SimpleFactory DEFAULT_INSTANCE;

    public static final SimpleFactory SECOND_INSTANCE;

    public static final SimpleFactory AUDIO_PERMISSION_INSTANCE;

    public static final SimpleFactory FIRST_FACTORY_INSTANCE;

    public static final SimpleFactory SECOND_FACTORY_INSTANCE;

    public final int mode;

    static {
        DEFAULT_INSTANCE = new SimpleFactory(0);
        SECOND_INSTANCE = new SimpleFactory(2);
        // Each shared instance is created once, when the class is initialized.
        AUDIO_PERMISSION_INSTANCE = new SimpleFactory(3);
        FIRST_FACTORY_INSTANCE = new SimpleFactory(4);
        SECOND_FACTORY_INSTANCE = new SimpleFactory(5);
    }

    @Override
    public final Object invoke() {
        Object un = Unit.INSTANCE;
        switch (mode) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                // For example, on API 33 or higher this yields READ_MEDIA_AUDIO, and on API 32 it
                // yields READ_EXTERNAL_STORAGE.
                un = Build.VERSION.SDK_INT < 33 ? "android.permission.READ_EXTERNAL_STORAGE"
                        : "android.permission.READ_MEDIA_AUDIO";
                break;
            case 4:
                // Modes 4 and above build a new object on each call, unlike the shared Unit and
                // string results.
                return new StartPage();
            default:
                return new LanguageAdapter();
        }
        return un;
    }

    public SimpleFactory(int mode) {
        super(0);
        this.mode = mode;
    }
}
