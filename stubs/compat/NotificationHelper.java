package compat;

import android.app.Notification;
import android.media.AudioAttributes;

/** Stand-in for the compat call that sets a notification's audio attributes. */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static void setAudioAttributes(Notification notification, AudioAttributes attributes) {
        notification.audioAttributes = attributes;
    }
}
