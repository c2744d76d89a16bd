/*
 * Runs NotifyWorker directly through a test builder and checks that it succeeds, posts
 * notification id 1 on channel "101" with the title "Background Task", and registers that channel,
 * reading all three through Robolectric's notification shadow.
 */
package com.obbetor.fullbatteryalarm.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WorkManager runs NotifyWorker, which posts "Background Task" on channel "101". */
@RunWith(RobolectricTestRunner.class)
public class NotifyWorkerTest {
    @Test
    public void postsBackgroundTaskNotification() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The builder needs an executor, but doWork is called directly below, so the worker runs
        // on the test thread.
        NotifyWorker worker = TestWorkerBuilder.from(ctx, NotifyWorker.class, Executors.newSingleThreadExecutor()).build();
        assertTrue(worker.doWork() instanceof ListenableWorker.Result.Success);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("101", n.getChannelId());
        assertEquals("Background Task", n.extras.getString(Notification.EXTRA_TITLE));
        // This is checked on its own because a notification can carry the id of a channel that was
        // never created.
        assertNotNull(nm.getNotificationChannel("101"));
    }
}
