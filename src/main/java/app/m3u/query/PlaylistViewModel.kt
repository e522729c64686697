/*
 * Builds the entry lists a playlist screen shows, all drawn from the m3UEntrys table. setFilter
 * records a Section and calls applyFilter, which picks a query factory and an EntryTransform code
 * from the section's ordinal and stores the wrapped result in entries. search either narrows
 * entries by name or falls back to applyFilter. The get methods each bind flag columns on a single
 * statement and hand it, with the repository, to EntryQueryCallable through the repository
 * database. applyFilter does nothing until filter holds a value, so setFilter must run before
 * search with an empty query can rebuild anything.
 */
package app.m3u.query

import L5.E_2
import O5.Q_2
import Q1.x_2
import S5.b_2
import androidx.lifecycle.L_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldelix.appfabflix.helpers.JsonHelper
import h5.d_2
import h5.e_2
import h5.g_2
import mapping.EntryTransform
import p1.S_2
import p1.r0_2
import state.AppState
import coroutine.j
import app.invalidation.n_2
import app.invalidation.t_2

/**
 * Holds the current section, search text and entry list that the methods below share; the
 * repository supplies the database used for the direct queries.
 */
class PlaylistViewModel(@JvmField val repository: ItemDataProvider) : ViewModel() {
    /**
     * Read by applyFilter on every call; while it is null, applyFilter returns at once.
     */
    val filter = MutableLiveData<Section?>()
    @JvmField
    val searchQuery = MutableLiveData<String?>()
    @JvmField
    var entries: L_2<*>? = null

    /**
     * Sets the section before filtering, because applyFilter reads the section back from filter
     * rather than taking it as an argument.
     */
    fun setFilter(type: Section, name: String?) {
        this.filter.value = type
        applyFilter(name)
    }

    fun search(query: String?) {
        searchQuery.value = query

        // An empty or null query clears the search by rebuilding the list for the stored section,
        // without a group name.
        if (query.isNullOrEmpty()) {
            applyFilter(null)
        } else {
            // Passing false searches every entry by name, not only those flagged for EPG.
            entries = searchEntries(query, false)
        }
    }


