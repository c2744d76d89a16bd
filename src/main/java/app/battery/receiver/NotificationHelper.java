/*
 * Static factories for notification channels, a channel group, a notification builder and a
 * Typeface builder, plus a setter that hides a channel's notifications from the lock screen. None
 * of these methods registers anything with NotificationManager.
 */
package app.battery.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;

import java.io.FileDescriptor;

public abstract
class NotificationHelper {
    public static
    NotificationChannel createDefaultChannel() {
        // Uses channel id "101", which is the id a caller must pass to createBuilder to post into
        // this channel.
        return new NotificationChannel("101" , "channel" , NotificationManager.IMPORTANCE_DEFAULT) ;
    }
    public static
    void disableLights(NotificationChannel channel) {
        channel.enableLights(false) ;
    }

    public static Notification.Builder createBuilder(Context context , String Channel_ID){
        return new Notification.Builder(context , Channel_ID) ;
    }
    public static void prepareChannelGroup()
    {
    }

    public static void prepareChannel()
    {
    }

    public static NotificationChannelGroup createChatsGroup()
    {
        return new NotificationChannelGroup("chats_group", "Chats");
    }

    public static NotificationChannel createServiceChannel()
    {
        // IMPORTANCE_MIN keeps this channel's notifications silent and out of the status bar.
        return new NotificationChannel("service_channel", "Service Notifications", NotificationManager.IMPORTANCE_MIN);
    }

    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fileDescriptor)
    {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void prepare()
    {
    }

    public static void configureLockscreen(NotificationChannel channel)
    {
        // VISIBILITY_SECRET reveals no part of this channel's notifications on a secure lock
        // screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    }

}
