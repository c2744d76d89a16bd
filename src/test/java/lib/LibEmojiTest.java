/*
 * Checks that EmojiCompatHolder makes its shared emoji object from the application context even
 * when first asked through an activity, and returns that same object afterwards.
 */
package lib;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import app.emoji.EmojiCompatHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The emoji holder makes its shared object once, on the application context. */
@RunWith(RobolectricTestRunner.class)
public class LibEmojiTest {
    @Test
    public void makesOneSharedObjectOnTheApplicationContext() {
        // The holder is static, so it is cleared first to make the next call the one that creates
        // the object.
        EmojiCompatHolder.instance.emojiCompat = null;
        Application app = RuntimeEnvironment.getApplication();
        androidx.emoji2.text.p_2 first = EmojiCompatHolder.getEmojiCompat(Robolectric.buildActivity(Activity.class).get());
        assertSame(app, first.context);
        assertSame(first, EmojiCompatHolder.getEmojiCompat(app));
    }
}
