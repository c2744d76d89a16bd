/*
 * Drives LanguageActivity under Robolectric and checks how the chosen language is stored, applied
 * and marked. The choice is stored as a list position under "language" in the "settingPrefs" file,
 * applied to the next screen's locale, and marked in the list. Opened with the "inApp" extra,
 * Apply saves and finishes; opened without it, Apply saves and starts HomeActivity. The preference
 * file outlives each activity within a test, which is how a saved choice reaches the next screen
 * that opens.
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.language.Languages;
import batteryfullalarm.chargealarm.lowbatteryalarm.R;
import charging.Language;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageScreenTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settingPrefs", 0);
    }

    /**
     * Builds the activity through setup, so it is created, started and resumed. It then lets two
     * seconds of main-looper time pass, so delayed work posted during startup runs before the
     * screen is inspected.
     */
    private static LanguageActivity open(boolean inApp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class);
        if (inApp) intent.putExtra("inApp", true);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = activity.getBinding().languageList;
        // The list is measured and laid out by hand at 480 by 8000 pixels, so the RecyclerView
        // binds rows far enough down for findViewHolderForAdapterPosition(12) to return a holder;
        // without a layout pass it has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return activity;
    }

    /**
     * Reads the language of the first locale in the activity's resource configuration.
     */
    private static String lang(LanguageActivity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** From settings: tap French, Apply saves it and closes; the next screen opens in French. */
    @Test
    public void chosenLanguageIsSavedAndUsedByTheNextScreen() {
        LanguageActivity activity = open(true);
        assertEquals("Apply", activity.getBinding().nextButtonText.getText().toString());
        assertEquals("en", lang(activity));
        // Position 5 is the French row, as the reopened screen confirms.
        activity.getBinding().languageList.findViewHolderForAdapterPosition(5).itemView.performClick();
        activity.getBinding().nextButtonConst.performClick();
        assertEquals(5, prefs().getInt("language", -1));
        assertTrue(activity.isFinishing());

        LanguageActivity next = open(false);
        assertEquals("fr", lang(next));
        assertEquals("French (Français)", next.getBinding().selectedLanguage.getText().toString());
    }

    /** The saved language is the marked row and stays the choice until a tap; first start opens home. */
    @Test
    public void savedLanguageIsMarkedAndKeptOnApply() {
        prefs().edit().putInt("language", 12).commit();
        LanguageActivity activity = open(false);
        RecyclerView list = activity.getBinding().languageList;
        assertEquals("Korean (한국인)", activity.getBinding().selectedLanguage.getText().toString());
        assertTrue(((android.widget.RadioButton) list.findViewHolderForAdapterPosition(12).itemView
                .findViewById(R.id.languageCheck)).isChecked());
        assertFalse(((android.widget.RadioButton) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.languageCheck)).isChecked());
        activity.getBinding().nextButtonConst.performClick();
        assertEquals(12, prefs().getInt("language", -1));
        assertFalse(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A language whose code is "pd" is shown in English. */
    @Test
    public void pdCodeFallsBackToEnglish() {
        // Languages.list is static and shared by every test in the process, so the added entry is
        // removed in the finally block even when the assertion fails.
        Languages.list.add(new Language("Pidgin", "Pidgin", "pd", R.drawable.ic_english));
        try {
            prefs().edit().putInt("language", Languages.list.size() - 1).commit();
            assertEquals("en", lang(open(false)));
        } finally {
            Languages.list.remove(Languages.list.size() - 1);
        }
    }
}
