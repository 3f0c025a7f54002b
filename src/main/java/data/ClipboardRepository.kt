/*
 * Forwards each call to the DAO unchanged, so insert returns the written row id, delete returns
 * the count of rows removed, and search returns the DAO's live flow.
 */
package data

import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.domain.model.SortingOrder
import dao.ClipboardDao

/**
 * The one store of clips, over the Room DAO.
 */
class ClipboardRepository(private val dao: ClipboardDao) {
    suspend fun insert(clipboard: Clipboard) = dao.insert(clipboard)

    suspend fun delete(clipboard: Clipboard) = dao.delete(clipboard)

    fun search(query: String, sortOrder: SortingOrder) = dao.search(query, sortOrder)
}