    /**
     * Most branches share one chain: a factory built from this view model and a code,
     * AppState.pagingConfig, the context that JsonHelper.combineContext builds from E_2.b and j.c,
     * and a final EntryTransform code.
     */
    fun applyFilter(name: String?) {
        // Without a stored section there is nothing to choose, so entries is left unchanged.
        val currentFilter: Section = filter.value ?: return
        // Branches are keyed by the declaration position of the section.
        when (currentFilter.ordinal) {
            // A group name switches to GroupQueryFactory with code 1 and EntryTransform 12;
            // without one, QueryFactory code 5 and EntryTransform 5 are used.
            1 -> if (name != null) {
                entries = L_2(
                    g_2(
                        e_2(
                            b_2(
                                Q_2.d(S_2(r0_2(GroupQueryFactory(this, name, 1), null), null, AppState.pagingConfig).f, -1),
                                JsonHelper.combineContext(E_2.b, j.c)
                            ),
                            0
                        ),
                        EntryTransform(12)
                    )
                )
            } else {
                entries = L_2(
                    g_2(
                        e_2(
                            b_2(
                                Q_2.d(S_2(r0_2(QueryFactory(this, 5), null), null, AppState.pagingConfig).f, -1),
                                JsonHelper.combineContext(E_2.b, j.c)
                            ),
                            0
                        ),
                        EntryTransform(5)
                    )
                )
            }

            // This section applies EntryTransform 7, 8 and 9 in turn, nesting one more g_2 and a
            // d_2 around the usual chain.
            2 -> entries = L_2(
                g_2(
                    d_2(
                        g_2(
                            e_2(
                                b_2(
                                    Q_2.d(S_2(r0_2(QueryFactory(this, 6), null), null, AppState.pagingConfig).f, -1),
                                    JsonHelper.combineContext(E_2.b, j.c)
                                ),
                                0
                            ),
                            EntryTransform(7)
                        ),
                        EntryTransform(8)
                    ),
                    EntryTransform(9)
                )
            )

            // The name is passed through even when null, because loadGroup does not branch on it.
            3 -> entries = loadGroup(name)

            // For example, with ordinal 4 and a null name this calls loadSeries (QueryFactory code
            // 2); with a name it uses GroupQueryFactory code 0 and EntryTransform 10.
            4 -> if (name != null) {
                entries = L_2(
                    g_2(
                        e_2(
                            b_2(
                                Q_2.d(S_2(r0_2(GroupQueryFactory(this, name, 0), null), null, AppState.pagingConfig).f, -1),
                                JsonHelper.combineContext(E_2.b, j.c)
                            ),
                            0
                        ),
                        EntryTransform(10)
                    )
                )
            } else {
                entries = loadSeries()
            }

            5 -> entries = L_2(
                g_2(
                    e_2(
                        b_2(
                            Q_2.d(S_2(r0_2(QueryFactory(this, 0), null), null, AppState.pagingConfig).f, -1),
                            JsonHelper.combineContext(E_2.b, j.c)
                        ),
                        0
                    ),
                    EntryTransform(6)
                )
            )

            6 -> entries = L_2(
                g_2(
                    e_2(
                        b_2(
                            Q_2.d(S_2(r0_2(QueryFactory(this, 4), null), null, AppState.pagingConfig).f, -1),
                            JsonHelper.combineContext(E_2.b, j.c)
                        ),
                        0
                    ),
                    EntryTransform(4)
                )
            )

            7 -> entries = loadLive()

            8 -> entries = L_2(
                g_2(
                    e_2(
                        b_2(
                            Q_2.d(S_2(r0_2(QueryFactory(this, 1), null), null, AppState.pagingConfig).f, -1),
                            JsonHelper.combineContext(E_2.b, j.c)
                        ),
                        0
                    ),
                    EntryTransform(1)
                )
            )

            else -> return
        }
    }

    /**
     * Wraps name matching in the same chain as applyFilter, but the factory receives the prepared
     * EntryPagingSource in place of the view model, with code 7 and EntryTransform 11.
     */
    fun searchEntries(query: String?, epgOnly: Boolean): L_2<*> {
        val dataSource: EntryPagingSource
        // The EPG variant needs two placeholders: the flag and then the name pattern.
        if (epgOnly) {
            // Surrounding the query with % makes LIKE match it anywhere in the name, so "news"
            // matches "World News HD".
            val pattern = "%$query%"
            val statement = x_2.a(
                2,
                "SELECT * FROM m3UEntrys WHERE isEpgAvailable = ? and m3UEntry_name  LIKE ? ORDER BY m3UEntry_name ASC"
            )
            // Placeholder 1 is the isEpgAvailable value, bound as 1.
            statement.o(1, 1L)
            if (pattern == null) {
                statement.z(2)
            } else {
                statement.e(2, pattern)
            }
            // Code 11 here and 10 in the other branch are the only difference between the two
            // paging sources apart from the statement.
            dataSource = EntryPagingSource(statement, repository.database as n_2, arrayOf("m3UEntrys"), 11)
        } else {
            val pattern = "%$query%"
            val statement = x_2.a(1, "SELECT * FROM m3UEntrys WHERE m3UEntry_name LIKE ? ORDER BY m3UEntry_name ASC")
            if (pattern == null) {
                statement.z(1)
            } else {
                statement.e(1, pattern)
            }
            dataSource = EntryPagingSource(statement, repository.database as n_2, arrayOf("m3UEntrys"), 10)
        }
        // The result is returned rather than stored, so callers decide whether it replaces
        // entries.
        return L_2(
            g_2(
                e_2(
                    b_2(
                        Q_2.d(S_2(r0_2(QueryFactory(dataSource, 7), null), null, AppState.pagingConfig).f, -1),
                        JsonHelper.combineContext(E_2.b, j.c)
                    ),
                    0
                ),
                EntryTransform(11)
            )
        )
    }

