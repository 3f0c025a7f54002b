/*
 * Holds the text list's UI state and runs searches through TextUseCases. loadTexts runs once from
 * init and again on each query or sort change. Each call cancels the previous search job, stores
 * the sort order in the "prefs_sort" preferences, and collects the new search flow through
 * collectEventWithLoadingState. Both success and error events are fed to textsReducer to produce
 * the next state. Since the default sort order is read back from those preferences, a call without
 * sortOrder keeps the last one chosen.
 */
package com.brirarel.clipboardmanager.ui.texts

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.common.TextsUIState
import app.common.collectEventWithLoadingState
import app.common.textsReducer
import app.texts.TextsUpdateTask
import com.brirarel.clipboardmanager.domain.model.Clipboard
import usecase.TextUseCases
import com.brirarel.clipboardmanager.domain.model.SortingOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TextsViewModel @Inject constructor(
    val textUseCases: TextUseCases,
    application: Application
) : AndroidViewModel(application) {


    /**
     * Exposed read-only as state; the mutable flow is also handed to collectEventWithLoadingState
     * so the loading state can be set there.
     */
    internal val mutableState: MutableStateFlow<TextsUIState> = MutableStateFlow(TextsUIState())
    val state: StateFlow<TextsUIState> = mutableState

    /**
     * Created with default capacity, a rendezvous channel, so a send suspends until a collector
     * takes the event; receiveAsFlow gives each event to one collector only.
     */
    val eventChannel: Channel<TextsUIState.ResultEvent?> = Channel()
    val events = eventChannel.receiveAsFlow()

    /**
     * Holds the current search so the next loadTexts can cancel it.
     */
    private var searchJob: Job? = null

    init {
        loadTexts()
    }

    /**
     * The default reads the stored order name, using DATE_ASC when none is stored; valueOf
     * requires the stored string to be a SortingOrder name, which holds for every value written
     * below.
     */
    fun loadTexts(
        query: String = "",
        sortOrder: SortingOrder = SortingOrder.valueOf(
            getApplication<Application>().getSharedPreferences(
                "prefs_sort",
                Context.MODE_PRIVATE
            )
                    .getString("sortOrder", SortingOrder.DATE_ASC.name) ?: "DATE_ASC"
        )
    ) {
        // Cancelling first keeps stale results from landing after newer ones: typing "a" then "ab"
        // quickly stops the "a" search before "ab" starts.
        searchJob?.cancel()

        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next default read already sees this order.
        getApplication<Application>().getSharedPreferences("prefs_sort", Context.MODE_PRIVATE).edit()
            .putString("sortOrder", sortOrder.name).apply()

        searchJob = viewModelScope.launch {
            textUseCases.search.search(
                query = query, sortOrder = sortOrder
            ).collectEventWithLoadingState(
                mutableState = mutableState,
                onSuccess = { events ->
                    mutableState.update { textEntityList ->
                        textsReducer(
                            state = textEntityList,
                            event = events
                        )
                    }
                }, onError = { event ->
                    mutableState.update { textEntityList ->
                        textsReducer(
                            state = textEntityList,
                            event = event
                        )
                    }
                }
            )
        }
    }

    /** Adds a clip, such as one pasted on launch; the result comes back as an event. */
    fun addText(clipboard: Clipboard) {
        viewModelScope.launch {
            TextsUpdateTask(this@TextsViewModel, clipboard)
        }
    }
}
