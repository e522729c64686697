/*
 * Pages the rows of a database query for the Paging library, with Int keys, turning each page of
 * rows into MyM3UEntry objects. Each load first registers invalidationObserver with the database,
 * then takes one of two paths. While lastIndex is still -1, the first load counts the rows, stores
 * the count and reads a page inside one transaction. Every later load reads a page through
 * queryPage, which puts the stored count in the same argument position. Both paths run on a
 * dispatcher built over the database's query executor and cached by queryDispatcher, and both hand
 * convertRows over as the row mapper. onTablesInvalidated is given to the observer as a callback
 * and calls invalidate(), so that pages later read through queryPage come back as
 * LoadResult.Invalid and getRefreshKey picks the key for the reload.
 */
package app.m3u.query

import android.database.Cursor
import android.util.Log
import Q1.x_2
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry
import com.raldelix.appfabflix.utils.converter.M3UEntryConverter
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The constructor takes the query and database to page, the table names, and variant. The table
 * names are used only to build invalidationObserver. variant picks the branch convertRows runs and
 * is read nowhere else. The query and database are kept as public vals because the static helpers
 * in the companion reach them through the source they are handed. lastIndex is the only mutable
 * state and is shared by every load on this instance, so two loads see the same stored count. Keys
 * are plain Ints carried in the LoadParams that each load forwards unchanged to A1.a_2.a.
 */
