/*
 * Drives MainActivity through its launch paths under Robolectric and checks what each start
 * produces. Shared or process-text intents land on the add screen with the text filled in, and the
 * autostart prompt appears only for certain makers and remembers its opt-out. The answer to the
 * notification permission request either offers the app settings or starts the clipboard service.
 * ShadowBuild, ShadowDialog and the application shadow carry state from one launch to the next
 * inside a test, so the order of steps within each test matters.
 */
package com.brirarel.clipboardmanager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.brirarel.clipboardmanager.ui.MainActivity
import com.brirarel.clipboardmanager.ui.add_text.AddTextFragment
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * The application shadow records the activities and services started by every activity these
     * tests launch.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Points the given intent at MainActivity, launches it, and waits until navigation reaches
     * AddTextFragment, because the switch to the add screen can finish on a later looper pass.
     */
    private fun sharedTextScreen(intent: Intent): MainActivity {
        val activity = launch(intent.setClass(app, MainActivity::class.java))
        waitFor("add screen") { activity.currentFragment is AddTextFragment }
        return activity
    }

    @Test
    fun aSharedTextOpensTheAddScreenFilledIn() {
        val activity = sharedTextScreen(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "from another app"))
        val text = activity.findViewById<TextInputEditText>(R.id.etText)
        assertEquals("from another app", text.text.toString())
        // Focus on the field is part of the expected result, not only its content.
        assertTrue(text.hasFocus())
    }

    @Test
    fun aProcessTextLaunchOpensTheAddScreenFilledIn() {
        // ACTION_PROCESS_TEXT carries its text in EXTRA_PROCESS_TEXT rather than EXTRA_TEXT, and
        // the add screen is expected to read either one.
        val activity = sharedTextScreen(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "selected words"))
        assertEquals("selected words", activity.findViewById<TextInputEditText>(R.id.etText).text.toString())
    }

    @Test
    fun theAutostartPromptShowsOnlyForAMakerThatNeedsIt() {
        // The manufacturer is set before each launch because the prompt is decided at startup; for
        // this maker no dialog may appear at all.
        ShadowBuild.setManufacturer("Google")
        launch()
        assertNull(ShadowDialog.getLatestDialog())

        ShadowBuild.setManufacturer("Xiaomi")
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Allowing must close the dialog and start an activity whose component is checked only by
        // its package name.
        dialog.findViewById<Button>(R.id.allowButton)!!.performClick()
        assertFalse(dialog.isShowing)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.miui.securitycenter", opened.component!!.packageName)

        ShadowBuild.setManufacturer("samsung")
        launch()
        // checkActivities(true) makes startActivity throw for intents that no known activity
        // resolves, so this part passes only if allowing still closes the dialog and no exception
        // escapes.
        shadowOf(app).checkActivities(true)
        val withoutScreen = ShadowDialog.getLatestDialog() as AlertDialog
        withoutScreen.findViewById<Button>(R.id.allowButton)!!.performClick()
        assertFalse(withoutScreen.isShowing)
    }

    @Test
    fun doNotShowAgainIsRemembered() {
        ShadowBuild.setManufacturer("vivo")
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Ticking the box and then denying must store true under do_not_show_again_key in the
        // autostart_prefs file.
        dialog.findViewById<CheckBox>(R.id.doNotShowAgainCheckBox)!!.isChecked = true
        dialog.findViewById<Button>(R.id.denyButton)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(app.getSharedPreferences("autostart_prefs", Context.MODE_PRIVATE).getBoolean("do_not_show_again_key", false))

        // Resetting ShadowDialog clears the latest dialog, so a null after the next launch proves
        // that no new prompt was built.
        ShadowDialog.reset()
        launch()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aRefusedNotificationPermissionOffersTheAppSettings() {
        val activity = launch()
        // The launch must have asked for exactly one permission, POST_NOTIFICATIONS, and the
        // result is fed back by hand with the same request code, as the system would deliver it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Drains the started-activity queue so the next entry read is the one the dialog's button
        // starts, not anything queued during launch.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs pending main-looper work so a start posted by the button handler has happened
        // before the queue is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun aGrantedNotificationPermissionStartsMonitoring() {
        val activity = launch()
        val request = shadowOf(activity).lastRequestedPermission
        // Drains the services started during launch so the assertion sees only the start caused by
        // the grant, which must carry the START action.
        while (shadowOf(app).nextStartedService != null) Unit
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("START", shadowOf(app).nextStartedService.action)
    }
}
