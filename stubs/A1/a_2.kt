package A1

import android.database.Cursor
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Stand-in for room-paging's RoomPagingUtil (room-paging is not served): reads one LIMIT/OFFSET
 * page of a query, and counts the rows of a query.
 */
object a_2 {
    /** RoomPagingUtil.queryDatabase: the page at the key of params. */
    fun <Value : Any> a(
        params: LoadParams<Int>,
        sourceQuery: SupportSQLiteQuery,
        db: RoomDatabase,
        itemCount: Int,
        convertRows: (Cursor) -> List<Value>
    ): LoadResult<Int, Value> {
        val key = params.key ?: 0
        val limit = when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) key else params.loadSize
            else -> params.loadSize
        }
        val offset = when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
        }
        val pageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset", sourceQuery.argCount)
        sourceQuery.bindTo(pageQuery)
        val cursor = db.query(pageQuery, null)
        val data: List<Value>
        try {
            data = convertRows(cursor)
        } finally {
            cursor.close()
            pageQuery.release()
        }
        val nextPosToLoad = offset + data.size
        val nextKey = if (data.isEmpty() || data.size < limit || nextPosToLoad >= itemCount) null else nextPosToLoad
        val prevKey = if (offset <= 0 || data.isEmpty()) null else offset
        return LoadResult.Page(data, prevKey, nextKey, offset, maxOf(0, itemCount - nextPosToLoad))
    }

    /** RoomPagingUtil.queryItemCount: the number of rows of the query. */
    fun count(sourceQuery: SupportSQLiteQuery, db: RoomDatabase): Int {
        val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        sourceQuery.bindTo(countQuery)
        val cursor = db.query(countQuery, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            countQuery.release()
        }
    }
}
