/*
 * Lazily creates one shared p_2 instance per process and hands the same one to every caller.
 */
package app.emoji;

import android.content.Context;

import androidx.emoji2.text.p_2;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder instance = new EmojiCompatHolder();
    public p_2 emojiCompat = null;

    public static p_2 getEmojiCompat(Context context) {
        synchronized (instance) {
            EmojiCompatHolder emojiCompatHolder = instance;
            // The check and assignment happen under the lock on instance, so concurrent first
            // calls still create only one object.
            if (emojiCompatHolder.emojiCompat == null) {
                // Prefers the application context, so the statically held object does not keep the
                // caller's context alive.
                if (context.getApplicationContext() != null) context = context.getApplicationContext();
                emojiCompatHolder.emojiCompat = new p_2(context, 2);
            }
            return instance.emojiCompat;
        }
    }
}
