/*
 * Turns the lock preference on before each test and checks the fingerprint lock screen. It covers
 * the status line shown for each unmet device condition, and what a matching or a failed
 * fingerprint does. Device state is shaped through Robolectric's fingerprint and keyguard shadows
 * and through granted permissions, and readyDevice meets all four conditions in one step. An
 * AndroidKeyStore provider is registered so that lookups of that provider name succeed.
 */
package com.brirarel.clipboardmanager

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.brirarel.clipboardmanager.ui.MainActivity
import com.brirarel.clipboardmanager.ui.authentication.AuthenticationFragment
import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import java.security.Security
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class LockTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Extracted on every read, so the shadow always belongs to the current fingerprint service
     * instance.
     */
    private val fingerprints: ShadowFingerprintManager
        get() = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager)

    @Before
    fun lockOn() {
        // commit writes synchronously, so the value is in place before the activity reads it at
        // launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.boolean_key_lock), true).commit()
        // The check keeps repeated @Before runs in the same JVM from registering the provider
        // twice.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
    }

    private fun readyDevice() {
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        // Hardware detected, the USE_FINGERPRINT permission, a secure keyguard and one enrolled
        // fingerprint: with all four in place the screen is expected to start scanning.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
    }

    private fun status(activity: MainActivity) = activity.findViewById<TextView>(R.id.tvStatus).text.toString()

    private fun image(activity: MainActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.btnAuthenticate).drawable).createdFromResId

    @Test
    fun lockOnOpensTheLockScreenWithTheFirstFailingPrecondition() {
        val activity = launch()
        assertTrue(activity.currentFragment is AuthenticationFragment)
        // With nothing set up, missing hardware is the status reported, the first in the order
        // that eachPreconditionHasItsStatus walks.
        assertEquals("Fingerprint scanner not detected in your device.", status(activity))
    }

    @Test
    fun eachPreconditionHasItsStatus() {
        // Each launch reads the device state again; fixing one condition at a time walks through
        // hardware, permission, keyguard and enrolled fingerprints, and each launch must name the
        // next missing one.
        fingerprints.setIsHardwareDetected(true)
        assertEquals("Allow app permission to use Fingerprint Authentication", status(launch()))
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        assertEquals("Lock Screen Security not enabled in settings", status(launch()))
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        assertEquals("Register at least one fingerprint to your device", status(launch()))
    }

    @Test
    fun aMatchingFingerprintShowsTheTickAndOpensTheTexts() {
        readyDevice()
        val activity = launch()
        assertEquals(activity.getString(R.string.touch_the_fingerprint_sensor), status(activity))
        // The shadow calls back the listener passed to the screen's authenticate call, so this
        // works only while a scan is active.
        fingerprints.authenticationSucceeds()
        waitFor("texts screen") { activity.currentFragment is TextsFragment }
    }

    @Test
    fun aFailedFingerprintShowsTheCross() {
        readyDevice()
        val activity = launch()
        fingerprints.authenticationFails()
        // createdFromResId tells which drawable resource the button image came from; a failure
        // must show the cross and stay on the lock screen.
        assertEquals(R.drawable.ic_cross_circle, image(activity))
        assertTrue(activity.currentFragment is AuthenticationFragment)
    }

    @Test
    fun leavingTheLockScreenStopsTheScan() {
        readyDevice()
        // Runs the lifecycle through destroy; the test expects the scan to be cancelled, after
        // which the shadow has no pending request and authenticationSucceeds throws
        // IllegalStateException.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        assertThrows(IllegalStateException::class.java) { fingerprints.authenticationSucceeds() }
    }
}
