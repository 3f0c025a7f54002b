package com.brirarel.clipboardmanager

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.ui.MainActivity
import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds; Room and the list differ work on other threads. */
fun waitFor(what: String = "condition", condition: () -> Boolean) {
    // A 10 second limit with a 20 ms pause between checks allows about 500 polls.
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        // Idling runs the main-thread work already posted before each check.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

fun launch(intent: Intent? = null): MainActivity {
    // Without an intent, Robolectric starts the activity as the launcher would.
    val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
    else Robolectric.buildActivity(MainActivity::class.java, intent)
    val activity = controller.setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/**
 * The primary navigation fragment is the shown destination; the !! throws until the nav host has
 * set one.
 */
val MainActivity.currentFragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

/** The clips that the texts screen's list shows, in order. */
fun TextsFragment.shown(): List<Clipboard> = textsAdapter.differ.currentList.map { it as Clipboard }

/** Saves a clip through the app's own use cases, as the screens do. */
fun MainActivity.saveClip(title: String?, text: String, timestamp: Long): Clipboard {
    val clip = Clipboard(title, text, timestamp)
    // runBlocking waits only for the save; the list updates later, so callers still wait for it.
    runBlocking { textsViewModel.textUseCases.save.execute(clip) }
    return clip
}
