package com.brirarel.clipboardmanager.domain.model

/**
 * The outcome of a use case: a message with its data, a failure with its message, or nothing yet.
 */
sealed class OperationResult<out T> {
    data class Success<out T>(val message: String, val data: T) : OperationResult<T>()
    data class Failure(val message: String) : OperationResult<Nothing>()
    /**
     * Idle carries no message; callers treat it as no outcome and emit nothing.
     */
    object Idle : OperationResult<Nothing>()
}
