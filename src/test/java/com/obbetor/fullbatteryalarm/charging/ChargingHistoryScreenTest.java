/*
 * Checks the charging history screen against rows written straight through the DAO, and then
 * checks its back and home buttons. The rows are inserted on a separate thread and joined before
 * the activity is built. The test then waits on the DAO's LiveData and polls the main looper until
 * the list has laid out both rows, before reading the summary counters and the per-row texts. The
 * database singleton is reset before and after each test so no instance outlives the application
 * Robolectric creates for that test.
 */
package com.obbetor.fullbatteryalarm.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;
import charging.ChargingHistory;
import com.obbetor.fullbatteryalarm.room_database.charging_history.ChargingHistoryDatabase;
import com.obbetor.fullbatteryalarm.ui.activity.ChargingHistoryActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The charging history screen lists the saved sessions and counts their qualities. */
@RunWith(RobolectricTestRunner.class)
public class ChargingHistoryScreenTest {
    /**
     * Read once per test instance; JUnit builds a new instance for each test method, so this is
     * that test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After // Robolectric gives each test a fresh app: the cached database must go too
    public void closeDatabase() {
        ChargingHistoryDatabase.Companion.reset();
    }

    @Test
    public void screenShowsTheSavedSessionsAndTheirFigures() throws Exception {
        // Both rows are written off the test thread, and join waits for the writes before the
        // screen is opened.
        Thread saver = new Thread(() -> {
            ChargingHistoryDatabase db = ChargingHistoryDatabase.Companion.getInstance(app);
            // The quality strings here drive the counters below: one "Healthy", one "Overcharged",
            // none "Normal".
            db.getDao().insertionAdapter.insert(new ChargingHistory(null, "Healthy", 3725, 3725, 0, "AC Charger", 20, 80));
            db.getDao().insertionAdapter.insert(new ChargingHistory(null, "Overcharged", 600, 540, 60, "USB", 75, 82));
        });
        saver.start();
        saver.join();
        ChargingHistoryActivity activity = Robolectric.buildActivity(ChargingHistoryActivity.class).setup().get();
        // Waits, up to 400 rounds of 10 ms, until the DAO's LiveData has delivered at least the
        // two rows.
        ChargingSessionTest.rows(app, 2);
        RecyclerView list = activity.findViewById(R.id.chargingHistoryRecycleView);
        // The list lays out its children only after its adapter receives the data, so this polls
        // up to 100 times; if fewer than two children appear, getChildAt(1) below is null and text
        // throws.
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("1", text(activity, R.id.healthBatteryValue));
        assertEquals("0", text(activity, R.id.normalBatteryValue));
        assertEquals("1", text(activity, R.id.overchargedBatteryValue));
        assertEquals(2, list.getAdapter().getItemCount());
        // Child order follows the order the rows were inserted in this test.
        View first = list.getChildAt(0);
        assertEquals("20% → 80%", text(first, R.id.historyLevels));
        assertEquals("AC Charger", text(first, R.id.historyChargerType));
        // 3725 seconds shows as hours:minutes:seconds, 1 h 2 min 5 s, and the second row's 60
        // below shows as 0:01:00.
        assertEquals("1:02:05", text(first, R.id.historyDuration));
        assertEquals("Healthy", text(first, R.id.historyQuality));
        View second = list.getChildAt(1);
        assertEquals("0:01:00", text(second, R.id.historyOverchargeDuration));
        assertEquals("Overcharged", text(second, R.id.historyQuality));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // clicks are debounced
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonClosesTheScreen() throws Exception {
        ChargingHistoryActivity activity = Robolectric.buildActivity(ChargingHistoryActivity.class).setup().get();
        // the screen's own query opens the database on a background thread: the teardown closes it
        // only once that query has answered (its figures are set)
        for (int i = 0; i < 400 && text(activity, R.id.healthBatteryValue).isEmpty(); i++) {
            // Sleeping gives the background query real time, while idle delivers its posted
            // result; the loop gives up after about 4 s.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The extra second of fake time lets the click through the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.homeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * root must be a View or an Activity, since anything else fails the cast; an id that is
     * missing or not a TextView throws.
     */
    private static String text(Object root, int id) {
        View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
