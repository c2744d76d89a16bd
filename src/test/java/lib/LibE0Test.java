/*
 * Checks helpers on e0_2 one at a time. They cover binding arguments into a SupportSQLiteProgram,
 * comparing SQL default-value expressions, choosing between local and remote module versions,
 * setting visibility, and cancelling a scheduled alarm together with BatteryLevelServices' static
 * flags.
 */
package lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices;
import com.obbetor.fullbatteryalarm.ui.activity.*;
import androidx.lifecycle.e0_2;
import androidx.sqlite.db.SupportSQLiteProgram;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** e0_2: cancelling the pending alarm; binding query arguments, comparing SQL expressions, choosing a module version. */
@RunWith(RobolectricTestRunner.class)
public class LibE0Test {
    @Test
    public void bindsEachArgumentByType() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements the program interface and logs each call as its method name
        // followed by its arguments.
        SupportSQLiteProgram program = (SupportSQLiteProgram) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SupportSQLiteProgram.class}, (p, m, a) -> {
                    calls.add(m.getName() + Arrays.deepToString(a));
                    return null;
                });
        e0_2.bind(program, new Object[]{null, 1.5f, 7, "s", true, new byte[]{3}});
        // Indexes start at 1. The float goes to bindDouble, the int and the boolean go to bindLong
        // with true as 1, and the byte array goes to bindBlob.
        assertEquals(List.of("bindNull[1]", "bindDouble[2, 1.5]", "bindLong[3, 7]", "bindString[4, s]",
                "bindLong[5, 1]", "bindBlob[6, [3]]"), calls);
        // A plain Object argument is rejected.
        assertThrows(IllegalArgumentException.class, () -> e0_2.bind(program, new Object[]{new Object()}));
    }

    @Test
    public void comparesExpressionsInsideOuterParentheses() {
        assertTrue(e0_2.defaultValueEquals("x", "x"));
        // Outer parentheses and surrounding spaces are ignored. "(a)(b)" keeps its parentheses
        // because its first and last ones do not pair with each other.
        assertTrue(e0_2.defaultValueEquals("( x )", "x"));
        assertFalse(e0_2.defaultValueEquals("(a)(b)", "a)(b"));
        // The unbalanced "((x)" is not treated as wrapped, and null compares unequal.
        assertFalse(e0_2.defaultValueEquals("((x)", "(x"));
        assertFalse(e0_2.defaultValueEquals("x", null));
    }

    @Test
    public void versionPolicyRanksLocalAndRemote() {
        Context ctx = RuntimeEnvironment.getApplication();
        int[] local = {3}, remote = {3};
        x4.c_2 versions = new x4.c_2() {
            public int c(Context c, String n) { return local[0]; }
            public int l(Context c, String n, boolean f) { return remote[0]; }
        };
        // With local and remote both at 3, policy 24 gives -1 and policy 19 gives 1. With local at
        // 0, policy 23 gives 1, and with both at 0, policy 24 gives 0.
        assertEquals(-1, new e0_2(24).i(ctx, "m", versions).c);
        assertEquals(1, new e0_2(19).i(ctx, "m", versions).c);
        // policy 23 prefers any local version
        assertEquals(-1, new e0_2(23).i(ctx, "m", versions).c);
        local[0] = 0;
        assertEquals(1, new e0_2(23).i(ctx, "m", versions).c);
        remote[0] = 0;
        assertEquals(0, new e0_2(24).i(ctx, "m", versions).c);
    }

    @Test
    public void setsVisibilityThroughViewFlags() {
        android.view.View view = new android.view.View(RuntimeEnvironment.getApplication());
        new e0_2().setTransitionVisibility(view, android.view.View.GONE);
        assertEquals(android.view.View.GONE, view.getVisibility());
    }

    @Test
    public void cancelsThePendingAlarm() {
        // The activity is only built, not set up; it serves as the Context for a PendingIntent
        // with request code 10 aimed at AlarmRingtoneActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        PendingIntent alarm = PendingIntent.getActivity(home, 10, new Intent(home, AlarmRingtoneActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = home.getSystemService(AlarmManager.class);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, alarm);
        // BatteryLevelServices keeps these flags in static fields, so the test sets them to show
        // that the cancel resets them.
        BatteryLevelServices.alarmScheduled = true;
        BatteryLevelServices.lastLevel = 90;
        e0_2.cancelPendingAlarm(home);
        assertNull(shadowOf(am).getNextScheduledAlarm());
        assertFalse(BatteryLevelServices.alarmScheduled);
        assertEquals(0, BatteryLevelServices.lastLevel);
    }
}
