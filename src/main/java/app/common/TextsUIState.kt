package app.common

import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.domain.model.OperationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * What the texts screen shows: the listed clips, and whether a search is still loading.
 */
data class TextsUIState(
    val texts: List<Clipboard> = emptyList(),
    val isLoading: Boolean = false
) {
    /**
     * Carries a use case message to the screen as a one-off event.
     */
    data class ResultEvent(val message: String)
}

/** Folds a search result into the state. */
fun textsReducer(state: TextsUIState, event: OperationResult<List<Clipboard>>): TextsUIState =
    when (event) {
        is OperationResult.Success -> state.copy(texts = event.data, isLoading = false)
        is OperationResult.Failure -> state.copy(isLoading = false)
        is OperationResult.Idle -> state
    }

/** Marks the state as loading, then hands each result to the callback that fits it. */
suspend fun Flow<OperationResult<List<Clipboard>>>.collectEventWithLoadingState(
    mutableState: MutableStateFlow<TextsUIState>,
    onSuccess: (OperationResult<List<Clipboard>>) -> Unit,
    onError: (OperationResult<List<Clipboard>>) -> Unit
) {
    // Set once before collecting, and never cleared here: onSuccess and onError must clear it, for
    // example through textsReducer, or loading stays true.
    mutableState.update { it.copy(isLoading = true) }
    // Idle results are dropped, so they neither clear loading nor reach a callback.
    collect { result ->
        when (result) {
            is OperationResult.Success -> onSuccess(result)
            is OperationResult.Failure -> onError(result)
            is OperationResult.Idle -> Unit
        }
    }
}
