package util

import android.app.ActivityManager
import android.content.Context

/**
 * The last clip pasted on launch, kept across launches, and whether a service runs.
 */
object ClipboardUtils {
    /**
     * Null until init runs, and after init when nothing was remembered.
     */
    var lastClipboardContent: String? = null

    /** Reads back the clip that an earlier launch remembered in `clipboard_prefs`. */
    fun init(context: Context) {
        lastClipboardContent = context.getSharedPreferences("clipboard_prefs", Context.MODE_PRIVATE)
            .getString("last_clipboard_content", null)
    }

    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // On newer Android this lists only the caller's own services, which is enough to check one
        // of the app's own.
        return activityManager.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == serviceClass.name }
    }
}
