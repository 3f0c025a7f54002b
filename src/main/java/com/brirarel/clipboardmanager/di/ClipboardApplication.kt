/*
 * Sets up app-wide state when the process starts. It runs on the Hilt-generated base class,
 * initializes the clipboard helper with the application context, and on Android 8.0 and later
 * registers one notification channel.
 */
package com.brirarel.clipboardmanager.di

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import dagger.hilt.android.HiltAndroidApp

import util.ClipboardUtils

@HiltAndroidApp(Application::class)
class ClipboardApplication : Hilt_ClipboardApplication() {

    override fun onCreate() {
        super.onCreate()

        // Application.onCreate runs before any activity or service is created, so they find
        // ClipboardUtils already initialized.
        ClipboardUtils.init(this)

        // Create a high importance notification channel without sound
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Code posting to this channel must use the same id; re-creating an existing channel
            // does not change its importance.
            val notificationChannelId = "45"
            val notificationChannelName = "Monitor"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(notificationChannelId, notificationChannelName, importance)
            notificationChannel.setSound(null, null)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
