/*
 * Runs a text search ordered by the saved sort preference and, through TextsEmitter kind 0, folds
 * each result into the view model's state.
 */
package app.texts

import android.app.Application
import android.content.Context
import com.brirarel.clipboardmanager.domain.model.SortingOrder
import com.brirarel.clipboardmanager.ui.texts.TextsViewModel

suspend fun TextsSearchFlow(model: TextsViewModel, query: String) {
    val savedSortingOrder = model.getApplication<Application>()
        .getSharedPreferences("prefs_sort", Context.MODE_PRIVATE)
        .getString("sortOrder", SortingOrder.DATE_ASC.name)

    // Falls back to DATE_ASC when nothing is saved; a stored name that matches no SortingOrder
    // makes valueOf throw.
    model.textUseCases.search.search(query, SortingOrder.valueOf(savedSortingOrder ?: SortingOrder.DATE_ASC.name))
        .collect(TextsEmitter(0, model))
}