    /**
     * Selects entries with isReplay set to 1 in id order; the table name array goes to the
     * database together with the callable.
     */
    fun getReplays(): t_2<*> {
        val query = x_2.a(1, "select * from m3UEntrys where isReplay = ? ORDER BY id ASC")
        query.o(1, 1L)
        return (repository.database as n_2).e.b(arrayOf("m3UEntrys"), EntryQueryCallable(repository, query, 2))
    }

    /**
     * Same shape as getReplays, but keyed on isMarkedAsFavorite and passing code 3 to
     * EntryQueryCallable.
     */
    fun getFavorites(): t_2<*> {
        val query = x_2.a(1, "select * from m3UEntrys where isMarkedAsFavorite = ? ORDER BY id ASC")
        query.o(1, 1L)
        return (repository.database as n_2).e.b(arrayOf("m3UEntrys"), EntryQueryCallable(repository, query, 3))
    }

    /**
     * Also reached from applyFilter for ordinal 7; uses QueryFactory code 3 and EntryTransform 3.
     */
    fun loadLive(): L_2<*> {
        return L_2(
            g_2(
                e_2(
                    b_2(
                        Q_2.d(S_2(r0_2(QueryFactory(this, 3), null), null, AppState.pagingConfig).f, -1),
                        JsonHelper.combineContext(E_2.b, j.c)
                    ),
                    0
                ),
                EntryTransform(3)
            )
        )
    }

    /**
     * Reached from applyFilter for ordinal 4 when no group name is given; uses code 2 on both the
     * factory and the transform.
     */
    fun loadSeries(): L_2<*> {
        return L_2(
            g_2(
                e_2(
                    b_2(
                        Q_2.d(S_2(r0_2(QueryFactory(this, 2), null), null, AppState.pagingConfig).f, -1),
                        JsonHelper.combineContext(E_2.b, j.c)
                    ),
                    0
                ),
                EntryTransform(2)
            )
        )
    }

    /**
     * GroupQueryFactory gets the name and code 2, and EntryTransform 13 finishes the chain.
     */
    fun loadGroup(name: String?): L_2<*> =
        L_2(
            g_2(
                e_2(
                    b_2(
                        Q_2.d(S_2(r0_2(GroupQueryFactory(this, name, 2), null), null, AppState.pagingConfig).f, -1),
                        JsonHelper.combineContext(E_2.b, j.c)
                    ),
                    0
                ),
                EntryTransform(13)
            )
        )


    /**
     * Selects rows with isWatchStarted set to 1, passing code 4 to EntryQueryCallable.
     */
    fun getWatchStarted(): t_2<*> {
        val query = x_2.a(1, "select * from m3UEntrys where isWatchStarted = ? ORDER BY id ASC")
        query.o(1, 1L)
        return (repository.database as n_2).e.b(arrayOf("m3UEntrys"), EntryQueryCallable(repository, query, 4))
    }

    /**
     * Binds 0 to both placeholders, so only rows that are flagged neither as series nor as movies
     * are returned; the callable receives code 10.
     */
    fun getLiveChannels(): t_2<*> {
        val query = x_2.a(2, "select * from m3UEntrys where isSeries = ? and isMovies = ? ORDER BY id ASC")
        val flag = 0L
        query.o(1, flag)
        query.o(2, flag)
        return (repository.database as n_2).e.b(arrayOf("m3UEntrys"), EntryQueryCallable(repository, query, 10))
    }


    /**
     * Selects rows with isMovies set to 1 in id order, passing code 7 to EntryQueryCallable.
     */
    fun getMovies(): t_2<*> {
        val query = x_2.a(1, "select * from m3UEntrys where isMovies = ? ORDER BY id ASC")
        query.o(1, 1L)
        return (repository.database as n_2).e.b(arrayOf("m3UEntrys"), EntryQueryCallable(repository, query, 7))
    }

}
