/*
 * Passes each texts view model event to a ShowSnackbarCollector bound to the view and fragment,
 * with newer events cancelling unfinished handling.
 */
package app.texts

import android.view.View
import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun TextsViewCollector(view: View, fragment: TextsFragment) {
    fragment.viewModel.events.collectLatest(ShowSnackbarCollector(view, fragment, null) as suspend (Any?) -> Unit)
}
