package app.texts

import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.domain.model.OperationResult
import com.brirarel.clipboardmanager.ui.texts.TextsViewModel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.common.textsReducer

/**
 * The target type depends on kind: a TextsViewModel for 0, otherwise a SendChannel; a mismatch
 * fails at the cast.
 */
internal class TextsEmitter(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // kind 0 publishes a search result to the view model; any other kind forwards into a channel
        when (kind) {
            // Unchecked cast: a value that is not an OperationResult fails later, on use.
            0 -> (target as TextsViewModel).mutableState.update { textsReducer(it, value as OperationResult<List<Clipboard>>) }
            else -> (target as SendChannel<Any>).send(value ?: y5.u_2.l)
        }
    }
}
