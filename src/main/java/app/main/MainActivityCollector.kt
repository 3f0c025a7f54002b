/*
 * Feeds the texts view model's events to a MainActivityEventCollector, cancelling unfinished
 * handling when a newer event arrives.
 */
package app.main

import com.brirarel.clipboardmanager.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun MainActivityCollector(activity: MainActivity) {
    activity.textsViewModel.events.collectLatest(MainActivityEventCollector(activity))
}
