package com.brirarel.clipboardmanager.ui.texts;

import compat.AudioAttributesHelper;
import compat.NotificationBuilder;
import compat.NotificationHelper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import dagger.hilt.internal.GeneratedComponentManager;

import com.brirarel.clipboardmanager.R;
import com.brirarel.clipboardmanager.ui.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import logging.TaggedLogger;

import log.Logger;

import kotlin.jvm.internal.Intrinsics;

import data.ClipboardRepository;

import app.texts.ClipboardChangeListener;
import app.texts.ServiceCommand;
import texts.ServiceEntryPoint;

/**
 * The Clipboard Manager service.
 *
 * This service manages the clipboard operations by monitoring clipboard changes.
 * It also provides a foreground notification displaying the latest clipboard content.
 */
public final class ClipboardService extends Service implements GeneratedComponentManager {

    public static final int DEFAULT_VALUE = 0;

    public volatile ServiceComponentManager componentManager;

    /**
     * Repository used by the clipboard listener.
     */
    public ClipboardRepository repository;

    /**
     * A [ClipboardManager] that manages copy and paste operations.
     */
    public ClipboardManager clipboardManager;

    /**
     * The listener that [startTheService] registers, removed again when the service is destroyed.
     */
    public ClipboardChangeListener clipboardChangeListener;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * A [CoroutineScope] on the main dispatcher for the service's coroutines.
     */
    public final CoroutineScope serviceScope;

    /**
     * The scope joins the main dispatcher with its own job, so the service's coroutines run on the
     * main thread and share one parent job.
     */
    public ClipboardService() {
        serviceScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job(null)));
    }

    /**
     * Generate notification as a foreground service notification.
     * This Notification will be displayed on the notification bar if the service running.
     * @return [Notification]
     */
    public final Notification createNotification(String clipboardClip) {
        // Tapping the notification opens MainActivity; the immutable flag is required for pending
        // intents on newer Android versions.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder builder = new NotificationBuilder(this, "45");
        builder.contentTitle = NotificationBuilder.limit(getString(R.string.notification_title));
        // Title and text pass through limit before being stored; the text is the latest clipboard
        // clip.
        builder.contentText = NotificationBuilder.limit(clipboardClip);
        Notification target = builder.notification;
        target.icon = R.mipmap.ic_launcher;
        builder.priority = 2;
        builder.setDefaults(2);
        // An empty sound with stream type -1 keeps the ongoing notification silent when the
        // clipboard text changes.
        target.sound = Uri.EMPTY;
        target.audioStreamType = -1;
        // Audio attributes only exist from API 21, so older devices get just the sound and stream
        // settings above.
        if (Build.VERSION.SDK_INT >= 21) {
            // Sonification content type, notification usage
            NotificationHelper.setAudioAttributes(target, AudioAttributesHelper.build(
                    AudioAttributesHelper.setUsage(
                            AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4), 5)));
        }
        builder.contentIntent = pendingIntent;
        Notification notification = builder.build();
        return notification;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock make sure only one component
        // manager is created even if several threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Injects the dependencies once, then runs the base onCreate.
     */
    public final void injectAndCreate() {
        // The flag makes injection happen only once, so a repeated call does not fetch the
        // repository and clipboard manager again. Injection has to finish before super.onCreate so
        // the fields are set before any start command arrives.
        if (!injected) {
            injected = true;
            ServiceEntryPoint entryPoint = (ServiceEntryPoint) generatedComponent();
            repository = entryPoint.repository();
            clipboardManager = entryPoint.clipboardManager();
        }
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        injectAndCreate();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger.tagged("tagi");
        Object[] args = new Object[0];
        TaggedLogger.info(args);

        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        // A null intent or an unknown action does nothing; START_STICKY asks the system to
        // recreate the service after it is killed, and that restart may deliver a null intent.
        if (Intrinsics.areEqual(action, ServiceCommand.START.toString())) {
            startTheService();
        } else if (Intrinsics.areEqual(action, ServiceCommand.STOP.toString())) {
            stopSelf();
        }
        return START_STICKY;
    }

    /**
     * Starts the service and sets up a [ClipboardChangeListener].
     * The service will be promoted to the foreground state.
     */
    private void startTheService() {
        // Show notification with the current clipboard text
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        ClipData.Item itemAt;
        CharSequence text;
        String clipText;
        // Only the text of the first item is used; an empty clipboard, no items or an item with no
        // text falls back to a placeholder message.
        if (clipboardManager.hasPrimaryClip() && primaryClip != null && primaryClip.getItemCount() > 0
                && (itemAt = primaryClip.getItemAt(0)) != null && (text = itemAt.getText()) != null) {
            clipText = text.toString();
        } else {
            clipText = null;
        }
        // Entering the foreground here meets the requirement that follows a foreground-service
        // start from the boot receiver.
        startForeground(1, createNotification(clipText == null ? "Text Pasted Here" : clipText));

        // Set the clipboard listener
        clipboardChangeListener = new ClipboardChangeListener(this);
        clipboardManager.addPrimaryClipChangedListener(clipboardChangeListener);
    }

    @Override
    public final void onDestroy() {
        // A listener left registered would keep saving clips through the destroyed service.
        if (clipboardChangeListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipboardChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start and stop the service with intents.
        return null;
    }
}
