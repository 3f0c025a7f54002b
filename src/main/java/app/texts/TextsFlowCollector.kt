/*
 * Passes each published texts state to a TextsStateCollector; a newer state cancels unfinished
 * handling.
 */
package app.texts

import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun TextsFlowCollector(fragment: TextsFragment) {
    fragment.viewModel.state.collectLatest(TextsStateCollector(fragment, null) as suspend (Any?) -> Unit)
}
