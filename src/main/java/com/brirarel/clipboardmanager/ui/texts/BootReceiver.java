/*
 * Restarts clipboard monitoring after the device boots. On a BOOT_COMPLETED broadcast, it reads
 * the monitor flag and, if it is set, sends ClipboardService a START command.
 */
package com.brirarel.clipboardmanager.ui.texts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.brirarel.clipboardmanager.R;

import kotlin.jvm.internal.Intrinsics;

import app.texts.HiltBootReceiver;
import app.texts.ServiceCommand;

/**
 * A Custom BroadcastReceiver that receives broadcast Intent if the device rebooted.
 * If monitoring is ON, this Receiver will restart the ClipboardService to avoid monitor stop.
 */
public final class BootReceiver extends HiltBootReceiver {

    public SharedPreferences sharedPreferences;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This must run first: sharedPreferences is read on the next line and is never assigned in
        // this class.
        super.onReceive(context, intent);

        // The default of true treats monitoring as on when the key has never been stored.
        boolean monitorOn = sharedPreferences
                .getBoolean(context.getString(R.string.boolean_key_monitor), true);

        // A null intent gives a null action, so it never starts the service.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED")
                && monitorOn) {
            // Start service
            Intent serviceIntent = new Intent(context, ClipboardService.class);
            // The START action makes onStartCommand call startTheService, which calls
            // startForeground as a foreground start requires.
            serviceIntent.setAction(ServiceCommand.START.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        }
    }
}
