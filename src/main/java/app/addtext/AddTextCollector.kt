/*
 * Collects the add-text view model's events, handing each to an AddTextEventCollector built for
 * the fragment; a newer event cancels unfinished handling of the previous one.
 */
package app.addtext

import com.brirarel.clipboardmanager.ui.add_text.AddTextFragment
import com.brirarel.clipboardmanager.ui.add_text.AddTextViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun AddTextCollector(fragment: AddTextFragment) {
    (fragment.viewModelLazy.value as AddTextViewModel).eventFlow.collectLatest(AddTextEventCollector(fragment))
}
