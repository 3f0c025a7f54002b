package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Stand-in for the helper that BootReceiver calls: starts a foreground service. */
public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
