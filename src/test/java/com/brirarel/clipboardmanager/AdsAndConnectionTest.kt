/*
 * Checks that both screens request an ad once MobileAds is initialised. It also exercises
 * ConnectionTracker's bind and unbind bookkeeping against Robolectric's shadows, using the app's
 * own clipboard service. A bind must succeed and be recorded, an unbind must clear the record and
 * reach the system, and a repeated unbind must not throw. A stopped package, or a service that
 * cannot be bound, must be refused.
 */
package com.brirarel.clipboardmanager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.os.IBinder
import android.view.View
import app.connection.ConnectionTracker
import com.brirarel.clipboardmanager.ui.add_text.AddTextFragment
import com.brirarel.clipboardmanager.ui.texts.ClipboardService
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsAndConnectionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Intent(app, ClipboardService::class.java)
    /**
     * Its callbacks do nothing; the tests look only at which connections are recorded.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) = Unit
        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }

    @Test
    fun bothScreensLoadTheirAdView() {
        val activity = launch()
        assertTrue(MobileAds.isInitialized())
        assertNotNull(activity.findViewById<AdView>(R.id.adView).request)
        activity.findViewById<View>(R.id.fab).performClick()
        waitFor("add screen") { activity.currentFragment is AddTextFragment }
        assertNotNull(activity.currentFragment.requireView().findViewById<AdView>(R.id.adView).request)
    }

    @Test
    fun bindThenUnbindTheAppsOwnServiceQuietlyTwice() {
        val tracker = ConnectionTracker.getInstance()
        assertSame(tracker, ConnectionTracker.getInstance())
        assertTrue(tracker.bind(app, "test", service, connection, Context.BIND_AUTO_CREATE, null))
        assertTrue(tracker.connections.containsKey(connection))

        tracker.unbind(app, connection)
        assertFalse(tracker.connections.containsKey(connection))
        // The shadow records the unbind, so the tracker forwarded it to the context.
        assertTrue(shadowOf(app).unboundServiceConnections.contains(connection))
        // A second unbind of an unrecorded connection must pass without throwing.
        tracker.unbind(app, connection)
    }

    @Test
    fun aStoppedPackageOrABindThatDoesNotStartIsRefused() {
        val tracker = ConnectionTracker.getInstance()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        // FLAG_STOPPED marks the package as force-stopped; the tracker must refuse before binding,
        // so the shadow records no bind.
        info.flags = info.flags or ApplicationInfo.FLAG_STOPPED
        assertFalse(tracker.bind(app, "test", service, connection, Context.BIND_AUTO_CREATE, null))
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())

        // Clears the flag so the next refusal comes only from the unbindable component.
        info.flags = info.flags and ApplicationInfo.FLAG_STOPPED.inv()
        shadowOf(app).declareComponentUnbindable(service.component)
        assertFalse(tracker.bind(app, "test", service, connection, Context.BIND_AUTO_CREATE, null))
        // A failed bind must not leave the connection recorded.
        assertFalse(tracker.connections.containsKey(connection))
    }
}
