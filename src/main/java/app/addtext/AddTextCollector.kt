package app.addtext

import com.brirarel.clipboardmanager.ui.add_text.AddTextFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest drops unfinished handling of an older event once a newer arrives.
 */
suspend fun AddTextCollector(fragment: AddTextFragment) {
    fragment.viewModelLazy.value.eventFlow.collectLatest(AddTextEventCollector(fragment))
}
