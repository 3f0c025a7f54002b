package app.texts

import app.common.TextsUIState
import kotlinx.coroutines.channels.SendChannel

/** Sends a use case's message to the texts screen as a [TextsUIState.ResultEvent]. */
internal suspend fun SendChannel<TextsUIState.ResultEvent?>.emit(message: String) =
    send(TextsUIState.ResultEvent(message))
