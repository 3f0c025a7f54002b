/*
 * Checks the settings screen opened from the options menu. Switch summaries must follow the stored
 * values, and the monitoring switch must stop and start ClipboardService. The night-mode switch
 * takes effect on resume, or by recreating the activity while settings is open. A visit to
 * settings must leave the screen of the next launch as the lock preference decides. Night mode is
 * a process-wide AppCompatDelegate setting, so it is set back to day after every test.
 */
package com.brirarel.clipboardmanager

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.brirarel.clipboardmanager.ui.MainActivity
import com.brirarel.clipboardmanager.ui.authentication.AuthenticationFragment
import com.brirarel.clipboardmanager.ui.setting.SettingFragment
import com.brirarel.clipboardmanager.ui.texts.ClipboardService
import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    /**
     * Clicking the menu item starts a navigation that completes on later looper passes, hence the
     * wait before the cast.
     */
    private fun openSettings(activity: MainActivity): SettingFragment {
        shadowOf(activity).clickMenuItem(R.id.setting_action)
        waitFor("settings screen") { activity.currentFragment is SettingFragment }
        return activity.currentFragment as SettingFragment
    }

    private fun SettingFragment.switch(key: Int) = findPreference<SwitchPreferenceCompat>(getString(key))!!

    @Test
    fun summariesFollowTheStoredValues() {
        val settings = openSettings(launch())
        // Monitoring reads as enabled with nothing stored, while the other three switches read as
        // disabled; each click toggles the value and the summary follows it.
        assertEquals("Enabled", settings.switch(R.string.boolean_key_monitor).summary)
        for (key in listOf(R.string.boolean_key_pasted, R.string.boolean_key_nightMode, R.string.boolean_key_lock)) {
            assertEquals("Disabled", settings.switch(key).summary)
        }
        val lock = settings.switch(R.string.boolean_key_lock)
        lock.performClick()
        assertEquals("Enabled", lock.summary)
        lock.performClick()
        assertEquals("Disabled", lock.summary)
    }

    @Test
    fun monitoringOffStopsTheServiceAndOnStartsIt() {
        val activity = launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the service starts from launch so the reads that follow see only what the switch
        // causes.
        while (app.nextStartedService != null) Unit
        val monitor = openSettings(activity).switch(R.string.boolean_key_monitor)

        // Turning monitoring off must stop the service by its component, and turning it back on
        // must start it with the START action.
        monitor.performClick()
        assertEquals(ClipboardService::class.java.name, app.nextStoppedService.component!!.className)
        while (app.nextStartedService != null) Unit

        monitor.performClick()
        val started = app.nextStartedService
        assertEquals(ClipboardService::class.java.name, started.component!!.className)
        assertEquals("START", started.action)
    }

    @Test
    fun nightModeIsAppliedOnResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The preference changes while the activity is paused, so night mode can only be applied
        // through onResume.
        controller.pause()
        val activity = controller.get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putBoolean(activity.getString(R.string.boolean_key_nightMode), true).commit()
        controller.resume()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun nightModeRecreatesTheAppOnTheSettingsScreen() {
        // AppCompat would recreate the activities that earlier tests left alive as well.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        // The test expects each click to recreate the activity and the controller to hand back the
        // new instance, so identity against the previous one detects the recreation.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openSettings(controller.get())
        // The first pass turns night mode on and the second turns it off, and after each
        // recreation the settings screen must be restored, not the start destination.
        for (mode in listOf(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO)) {
            val before = controller.get()
            (before.currentFragment as SettingFragment).switch(R.string.boolean_key_nightMode).performClick()
            waitFor("recreation") { controller.get() !== before }
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            waitFor("settings screen") { controller.get().currentFragment is SettingFragment }
        }
    }

    @Test
    fun aVisitToSettingsLeavesTheNextStartAsItWas() {
        val first = launch()
        openSettings(first)
        // After backing out of settings a new launch must open on the texts screen; after the lock
        // is turned on from settings, the next launch must open on the lock screen instead.
        first.onBackPressedDispatcher.onBackPressed()
        val second = launch()
        waitFor("texts screen") { second.currentFragment is TextsFragment }

        openSettings(second).switch(R.string.boolean_key_lock).performClick()
        second.onBackPressedDispatcher.onBackPressed()
        val third = launch()
        waitFor("lock screen") { third.currentFragment is AuthenticationFragment }
    }
}
