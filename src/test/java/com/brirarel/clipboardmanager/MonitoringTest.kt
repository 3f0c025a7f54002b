/*
 * Exercises ClipboardService and the paths that start it. A START command puts up a foreground
 * notification showing the current clip, and each clipboard change is trimmed, saved and shown.
 * STOP ends the service, the boot receiver starts it only when the monitoring preference allows,
 * and auto-paste on launch saves the clipboard once. Services are built with Robolectric
 * controllers that send START or STOP intents, and saved clips are read back through the service's
 * own repository.
 */
package com.brirarel.clipboardmanager

import android.app.Notification
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.brirarel.clipboardmanager.domain.model.SortingOrder
import com.brirarel.clipboardmanager.ui.texts.BootReceiver
import com.brirarel.clipboardmanager.ui.texts.ClipboardService
import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.ClipboardUtils

@RunWith(RobolectricTestRunner::class)
class MonitoringTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tests write to this system clipboard, and a running service reacts to each setPrimaryClip.
     */
    private val clipboard = app.getSystemService(ClipboardManager::class.java)

    private fun command(action: String) = Intent(app, ClipboardService::class.java).setAction(action)

    /**
     * create followed by startCommand with flags 0 and start id 1 delivers the START intent as the
     * system would after startService.
     */
    private fun startedService() =
        Robolectric.buildService(ClipboardService::class.java, command("START")).create().startCommand(0, 1).get()

    private fun ClipboardService.shownText() =
        shadowOf(this).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    private fun monitoring(on: Boolean) = PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean(app.getString(R.string.boolean_key_monitor), on).commit()

    @Test
    fun startShowsTheForegroundNotificationWithTheCurrentClip() {
        val empty = startedService()
        // With an empty clipboard the notification shows a fixed text; the channel id and the
        // title are checked on the same notification.
        assertEquals("Text Pasted Here", empty.shownText())
        val notification = shadowOf(empty).lastForegroundNotification
        assertEquals("45", notification.channelId)
        assertEquals(app.getString(R.string.notification_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        clipboard.setPrimaryClip(ClipData.newPlainText("clip", "on the clipboard"))
        // A second START builds a new service, which reads the clipboard that now holds text.
        assertEquals("on the clipboard", startedService().shownText())
    }

    /** Copies [text], waits until this service shows it trimmed, and returns the texts of all saved clips. */
    private fun ClipboardService.savedAfterCopying(text: String): List<String> {
        clipboard.setPrimaryClip(ClipData.newPlainText("clip", text))
        // Waiting on the notification shows the listener has run; the expected text is the trimmed
        // copy, so "  copied words \n" must show as "copied words".
        waitFor("the notification") { shownText() == text.trim() }
        // An empty query with DATE_ASC returns every saved clip, oldest first, and first() takes a
        // single emission from the flow.
        return runBlocking { repository.search("", SortingOrder.DATE_ASC).first() }.map { it.text }
    }

    @Test
    fun eachClipChangeIsSavedTrimmedAndShown() {
        assertEquals(listOf("copied words"), startedService().savedAfterCopying("  copied words \n"))
    }

    @Test
    fun stopStopsTheServiceAndItsMonitoring() {
        val controller = Robolectric.buildService(ClipboardService::class.java, command("START")).create().startCommand(0, 1)
        // The same controller with a new intent and start id 2 delivers STOP to the running
        // instance, which must then stop itself.
        controller.withIntent(command("STOP")).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        // Copied after destroy, so a listener that outlived the stop would add this text to the
        // later list next to "after the restart".
        clipboard.setPrimaryClip(ClipData.newPlainText("clip", "after the stop"))

        assertEquals(listOf("after the restart"), startedService().savedAfterCopying("after the restart"))
    }

    @Test
    fun bootStartsTheServiceOnlyWithMonitoringOn() {
        val shadowApp = shadowOf(app)
        // No monitoring value is stored yet and the receiver must still start the service, so
        // monitoring counts as on by default.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val started = shadowApp.nextStartedService
        assertEquals(ClipboardService::class.java.name, started.component!!.className)
        assertEquals("START", started.action)

        // The locked-boot broadcast starts nothing even with monitoring on; only
        // ACTION_BOOT_COMPLETED does.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        assertNull(shadowApp.nextStartedService)
        monitoring(false)
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowApp.nextStartedService)
    }

    @Test
    fun autoPasteAddsANewClipOnceOnLaunch() {
        // With auto-paste on, the launch must save the clipboard text and record it as the last
        // content, both in ClipboardUtils and under last_clipboard_content in clipboard_prefs.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.boolean_key_pasted), true).commit()
        clipboard.setPrimaryClip(ClipData.newPlainText("clip", "pasted on launch"))

        val first = launch()
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == "Text Saved" }
        assertEquals("pasted on launch", ClipboardUtils.lastClipboardContent)
        assertEquals("pasted on launch", app.getSharedPreferences("clipboard_prefs", Context.MODE_PRIVATE).getString("last_clipboard_content", null))
        val texts = first.currentFragment as TextsFragment
        waitFor("the pasted clip") { texts.textsAdapter.differ.currentList.size == 1 }

        val again = launch()
        // The sleep leaves time for any second save from the relaunch to land; a count of one
        // means the recorded last content kept the clip from being saved twice.
        Thread.sleep(300)
        waitFor("the list") { (again.currentFragment as TextsFragment).textsAdapter.differ.currentList.isNotEmpty() }
        assertEquals(1, (again.currentFragment as TextsFragment).textsAdapter.differ.currentList.size)
    }
}
