package app.m3u.query

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import com.raldelix.appfabflix.helpers.JsonHelper
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mapping.EntryTransform
import state.AppState
import kotlin.coroutines.EmptyCoroutineContext

class PlaylistViewModel(@JvmField val repository: ItemDataProvider) : ViewModel() {
    val filter = MutableLiveData<Section?>()
    @JvmField
    val searchQuery = MutableLiveData<String?>()
    @JvmField
    var entries: LiveData<PagingData<MyM3UEntry>>? = null

    /**
     * The filter must be stored before applyFilter runs, because applyFilter reads it back from
     * the LiveData. Setting a value on MutableLiveData this way must happen on the main thread.
     */
    fun setFilter(type: Section, name: String?) {
        this.filter.value = type
        applyFilter(name)
    }

    fun search(query: String?) {
        searchQuery.value = query

        // A null or empty query drops back to the current filter's listing instead of matching
        // every name.
        if (query.isNullOrEmpty()) {
            applyFilter(null)
        } else {
            entries = searchEntries(query, false)
        }
    }


    fun applyFilter(name: String?) {
        // With no filter chosen yet, nothing is rebuilt and entries keeps its previous value.
        val currentFilter: Section = filter.value ?: return
        // Branches are keyed by the declaration position of the section.
        when (currentFilter.ordinal) {
            // A non-null name narrows this section to one group. Null shows the whole section.
            1 -> if (name != null) {
                entries = paged(GroupQueryFactory(this, name, 1), EntryTransform(12))
            } else {
                entries = paged(M3UQueryFactory(this, 5), EntryTransform(5))
            }

            2 -> entries = paged(M3UQueryFactory(this, 6), EntryTransform(7), EntryTransform(8), EntryTransform(9))

            3 -> entries = loadGroup(name)

            // As in branch 1, a name limits the result to that group, while null gives the full
            // series list.
            4 -> if (name != null) {
                entries = paged(GroupQueryFactory(this, name, 0), EntryTransform(10))
            } else {
                entries = loadSeries()
            }

            5 -> entries = paged(M3UQueryFactory(this, 0), EntryTransform(6))

            6 -> entries = paged(M3UQueryFactory(this, 4), EntryTransform(4))

            7 -> entries = loadLive()

            8 -> entries = paged(M3UQueryFactory(this, 1), EntryTransform(1))

            else -> return
        }
    }

    fun searchEntries(query: String?, epgOnly: Boolean): LiveData<PagingData<MyM3UEntry>> {
        val dataSource: M3uEntryPagingSource
        if (epgOnly) {
            // The query is wrapped so it matches anywhere in the name; "news" becomes "%news%".
            // Because this is LIKE, any % or _ the user types also acts as a wildcard.
            val pattern = "%$query%"
            // The first argument equals the number of ? placeholders in the SQL. Bind indexes
            // start at 1.
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM m3UEntrys WHERE isEpgAvailable = ? and m3UEntry_name  LIKE ? ORDER BY m3UEntry_name ASC", 2)
            // The flag column is compared against 1L, so only rows with isEpgAvailable set to 1
            // match.
            statement.bindLong(1, 1L)
            if (pattern == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, pattern)
            }
            // The table-name array lists m3UEntrys, the table this statement reads. It must be
            // updated if the query ever reads another table.
            dataSource = M3uEntryPagingSource(statement, repository.database, arrayOf("m3UEntrys"), 11)
        } else {
            val pattern = "%$query%"
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM m3UEntrys WHERE m3UEntry_name LIKE ? ORDER BY m3UEntry_name ASC", 1)
            if (pattern == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, pattern)
            }
            dataSource = M3uEntryPagingSource(statement, repository.database, arrayOf("m3UEntrys"), 10)
        }
        return paged(M3UQueryFactory(dataSource, 7), EntryTransform(11))
    }

    fun getReplays(): LiveData<Any> {
        // Each of these getters binds 1L to a single flag column and orders the rows by id.
        val query = RoomSQLiteQuery.acquire("select * from m3UEntrys where isReplay = ? ORDER BY id ASC", 1)
        query.bindLong(1, 1L)
        return repository.database.invalidationTracker.createLiveData(arrayOf("m3UEntrys"), M3UEntryLoader(repository, query, 2))
    }

    fun getFavorites(): LiveData<Any> {
        val query = RoomSQLiteQuery.acquire("select * from m3UEntrys where isMarkedAsFavorite = ? ORDER BY id ASC", 1)
        query.bindLong(1, 1L)
        return repository.database.invalidationTracker.createLiveData(arrayOf("m3UEntrys"), M3UEntryLoader(repository, query, 3))
    }

    fun loadLive(): LiveData<PagingData<MyM3UEntry>> {
        return paged(M3UQueryFactory(this, 3), EntryTransform(3))
    }

    fun loadSeries(): LiveData<PagingData<MyM3UEntry>> {
        return paged(M3UQueryFactory(this, 2), EntryTransform(2))
    }

    fun loadGroup(name: String?): LiveData<PagingData<MyM3UEntry>> =
        paged(GroupQueryFactory(this, name, 2), EntryTransform(13))


    fun getWatchStarted(): LiveData<Any> {
        val query = RoomSQLiteQuery.acquire("select * from m3UEntrys where isWatchStarted = ? ORDER BY id ASC", 1)
        query.bindLong(1, 1L)
        return repository.database.invalidationTracker.createLiveData(arrayOf("m3UEntrys"), M3UEntryLoader(repository, query, 4))
    }

    fun getLiveChannels(): LiveData<Any> {
        val query = RoomSQLiteQuery.acquire("select * from m3UEntrys where isSeries = ? and isMovies = ? ORDER BY id ASC", 2)
        // Live channels are the rows that are neither series nor movies, so both flags are bound
        // to 0.
        val flag = 0L
        query.bindLong(1, flag)
        query.bindLong(2, flag)
        return repository.database.invalidationTracker.createLiveData(arrayOf("m3UEntrys"), M3UEntryLoader(repository, query, 10))
    }


    fun getMovies(): LiveData<Any> {
        val query = RoomSQLiteQuery.acquire("select * from m3UEntrys where isMovies = ? ORDER BY id ASC", 1)
        query.bindLong(1, 1L)
        return repository.database.invalidationTracker.createLiveData(arrayOf("m3UEntrys"), M3UEntryLoader(repository, query, 7))
    }

    /**
     * The paged rows of one factory as LiveData: a Pager over AppState.pagingConfig, conflated,
     * collected on the main dispatcher, each PagingData passed through the section's transforms in
     * order.
     */
    private fun paged(factory: () -> PagingSource<Int, MyM3UEntry>, vararg transforms: EntryTransform): LiveData<PagingData<MyM3UEntry>> =
        Pager(AppState.pagingConfig, null, factory).flow
            .conflate()
            .flowOn(JsonHelper.combineContext(Dispatchers.Main, EmptyCoroutineContext))
            .map { data -> transforms.fold(data) { current, transform -> transform.invoke(current) } }
            .let { JsonHelper.asLiveData(it) }
}
