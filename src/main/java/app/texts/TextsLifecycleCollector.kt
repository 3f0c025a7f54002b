/*
 * Keeps state collection running only while the fragment is at least STARTED, restarting it each
 * time the fragment returns to STARTED.
 */
package app.texts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brirarel.clipboardmanager.ui.texts.TextsFragment

suspend fun TextsLifecycleCollector(fragment: TextsFragment) {
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        TextsFlowCollector(fragment)
    }
}
