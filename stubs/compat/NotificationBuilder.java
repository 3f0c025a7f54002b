package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for NotificationCompat.Builder with its fields set directly, as the code
 * does; build() hands them, and the target notification's icon and sound, on to the real builder.
 */
public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final NotificationCompat.Builder builder;
    public final Notification notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
        this.notification = new Notification();
    }

    /** Cuts a text to the length a notification keeps. */
    public static CharSequence limit(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    public void setDefaults(int defaults) {
        builder.setDefaults(defaults);
    }

    public Notification build() {
        Notification built = builder.setContentTitle(contentTitle).setContentText(contentText)
                .setPriority(priority).setContentIntent(contentIntent).setSmallIcon(notification.icon)
                .setSound(notification.sound, notification.audioStreamType).build();
        if (notification.audioAttributes != null) {
            built.audioAttributes = notification.audioAttributes;
        }
        return built;
    }
}
