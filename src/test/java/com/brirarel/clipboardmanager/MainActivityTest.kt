/*
 * A smoke test: a default launch runs under ClipboardApplication, starts on the texts destination,
 * and builds the list with an adapter, the add button and the search menu item.
 */
package com.brirarel.clipboardmanager

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brirarel.clipboardmanager.di.ClipboardApplication
import com.brirarel.clipboardmanager.ui.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheTextsScreenWithListFabAndMenu() {
        assertTrue(RuntimeEnvironment.getApplication() is ClipboardApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the work posted during setup before any view, fragment or menu is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.textsFragment, navHost.navController.currentDestination!!.id)
        assertNotNull(activity.findViewById<RecyclerView>(R.id.rvTextsList).adapter)
        assertNotNull(activity.findViewById<FloatingActionButton>(R.id.fab))
        // The options menu shadow is filled only once the activity has created its menu, so this
        // also checks that setup got that far.
        assertNotNull(shadowOf(activity).optionsMenu.findItem(R.id.search_action))
    }
}
