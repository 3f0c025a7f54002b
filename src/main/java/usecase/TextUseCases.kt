/*
 * Wraps the repository's writes and search so the screens get an OperationResult rather than an
 * exception. Each write reports its own message along with the clip, and search wraps every list
 * in a Success.
 */
package usecase

import android.database.SQLException
import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.domain.model.OperationResult
import com.brirarel.clipboardmanager.domain.model.SortingOrder
import data.ClipboardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * What the screens do with the clips, each step reporting an [OperationResult].
 */
class TextUseCases(repository: ClipboardRepository) {
    val save = WriteText("Text Added") { repository.insert(it) }
    /**
     * This is the same insert as save; the REPLACE on an existing id makes it an update, and only
     * the message differs.
     */
    val update = WriteText("Text Saved") { repository.insert(it) }
    val delete = WriteText("Text Deleted") { repository.delete(it) }
    val search = SearchTexts(repository)

    class WriteText(private val message: String, private val write: suspend (Clipboard) -> Any) {
        suspend fun execute(clipboard: Clipboard): OperationResult<Clipboard> = try {
            write(clipboard)
            OperationResult.Success(message, clipboard)
        } catch (e: SQLException) {
            OperationResult.Failure(e.message ?: e.toString())
        }
    }

    class SearchTexts(private val repository: ClipboardRepository) {
        /**
         * Each list becomes a Success with an empty message. catch turns an upstream error into
         * one Failure, and the flow then completes, so later table changes are not emitted.
         */
        fun search(query: String, sortOrder: SortingOrder): Flow<OperationResult<List<Clipboard>>> =
            repository.search(query, sortOrder)
                .map<List<Clipboard>, OperationResult<List<Clipboard>>> { OperationResult.Success("", it) }
                .catch { emit(OperationResult.Failure(it.message ?: it.toString())) }
    }
}
