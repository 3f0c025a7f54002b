package app.addtext

import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.domain.model.OperationResult
import com.brirarel.clipboardmanager.ui.add_text.AddTextViewModel

/**
 * Deletes a clipboard entry through the delete use case and reports the outcome as an event on the
 * view model's channel.
 */
suspend fun AddTextDeleteTask(model: AddTextViewModel, clipboard: Clipboard) {
    // Success and Failure both emit their message, so either outcome reaches the UI; Idle emits
    // nothing.
    when (val result = model.textUseCases.delete.execute(clipboard)) {
        is OperationResult.Success -> model.eventChannel.emit(result.message)
        is OperationResult.Failure -> model.eventChannel.emit(result.message)
        is OperationResult.Idle -> Unit
    }
}
