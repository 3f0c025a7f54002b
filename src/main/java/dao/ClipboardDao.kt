/*
 * Runs the clip table's SQL by hand over a RoomDatabase. Inserts and deletes run in a transaction
 * on Room's executor, and search builds a Room flow that watches that table.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.domain.model.SortingOrder
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes `clipboard_table`; [kind] is not used.
 */
class ClipboardDao(private val db: RoomDatabase, @Suppress("UNUSED_PARAMETER") kind: Int) {

    /** Inserts the clip, or replaces the row with the same id. */
    suspend fun insert(clipboard: Clipboard): Long = CoroutinesRoom.execute(db, true, Callable {
        val statement = db.compileStatement(
            "INSERT OR REPLACE INTO clipboard_table (id, title, text, timestamp) VALUES (?, ?, ?, ?)"
        )
        val id = clipboard.id
        // A null id binds NULL, so SQLite assigns the next id. An existing id makes REPLACE drop
        // that row and write this one in its place: id 7 stays 7 with the new text.
        if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
        val title = clipboard.title
        if (title == null) statement.bindNull(2) else statement.bindString(2, title)
        statement.bindString(3, clipboard.text)
        statement.bindLong(4, clipboard.timestamp)
        // Returns the row id of the written row, which the repository passes on.
        db.runInTransaction(Callable { statement.executeInsert() })
    })

    suspend fun delete(clipboard: Clipboard): Int = CoroutinesRoom.execute(db, true, Callable {
        val statement = db.compileStatement("DELETE FROM clipboard_table WHERE id = ?")
        val id = clipboard.id
        // A null id compares as NULL, matches no row, and the call returns 0.
        if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
        db.runInTransaction(Callable { statement.executeUpdateDelete() })
    })

    /** Clips whose text or title contains [query], in [sortOrder]; emits again on every change. */
    fun search(query: String, sortOrder: SortingOrder): Flow<List<Clipboard>> {
        val order = when (sortOrder) {
            SortingOrder.NAME_ASC -> "title ASC"
            SortingOrder.NAME_DESC -> "title DESC"
            SortingOrder.DATE_ASC -> "timestamp ASC"
            SortingOrder.DATE_DESC -> "timestamp DESC"
        }
        // The query is bound twice, once per LIKE. An empty query matches every row, since text is
        // never null, and SQLite's LIKE ignores ASCII case. NULL titles sort first ascending and
        // last descending.
        val sql = "SELECT * FROM clipboard_table WHERE text LIKE '%' || ? || '%' OR title LIKE '%' || ? || '%' ORDER BY $order"
        return CoroutinesRoom.createFlow(db, false, arrayOf("clipboard_table"), Callable {
            db.query(sql, arrayOf(query, query)).use { cursor ->
                val id = cursor.getColumnIndexOrThrow("id")
                val title = cursor.getColumnIndexOrThrow("title")
                val text = cursor.getColumnIndexOrThrow("text")
                val timestamp = cursor.getColumnIndexOrThrow("timestamp")
                List(cursor.count) {
                    // The cursor starts before the first row, so each step of List moves to row i;
                    // a count of 0 gives an empty list.
                    cursor.moveToNext()
                    Clipboard(
                        if (cursor.isNull(title)) null else cursor.getString(title),
                        cursor.getString(text),
                        cursor.getLong(timestamp),
                        cursor.getInt(id)
                    )
                }
            }
        })
    }
}