open class M3uEntryPagingSource(
    val query: app.invalidation.q,
    val database: app.invalidation.n_2,
    tables: Array<String>,
    val variant: Int
) : PagingSource<Int, MyM3UEntry>() {
    /**
     * The row count of query, read by the first load; -1 until then.
     */
    val lastIndex = AtomicInteger(-1)

    /**
     * Turns every row from the cursor's current position onward into a MyM3UEntry and returns them
     * in cursor order. It reaches the load paths as source::convertRows, passed to A1.a_2.a, so it
     * receives whatever cursor that call produces. It neither closes the cursor nor moves it back
     * to the start, which leaves both to the code that made the cursor. If any lookup or read
     * throws part-way, the list built so far is lost with the exception and nothing is returned to
     * the caller.
     */
    fun convertRows(cursor: Cursor): ArrayList<MyM3UEntry> {
        // The variant given to the constructor picks one branch per call. Values 1 to 8, and any
        // value not listed such as 0, 11 or -3, run inline copies of one mapping; 9 and 10 call
        // readEntries and readEntriesAlt. All eleven paths look up the same seventeen column
        // names, apply the same null tests and flag comparisons, and call the same setters and
        // converters. So the entries produced do not depend on which variant was chosen, only on
        // the cursor passed in.
        when (variant) {
            // Variant 1. The seventeen lookups run once per call, before the loop, so the work
            // done for each row is only reads by position and setter calls, however many rows the
            // cursor holds.
            1 -> {
                // The Int that x_2.l gives for a column name is what isNull, getString and getInt
                // receive below, so it serves as that column's position in this cursor. The names
                // have to match the result columns of the query exactly. Renaming a column in the
                // query means renaming it here, in each of the nine inline branches and in both
                // helpers, or that lookup no longer matches the query.
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                // The list is sized from getCount so it need not grow while filling: a 25-row
                // cursor gives a capacity of 25. With zero rows the loop body never runs and an
                // empty list is returned, not null.
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                // moveToNext advances one row and returns false once it passes the last row. It
                // starts from wherever the cursor currently stands, so a fresh cursor placed
                // before its first row yields every row, while a cursor already moved forward
                // yields only the rows after its position.
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    // A new entry is made for each row, so no value can carry over from the
                    // previous row, and each setter below runs once per row.
                    _item = MyM3UEntry()
                    // Text columns are tested with isNull first. An SQL NULL therefore becomes a
                    // Kotlin null in the entry rather than being read through getString.
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    // Flag columns are read as integers and compared with zero: 0 gives false,
                    // while 1, 2 or -1 all give true. Unlike the text columns they have no isNull
                    // check, so a NULL flag becomes whatever this Cursor's getInt returns for a
                    // null before the comparison.
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    // isEpgAvailable is set on its own here, and tvgEpgUrl is read further down
                    // without regard to it. Nothing in this mapping ties the two, so a row may
                    // carry a true flag with a null text or the other way round.
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    // categoryName and groupTitle are separate text columns with separate setters.
                    // Each keeps its own null, so an entry can have one set and the other null.
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    // The m3UEntry_name column feeds setM3UEntry_name. The temporaries' names,
                    // such as _tmpTitle_name here and _tmpTitle for the key below, do not follow
                    // the columns. When tracing a field, go by the column index and the setter.
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    // The m3UEntry column is read as text and passed through
                    // M3UEntryConverter.parseM3UEntry before it is set. A NULL column reaches the
                    // converter as null, so what the entry then holds for that field is decided by
                    // the converter.
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    // m3UEntrys is likewise a single text column, turned by parseM3UEntryList into
                    // the value for setM3UEntrys. The converter runs once per row, including rows
                    // where the column is NULL.
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    // The id column is read with getInt and no isNull check, and the entry is then
                    // appended, so the list keeps the order in which the query returned its rows.
                    // For example, a row with groupTitle NULL, isAdult 0, isSeries 1 and id 7
                    // yields groupTitle null, adult false, series true and id 7.
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                // This is reached once moveToNext reports no further row, so the cursor is left
                // past its last row for whoever reads or closes it next.
                return _result
            }
            // Variant 2 repeats variant 1 line for line: the same lookups, null tests, zero
            // comparisons and converters. Any change to how an entry is read must be made in all
            // nine inline branches and both helpers, or the variants start filling entries
            // differently.
            2 -> {
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                // The capacity from getCount is only a starting size. The final length is the
                // number of times moveToNext succeeds from the cursor's position at entry.
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    _item = MyM3UEntry()
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    // As in every branch, a stored 1 in isMarkedAsFavorite becomes
                    // setMarkedAsFavorite(true) and a stored 0 becomes false.
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                return _result
            }
            // Variant 3 has the same body as variant 1; only the number matched by the when
            // differs.
            3 -> {
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                // Each call builds a new list, so a page returned earlier is not affected by a
                // later call on another cursor.
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    _item = MyM3UEntry()
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    // isReplay goes to setReplay through the same zero comparison as the other
                    // flags: 0 gives false, any other integer gives true.
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                return _result
            }
            // Variant 4 has the same body as variant 1.
            4 -> {
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    _item = MyM3UEntry()
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    // isWatchStarted and isWatchFinished are read independently. Nothing here
                    // keeps them consistent, so a row can set both true or both false.
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                return _result
            }
            // Variant 5 has the same body as variant 1.
            5 -> {
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                // The id is looked up last and also read last for each row. In every branch,
                // lookups and reads follow the same column order.
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    _item = MyM3UEntry()
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                return _result
            }
            // Variant 6 has the same body as variant 1.
            6 -> {
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    _item = MyM3UEntry()
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    // isSeries and isMovies are also separate flags with no check between them, so
                    // both may come out true for one row.
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                return _result
            }
            // Variant 7 has the same body as variant 1.
            7 -> {
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                // The value of tvgEpgUrl is stored as the text read, with no parsing here, unlike
                // the two converter-backed columns below.
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    _item = MyM3UEntry()
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                return _result
            }
            // Variant 8 has the same body as variant 1.
            8 -> {
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    _item = MyM3UEntry()
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    // The converter is called for each row even when the column was NULL, so its
                    // handling of null decides that field for such rows.
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                return _result
            }
            // Variant 9 hands the cursor to readEntries and returns its list unchanged.
            9 -> return readEntries(cursor)
            // Variant 10 does the same through readEntriesAlt.
            10 -> return readEntriesAlt(cursor)
            else -> {
                // Any variant outside 1 to 10, zero and negative values included, lands here and
                // is read exactly like variant 1. An unexpected variant therefore still yields
                // fully filled entries rather than failing.
                val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
                val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
                val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
                val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
                val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
                val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
                val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
                val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
                val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
                val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
                val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
                val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
                val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
                val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
                val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
                val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
                val _cursorIndexOfId: Int = x_2.l(cursor, "id")
                val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: MyM3UEntry
                    _item = MyM3UEntry()
                    val _tmpM3UEntryId: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                        _tmpM3UEntryId = null
                    } else {
                        _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
                    }
                    _item.setM3UEntry_id(_tmpM3UEntryId)
                    val _tmpGroup_title: String?
                    if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroup_title = null
                    } else {
                        _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
                    }
                    _item.setGroupTitle(_tmpGroup_title)
                    val _tmpMarked_as_favorite: Boolean
                    val _tmp: Int
                    _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
                    _tmpMarked_as_favorite = _tmp != 0
                    _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
                    val _tmpWatch_started: Boolean
                    val _tmp_1: Int
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
                    _tmpWatch_started = _tmp_1 != 0
                    _item.setWatchStarted(_tmpWatch_started)
                    val _tmpReplay_1: Boolean
                    val _tmp_2: Int
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
                    _tmpReplay_1 = _tmp_2 != 0
                    _item.setReplay(_tmpReplay_1)
                    val _tmpWatch_finished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
                    _tmpWatch_finished = _tmp_3 != 0
                    _item.setWatchFinished(_tmpWatch_finished)
                    val _tmpSeries_1: Boolean
                    val _tmp_4: Int
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
                    _tmpSeries_1 = _tmp_4 != 0
                    _item.setSeries(_tmpSeries_1)
                    val _tmpMovies_1: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
                    _tmpMovies_1 = _tmp_5 != 0
                    _item.setMovies(_tmpMovies_1)
                    val _tmpEpg_available: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
                    _tmpEpg_available = _tmp_6 != 0
                    _item.setEpgAvailable(_tmpEpg_available)
                    val _tmpAdult: Boolean
                    val _tmp_7: Int
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
                    _tmpAdult = _tmp_7 != 0
                    _item.setAdult(_tmpAdult)
                    val _tmpCategory_name: String?
                    if (cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null
                    } else {
                        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
                    }
                    _item.setCategoryName(_tmpCategory_name)
                    val _tmpTitle_name: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                        _tmpTitle_name = null
                    } else {
                        _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
                    }
                    _item.setM3UEntry_name(_tmpTitle_name)
                    val _tmpTvg_epg_url: String?
                    if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                        _tmpTvg_epg_url = null
                    } else {
                        _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
                    }
                    _item.setTvgEpgUrl(_tmpTvg_epg_url)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
                    }
                    _item.setM3UEntry_key(_tmpTitle)
                    val _tmpTitle_ext: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                        _tmpTitle_ext = null
                    } else {
                        _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
                    }
                    _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
                    val _tmpAll_titles: String?
                    if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                        _tmpAll_titles = null
                    } else {
                        _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
                    }
                    _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
                    _item.setId(cursor.getInt(_cursorIndexOfId))
                    _result.add(_item)
                }
                return _result
            }
        }
    }

    /**
     * Reads every remaining row of the cursor into entries using the same seventeen columns, null
     * tests and converters as the inline branches of convertRows, and is reached only through
     * variant 9. Its one difference is that the id passes through a local _tmpId before setId,
     * which gives the same value as reading it straight into the setter.
     */
    private fun readEntries(cursor: Cursor): ArrayList<MyM3UEntry> {
        val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
        val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
        val _cursorIndexOfIsMarkedAsFavorite: Int = x_2.l(cursor, "isMarkedAsFavorite")
        val _cursorIndexOfIsWatchStarted: Int = x_2.l(cursor, "isWatchStarted")
        val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
        val _cursorIndexOfIsWatchFinished: Int = x_2.l(cursor, "isWatchFinished")
        val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
        val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
        val _cursorIndexOfIsEpgAvailable: Int = x_2.l(cursor, "isEpgAvailable")
        val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
        val _cursorIndexOfCategoryName: Int = x_2.l(cursor, "categoryName")
        val _cursorIndexOfM3UEntryName: Int = x_2.l(cursor, "m3UEntry_name")
        val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
        val _cursorIndexOfM3UEntryKey: Int = x_2.l(cursor, "m3UEntry_key")
        val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
        val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
        val _cursorIndexOfId: Int = x_2.l(cursor, "id")
        val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: MyM3UEntry
            _item = MyM3UEntry()
            val _tmpM3UEntryId: String?
            if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                _tmpM3UEntryId = null
            } else {
                _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
            }
            _item.setM3UEntry_id(_tmpM3UEntryId)
            val _tmpGroup_title: String?
            if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                _tmpGroup_title = null
            } else {
                _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
            }
            _item.setGroupTitle(_tmpGroup_title)
            val _tmpMarked_as_favorite: Boolean
            val _tmp: Int
            _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
            _tmpMarked_as_favorite = _tmp != 0
            _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
            val _tmpWatch_started: Boolean
            val _tmp_1: Int
            _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
            _tmpWatch_started = _tmp_1 != 0
            _item.setWatchStarted(_tmpWatch_started)
            val _tmpReplay: Boolean
            val _tmp_2: Int
            _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
            _tmpReplay = _tmp_2 != 0
            _item.setReplay(_tmpReplay)
            val _tmpWatch_finished: Boolean
            val _tmp_3: Int
            _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
            _tmpWatch_finished = _tmp_3 != 0
            _item.setWatchFinished(_tmpWatch_finished)
            val _tmpSeries: Boolean
            val _tmp_4: Int
            _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
            _tmpSeries = _tmp_4 != 0
            _item.setSeries(_tmpSeries)
            val _tmpMovies: Boolean
            val _tmp_5: Int
            _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
            _tmpMovies = _tmp_5 != 0
            _item.setMovies(_tmpMovies)
            val _tmpEpg_available: Boolean
            val _tmp_6: Int
            _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
            _tmpEpg_available = _tmp_6 != 0
            _item.setEpgAvailable(_tmpEpg_available)
            val _tmpAdult: Boolean
            val _tmp_7: Int
            _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
            _tmpAdult = _tmp_7 != 0
            _item.setAdult(_tmpAdult)
            val _tmpCategory_name: String?
            if (cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategory_name = null
            } else {
                _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
            }
            _item.setCategoryName(_tmpCategory_name)
            val _tmpTitle_name: String?
            if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                _tmpTitle_name = null
            } else {
                _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
            }
            _item.setM3UEntry_name(_tmpTitle_name)
            val _tmpTvg_epg_url: String?
            if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                _tmpTvg_epg_url = null
            } else {
                _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
            }
            _item.setTvgEpgUrl(_tmpTvg_epg_url)
            val _tmpTitle: String?
            if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                _tmpTitle = null
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
            }
            _item.setM3UEntry_key(_tmpTitle)
            val _tmpTitle_ext: String?
            if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                _tmpTitle_ext = null
            } else {
                _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
            }
            _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
            val _tmpAll_titles: String?
            if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                _tmpAll_titles = null
            } else {
                _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
            }
            _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
            // The id is copied into a local before being set. For an id of 42 the entry gets 42
            // either way, so this step does not change the result.
            val _tmpId: Int
            _tmpId = cursor.getInt(_cursorIndexOfId)
            _item.setId(_tmpId)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Gives the same reading as readEntries and is reached only through variant 10. Its lookups
     * are split over two lines in places, which changes only the layout, not which columns are
     * read or how.
     */
    private fun readEntriesAlt(cursor: Cursor): ArrayList<MyM3UEntry> {
        val _cursorIndexOfM3UEntryId: Int = x_2.l(cursor, "m3UEntry_id")
        val _cursorIndexOfGroupTitle: Int = x_2.l(cursor, "groupTitle")
        val _cursorIndexOfIsMarkedAsFavorite: Int =
            x_2.l(cursor, "isMarkedAsFavorite")
        val _cursorIndexOfIsWatchStarted: Int =
            x_2.l(cursor, "isWatchStarted")
        val _cursorIndexOfIsReplay: Int = x_2.l(cursor, "isReplay")
        val _cursorIndexOfIsWatchFinished: Int =
            x_2.l(cursor, "isWatchFinished")
        val _cursorIndexOfIsSeries: Int = x_2.l(cursor, "isSeries")
        val _cursorIndexOfIsMovies: Int = x_2.l(cursor, "isMovies")
        val _cursorIndexOfIsEpgAvailable: Int =
            x_2.l(cursor, "isEpgAvailable")
        val _cursorIndexOfIsAdult: Int = x_2.l(cursor, "isAdult")
        val _cursorIndexOfCategoryName: Int =
            x_2.l(cursor, "categoryName")
        val _cursorIndexOfM3UEntryName: Int =
            x_2.l(cursor, "m3UEntry_name")
        val _cursorIndexOfTvgEpgUrl: Int = x_2.l(cursor, "tvgEpgUrl")
        val _cursorIndexOfM3UEntryKey: Int =
            x_2.l(cursor, "m3UEntry_key")
        val _cursorIndexOfM3UEntry: Int = x_2.l(cursor, "m3UEntry")
        val _cursorIndexOfM3UEntrys: Int = x_2.l(cursor, "m3UEntrys")
        val _cursorIndexOfId: Int = x_2.l(cursor, "id")
        // As in the other paths, the capacity comes from getCount and an empty cursor gives an
        // empty list.
        val _result: ArrayList<MyM3UEntry> = ArrayList<MyM3UEntry>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: MyM3UEntry
            _item = MyM3UEntry()
            val _tmpM3UEntryId: String?
            if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                _tmpM3UEntryId = null
            } else {
                _tmpM3UEntryId = cursor.getString(_cursorIndexOfM3UEntryId)
            }
            _item.setM3UEntry_id(_tmpM3UEntryId)
            val _tmpGroup_title: String?
            if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                _tmpGroup_title = null
            } else {
                _tmpGroup_title = cursor.getString(_cursorIndexOfGroupTitle)
            }
            _item.setGroupTitle(_tmpGroup_title)
            val _tmpMarked_as_favorite: Boolean
            val _tmp: Int
            _tmp = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite)
            _tmpMarked_as_favorite = _tmp != 0
            _item.setMarkedAsFavorite(_tmpMarked_as_favorite)
            val _tmpWatch_started: Boolean
            val _tmp_1: Int
            _tmp_1 = cursor.getInt(_cursorIndexOfIsWatchStarted)
            _tmpWatch_started = _tmp_1 != 0
            _item.setWatchStarted(_tmpWatch_started)
            val _tmpReplay: Boolean
            val _tmp_2: Int
            _tmp_2 = cursor.getInt(_cursorIndexOfIsReplay)
            _tmpReplay = _tmp_2 != 0
            _item.setReplay(_tmpReplay)
            val _tmpWatch_finished: Boolean
            val _tmp_3: Int
            _tmp_3 = cursor.getInt(_cursorIndexOfIsWatchFinished)
            _tmpWatch_finished = _tmp_3 != 0
            _item.setWatchFinished(_tmpWatch_finished)
            val _tmpSeries: Boolean
            val _tmp_4: Int
            _tmp_4 = cursor.getInt(_cursorIndexOfIsSeries)
            _tmpSeries = _tmp_4 != 0
            _item.setSeries(_tmpSeries)
            val _tmpMovies: Boolean
            val _tmp_5: Int
            _tmp_5 = cursor.getInt(_cursorIndexOfIsMovies)
            _tmpMovies = _tmp_5 != 0
            _item.setMovies(_tmpMovies)
            val _tmpEpg_available: Boolean
            val _tmp_6: Int
            _tmp_6 = cursor.getInt(_cursorIndexOfIsEpgAvailable)
            _tmpEpg_available = _tmp_6 != 0
            _item.setEpgAvailable(_tmpEpg_available)
            val _tmpAdult: Boolean
            val _tmp_7: Int
            _tmp_7 = cursor.getInt(_cursorIndexOfIsAdult)
            _tmpAdult = _tmp_7 != 0
            _item.setAdult(_tmpAdult)
            val _tmpCategory_name: String?
            if (cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategory_name = null
            } else {
                _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName)
            }
            _item.setCategoryName(_tmpCategory_name)
            val _tmpTitle_name: String?
            if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                _tmpTitle_name = null
            } else {
                _tmpTitle_name = cursor.getString(_cursorIndexOfM3UEntryName)
            }
            _item.setM3UEntry_name(_tmpTitle_name)
            val _tmpTvg_epg_url: String?
            if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                _tmpTvg_epg_url = null
            } else {
                _tmpTvg_epg_url = cursor.getString(_cursorIndexOfTvgEpgUrl)
            }
            _item.setTvgEpgUrl(_tmpTvg_epg_url)
            val _tmpTitle: String?
            if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                _tmpTitle = null
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfM3UEntryKey)
            }
            _item.setM3UEntry_key(_tmpTitle)
            val _tmpTitle_ext: String?
            if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                _tmpTitle_ext = null
            } else {
                _tmpTitle_ext = cursor.getString(_cursorIndexOfM3UEntry)
            }
            _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpTitle_ext))
            val _tmpAll_titles: String?
            if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                _tmpAll_titles = null
            } else {
                _tmpAll_titles = cursor.getString(_cursorIndexOfM3UEntrys)
            }
            _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpAll_titles))
            val _tmpId: Int
            _tmpId = cursor.getInt(_cursorIndexOfId)
            _item.setId(_tmpId)
            _result.add(_item)
        }
        return _result
    }

    /**
     * The table names given to the constructor are handed over here and kept nowhere else in
     * this class. The observer is registered on the database by the first load.
     */
    val invalidationObserver = A1.b_2(tables, ::onTablesInvalidated)

    /**
     * Returning true lets the Paging library answer a scroll past its jump threshold by reloading
     * at the key from getRefreshKey, instead of loading every page in between. That reload depends
     * on getRefreshKey giving a usable key.
     */
    override val jumpingSupported: Boolean
        get() = true

    /**
     * This function is the callback handed to A1.b_2 when invalidationObserver is built.
     * invalidate() marks this source invalid for the Paging library. After that, pages read
     * through queryPage are replaced by LoadResult.Invalid.
     */
    fun onTablesInvalidated() {
        // invalidate() runs first and on every call. Logging is checked only after it.
        invalidate()
        // invalid has just been set by invalidate(), so whether this block runs depends on whether
        // debug logging is enabled for the tag Paging.
        if (invalid && Log.isLoggable("Paging", Log.DEBUG)) {
            // The message is built but never written to the log
            val message = "Invalidated PagingSource $this"
        }
    }

    /**
     * The first load counts the rows and reads the first page in one transaction; later loads
     * read one page at the offset of their key.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyM3UEntry> {
        // This runs at the start of every load, in the caller's context, before either path
        // touches the query, with the same database the pages are read from.
        invalidationObserver.registerIfNecessary(database)
        // While lastIndex is still -1, no count has been stored, so the transaction path runs.
        // That path stores the count before reading, so each load after it takes
        // loadOnQueryDispatcher. Example: the first load stores 250, and the next load sees 250
        // rather than -1 and does not count again.
        val result = if (lastIndex.get() == -1) runInTransaction(this, params) else loadOnQueryDispatcher(params)
        // Both paths are typed Any?, so the result is cast back here. A null result would throw at
        // this cast. The type arguments cannot be checked at run time, which is what the Suppress
        // annotation covers.
        return result as LoadResult<Int, MyM3UEntry>
    }

    /** Reloads around the last position read, half an initial page before it. */
    override fun getRefreshKey(state: PagingState<Int, MyM3UEntry>): Int? {
        // Before any item has been accessed there is no anchor, so null is returned as the refresh
        // key and the Paging library decides where the reload starts.
        val anchorPosition = state.anchorPosition ?: return null
        // Half the initial load size, by integer division, is subtracted from the anchor, and the
        // result is clamped at 0 so the key is never negative. Example: anchor 100 with
        // initialLoadSize 60 gives 100 - 30 = 70. Anchor 10 gives -20, which is raised to 0. An
        // initialLoadSize of 45 halves to 22.
        return maxOf(0, anchorPosition - state.config.initialLoadSize / 2)
    }

    companion object {
        /**
         * Loads one page at the given offset through A1.a_2.a, passing the query, the database and
         * convertRows as the row mapper. The order of steps matters. First the query runs, then
         * the invalidation tracker refreshes, and only then is the invalid flag read. Reading the
         * flag last means anything that set it during the load or the refresh replaces the page.
         */
        @JvmStatic
        fun queryPage(source: M3uEntryPagingSource, params: LoadParams<Int>, offset: Int): LoadResult<Int, MyM3UEntry> = A1.a_2.a(
            params, source.query, source.database, offset, source::convertRows
        ).let {
            // The refresh happens after the page has been read and before the invalid check,
            // whether or not the page is later discarded.
            source.database.e.g()
            // When the source is invalid, the page already built is thrown away and Invalid is
            // returned in its place. Otherwise the page from the query is returned unchanged.
            if (source.invalid) LoadResult.Invalid() else it
        }

        /**
         * Runs the first load as one database transaction on the query dispatcher: the row count
         * is read and kept in lastIndex, then the first page is read with it.
         */
        @JvmStatic
        suspend fun runInTransaction(source: M3uEntryPagingSource, params: LoadParams<Int>): Any? {
            // The first load takes the database from the source and does all its database work
            // below on the query dispatcher, so counting and reading happen on that executor's
            // threads rather than the caller's.
            val db = source.database
            // withContext suspends the load until the block has finished on the executor, then
            // resumes it with the block's value, which is the page.
            return withContext(source.queryDispatcher()) {
                // The count and the page are read inside one Callable given to
                // db.runInTransaction, and the Callable's value, the page, is what the transaction
                // call returns.
                db.runInTransaction(Callable {
                    // The row count is read first because it is the value passed to A1.a_2.a
                    // below.
                    val count = A1.a_2.count(source.query, db)
                    // The count is stored before the page read. If the page read then throws,
                    // lastIndex already holds the count, and the next load goes through
                    // loadOnQueryDispatcher instead of repeating this step. The AtomicInteger
                    // lives in memory and is not undone along with any database work.
                    source.lastIndex.set(count)
                    // The count goes into the same argument position where queryPage passes
                    // lastIndex. The page is returned as is, without the invalid check that
                    // queryPage applies.
                    A1.a_2.a(params, source.query, db, count, source::convertRows)
                })
            }
        }
    }

    /**
     * The dispatcher built over the database's query executor. It is kept in the database's
     * backing field map under the key "QueryDispatcher", so later loads on the same database reuse
     * it rather than wrapping the executor again.
     */
    fun queryDispatcher(): CoroutineDispatcher {
        val backingFieldMap = database.backingFieldMap
        // Only the first load on a database finds no entry. Every later call takes the stored
        // dispatcher, even if the executor has changed since it was wrapped.
        var dispatcher = backingFieldMap["QueryDispatcher"]
        if (dispatcher == null) {
            // asCoroutineDispatcher wraps the query executor so that withContext can run blocks on
            // it by submitting them to that executor.
            dispatcher = database.queryExecutor.asCoroutineDispatcher()
            // The dispatcher is stored under the same key that was just read, so the next call
            // finds it and skips the wrapping.
            backingFieldMap["QueryDispatcher"] = dispatcher
        }
        // Anything other than a CoroutineDispatcher stored under this key would fail here with a
        // ClassCastException.
        return dispatcher as CoroutineDispatcher
    }

    /**
     * Reads the page at the key of params on the query dispatcher, with the row count kept by
     * the first load.
     */
    suspend fun loadOnQueryDispatcher(params: LoadParams<Int>): Any? {
        // Later loads pass this source, the params and the count stored by the first load to
        // queryPage on the query dispatcher. Unlike the first load, there is no transaction around
        // the read, and the invalid check in queryPage applies.
        return withContext(queryDispatcher()) { queryPage(this@M3uEntryPagingSource, params, lastIndex.get()) }
    }
}
