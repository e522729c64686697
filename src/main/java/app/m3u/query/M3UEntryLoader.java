/*
 * Runs a prepared query against the owner's database and turns the cursor rows into a new list,
 * with the row shape chosen by an integer id fixed at construction. call() switches on that id.
 * Ids 0 and 1 collect the value at column position 0 of each row as a String. Ids 2 through 11,
 * and any other value, resolve seventeen named columns once and then map every row onto a fresh
 * MyM3UEntry. Each branch closes its cursor in a finally block, whether mapping succeeds or
 * throws, and finalize() calls t() on the same statement for every id.
 */
package app.m3u.query;

import Q1.x_2;

import Z1.e_2;

import android.database.Cursor;

import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.utils.converter.M3UEntryConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.invalidation.n_2;
import app.invalidation.q;

// One loader per query: ids 0 and 1 read a single string column, every other id maps the rows to MyM3UEntry.
public final class M3UEntryLoader implements Callable<Object> {
    /**
     * Selects the branch in both call() and finalize(). Values 0 and 1 give a list of strings. The
     * values 2 through 11 and every other int, negatives included, reach the full-row mapping,
     * because the default branch catches whatever the cases do not name. For example, classId 12
     * or -1 runs exactly the same code as 2.
     */
    public final int classId;
    /**
     * Supplies the database through its database field. Every branch of call() casts that field to
     * n_2 before passing it, with the statement, to e_2.w. The cast happens on each call, so a
     * value of another type throws ClassCastException at that point. That is before any cursor
     * exists, so no try block is involved yet.
     */
    public final M3UEntryDaoImpl owner;
    /**
     * The query object handed to e_2.w on every call and the target of t() in finalize(). The
     * loader holds this one reference for its whole life and nothing in this class replaces it, so
     * repeated calls to call() all run against the same object.
     */
    public final q statement;

    /**
     * Stores the three values without checking them. A null owner only surfaces when call() reads
     * owner.database. An id outside 0 to 11 is not rejected; it is routed to the default branch.
     * Because all three fields are public and final, the branch and the query are fixed from here
     * on and readable by any holder of the loader.
     */
    public M3UEntryLoader(M3UEntryDaoImpl owner, q _statement, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.statement = _statement;
    }

    // Releases the query statement once the loader is collected.
    @Override
    public final void finalize() {
        // Every case, the default included, makes the same single call to t() on statement and
        // returns, so classId has no effect in this method. The JVM runs finalize() at most once
        // per object, at a time of its choosing, and may never run it. Nothing in call() can
        // therefore rely on t() having run or not.
        switch (this.classId) {
            case 0:
                this.statement.t();
                return;
            case 1:
                this.statement.t();
                return;
            case 2:
                this.statement.t();
                return;
            case 3:
                this.statement.t();
                return;
            case 4:
                this.statement.t();
                return;
            case 5:
                this.statement.t();
                return;
            case 6:
                this.statement.t();
                return;
            case 7:
                this.statement.t();
                return;
            case 8:
                this.statement.t();
                return;
            case 9:
                this.statement.t();
                return;
            case 10:
                this.statement.t();
                return;
            case 11:
                this.statement.t();
                return;
            // Reached for any id other than 0 through 11, mirroring the default branch of call(),
            // so both methods treat unknown ids the same way.
            default:
                this.statement.t();
                return;
        }
    }

    /**
     * Opens a cursor from the owner's database and the statement, walks it row by row and returns
     * a new ArrayList. The list is raw and typed only as Object through Callable. A caller must
     * cast it to a list of String for ids 0 and 1, or to a list of MyM3UEntry for any other id.
     * Every branch returns from inside its try, so no case falls through into the next one.
     */
    @Override
    public final Object call() {
        // Each case is a braced block with its own cursor variable and locals. That is why the
        // same names can be declared again in every case without clashing, and why a change in one
        // block never leaks into another.
        switch (this.classId) {
            // Builds a list holding one String per row, taken from column position 0 whatever that
            // column is named. For example, rows whose first column holds "a", NULL and "b"
            // produce the three-element list a, null, b in cursor order. The null is kept as an
            // element, not skipped.
            case 0: {
                // The cursor is obtained before the try. If e_2.w throws, there is no cursor to
                // close and the finally below is never entered. Once this line returns, the
                // finally guarantees close() runs on every exit from the block, normal or
                // exceptional.
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    // getCount() only sets the initial capacity; the list's size comes from the
                    // loop. With 3 rows the backing array starts at 3 and is never enlarged. With
                    // 0 rows the loop body is skipped and an empty list is returned, not null.
                    ArrayList _result = new ArrayList(cursor.getCount());
                    // moveToNext() starts from the position before the first row, so its first
                    // call lands on the first row. The call after the last row returns false and
                    // ends the loop without reading past the end. Each pass therefore sees exactly
                    // one row.
                    while (cursor.moveToNext()) {
                        final String _item;
                        // The explicit null test keeps a SQL NULL distinct from any text the
                        // cursor could give for that column. The row contributes a real null
                        // element instead of a string.
                        if (cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = cursor.getString(0);
                        }
                        // Duplicates are kept, because every pass adds exactly one element. Two
                        // rows with the same text give two equal entries, and the list length
                        // equals the number of rows visited.
                        _result.add(_item);
                    }
                    // The returned list holds String objects already read from the cursor. Closing
                    // the cursor in the finally block afterwards does not change what the caller
                    // receives.
                    return _result;
                } finally {
                    // Runs both on the normal return and when any cursor call above throws. A
                    // failing read still releases the cursor before the exception propagates out
                    // of call().
                    cursor.close();
                }
            }
            // Runs the same code as id 0, so for a given statement both ids return identical
            // lists. Any difference a caller sees between the two ids comes from the statement the
            // loader was built with, not from this branch.
            case 1: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    // As in id 0, capacity follows the row count, and an empty cursor yields an
                    // empty list, never null.
                    ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String _item;
                        // A NULL in column 0 becomes a null element here too. Code that iterates
                        // the result must expect nulls mixed in among the strings.
                        if (cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Pairs with the cursor acquired at the top of this case. Without it, the
                    // cursor would stay open after every call, including calls that end in an
                    // exception.
                    cursor.close();
                }
            }
            // Maps each row to a new MyM3UEntry. Seventeen column positions are first obtained
            // from x_2.l, one per column name. Every row then gets string columns read with a null
            // test, eight flags read through getInt, two text columns passed through
            // M3UEntryConverter, and the id read as an int. Unlike ids 0 and 1, no column is
            // addressed by a literal position.
            case 2: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    // All seventeen positions are computed once, before the loop, and reused for
                    // every row. They sit inside the try, so if any of these calls throws, the
                    // finally block still closes the cursor.
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    // The ints from these calls are used only as arguments to isNull, getString
                    // and getInt below. Each one must therefore be a position the cursor accepts
                    // for the rows it returns.
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    // Same sizing as the string branches: capacity equals the row count, and a
                    // query with no rows returns an empty list after the position lookups have
                    // run.
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        // Creates a fresh object for every row. No MyM3UEntry is reused, so each
                        // list element is independent, and setting a value on one never touches
                        // another. Fields are filled one at a time in the order below. If any read
                        // or setter throws midway, the half-filled item is dropped along with the
                        // whole list.
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        // String columns all follow this pattern: NULL maps to null, anything else
                        // to getString, and the result goes unchanged to the matching setter. The
                        // same holds for groupTitle, categoryName, m3UEntry_name, tvgEpgUrl and
                        // m3UEntry_key below.
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        // Flags are stored as integers and read without a null test; any nonzero
                        // value means true. For example, 1 gives true and 0 gives false. A stored
                        // 2 or -1 also gives true, because only the comparison with 0 decides.
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        // The same != 0 rule covers all eight flag columns, from
                        // isMarkedAsFavorite through isAdult. A flag column holding 5 is read
                        // exactly like one holding 1.
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        // The m3UEntry text, null included, is passed to
                        // M3UEntryConverter.parseM3UEntry, and only the converter's result reaches
                        // the item. What that converter returns or throws for null or malformed
                        // text is what this row receives, or what ends the call.
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        // m3UEntrys goes through parseM3UEntryList the same way. If it throws, the
                        // loop stops after earlier rows were already added, but that list is never
                        // returned. The exception leaves the try, and only the cursor close runs.
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        // The id is read with getInt and no null test. Unlike the string columns,
                        // it is never mapped to null; the setter receives whatever int the cursor
                        // gives.
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    // Rows appear in cursor order, one element per row. Duplicate data produces
                    // separate MyM3UEntry objects with equal values rather than being merged.
                    return _result;
                } finally {
                    // Closes the cursor after every item is built. The items hold values already
                    // read out, so they stay usable after this point.
                    cursor.close();
                }
            }
            // Id 3 repeats the full-row mapping of id 2 line for line. A change to how one column
            // is read has to be made in every mapping branch to keep their results alike: ids 2
            // through 11 and the default.
            case 3: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    // Sized from getCount() only after the seventeen lookups above, so a query
                    // with no rows still pays for those lookups before returning its empty list.
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Identical mapping again. For example, a row with isSeries 1, isMovies 0 and a NULL
            // categoryName yields an item set to series true, movies false and category name null.
            case 4: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        // A NULL m3UEntry column still reaches the converter, as null. The null
                        // test only decides which string is passed, not whether the converter
                        // runs, so the converter is called once per row without exception.
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping. With an empty result, the seventeen position lookups still run, since
            // they come before the loop whether or not any row exists. The list that comes back is
            // empty.
            case 5: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping. Both converters run for every row, so their combined cost is paid once
            // per row on whatever thread invokes call().
            case 6: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping. A row with id 42 and a NULL m3UEntry_id gives an item whose setId
            // received 42 and whose setM3UEntry_id received null. The int column is never
            // null-mapped, while the string column is.
            case 7: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping. If the query result lacks one of the seventeen names, the outcome is
            // decided by the x_2.l call for that name before the loop, not by the per-row reads.
            case 8: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping. Two rows give a list of size 2 holding two distinct MyM3UEntry
            // objects, because a new item is created on every pass of the loop.
            case 9: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping. The isEpgAvailable flag, for instance, comes out true for a stored 1
            // and false for a stored 0, with no separate branch for NULL.
            case 10: {
                Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping as ids 2 through 10.
            case 11: {
                // The cursor is declared final here and in the default branch only. This changes
                // nothing at run time, because no branch ever reassigns its cursor.
                final Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            // Any id not named above, such as 12 or -1, lands here and gets the full-row mapping.
            // Unknown ids are not rejected; they are treated like 2 through 11.
            default: {
                final Cursor cursor = e_2.w((n_2) this.owner.database, this.statement);
                try {
                    // As in the other mapping branches, the positions are resolved inside the try,
                    // so a failure in any lookup still closes the cursor through the finally
                    // block.
                    final int _cursorIndexOfM3UEntryId = x_2.l(cursor, "m3UEntry_id");
                    final int _cursorIndexOfGroupTitle = x_2.l(cursor, "groupTitle");
                    final int _cursorIndexOfIsMarkedAsFavorite = x_2.l(cursor, "isMarkedAsFavorite");
                    final int _cursorIndexOfIsWatchStarted = x_2.l(cursor, "isWatchStarted");
                    final int _cursorIndexOfIsReplay = x_2.l(cursor, "isReplay");
                    final int _cursorIndexOfIsWatchFinished = x_2.l(cursor, "isWatchFinished");
                    final int _cursorIndexOfIsSeries = x_2.l(cursor, "isSeries");
                    final int _cursorIndexOfIsMovies = x_2.l(cursor, "isMovies");
                    final int _cursorIndexOfIsEpgAvailable = x_2.l(cursor, "isEpgAvailable");
                    final int _cursorIndexOfIsAdult = x_2.l(cursor, "isAdult");
                    final int _cursorIndexOfCategoryName = x_2.l(cursor, "categoryName");
                    final int _cursorIndexOfM3UEntryName = x_2.l(cursor, "m3UEntry_name");
                    final int _cursorIndexOfTvgEpgUrl = x_2.l(cursor, "tvgEpgUrl");
                    final int _cursorIndexOfM3UEntryKey = x_2.l(cursor, "m3UEntry_key");
                    final int _cursorIndexOfM3UEntry = x_2.l(cursor, "m3UEntry");
                    final int _cursorIndexOfM3UEntrys = x_2.l(cursor, "m3UEntrys");
                    final int _cursorIndexOfId = x_2.l(cursor, "id");
                    final ArrayList _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final MyM3UEntry _item;
                        _item = new MyM3UEntry();
                        final String _tmpM3UEntry_id;
                        if (cursor.isNull(_cursorIndexOfM3UEntryId)) {
                            _tmpM3UEntry_id = null;
                        } else {
                            _tmpM3UEntry_id = cursor.getString(_cursorIndexOfM3UEntryId);
                        }
                        _item.setM3UEntry_id(_tmpM3UEntry_id);
                        final String _tmpGroupTitle;
                        if (cursor.isNull(_cursorIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = cursor.getString(_cursorIndexOfGroupTitle);
                        }
                        _item.setGroupTitle(_tmpGroupTitle);
                        final boolean _tmpIsMarkedAsFavorite;
                        _tmpIsMarkedAsFavorite = cursor.getInt(_cursorIndexOfIsMarkedAsFavorite) != 0;
                        _item.setMarkedAsFavorite(_tmpIsMarkedAsFavorite);
                        final boolean _tmpIsWatchStarted;
                        _tmpIsWatchStarted = cursor.getInt(_cursorIndexOfIsWatchStarted) != 0;
                        _item.setWatchStarted(_tmpIsWatchStarted);
                        final boolean _tmpIsReplay;
                        _tmpIsReplay = cursor.getInt(_cursorIndexOfIsReplay) != 0;
                        _item.setReplay(_tmpIsReplay);
                        final boolean _tmpIsWatchFinished;
                        _tmpIsWatchFinished = cursor.getInt(_cursorIndexOfIsWatchFinished) != 0;
                        _item.setWatchFinished(_tmpIsWatchFinished);
                        final boolean _tmpIsSeries;
                        _tmpIsSeries = cursor.getInt(_cursorIndexOfIsSeries) != 0;
                        _item.setSeries(_tmpIsSeries);
                        final boolean _tmpIsMovies;
                        _tmpIsMovies = cursor.getInt(_cursorIndexOfIsMovies) != 0;
                        _item.setMovies(_tmpIsMovies);
                        final boolean _tmpIsEpgAvailable;
                        _tmpIsEpgAvailable = cursor.getInt(_cursorIndexOfIsEpgAvailable) != 0;
                        _item.setEpgAvailable(_tmpIsEpgAvailable);
                        final boolean _tmpIsAdult;
                        _tmpIsAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                        _item.setAdult(_tmpIsAdult);
                        final String _tmpCategoryName;
                        if (cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpM3UEntry_name;
                        if (cursor.isNull(_cursorIndexOfM3UEntryName)) {
                            _tmpM3UEntry_name = null;
                        } else {
                            _tmpM3UEntry_name = cursor.getString(_cursorIndexOfM3UEntryName);
                        }
                        _item.setM3UEntry_name(_tmpM3UEntry_name);
                        final String _tmpTvgEpgUrl;
                        if (cursor.isNull(_cursorIndexOfTvgEpgUrl)) {
                            _tmpTvgEpgUrl = null;
                        } else {
                            _tmpTvgEpgUrl = cursor.getString(_cursorIndexOfTvgEpgUrl);
                        }
                        _item.setTvgEpgUrl(_tmpTvgEpgUrl);
                        final String _tmpM3UEntry_key;
                        if (cursor.isNull(_cursorIndexOfM3UEntryKey)) {
                            _tmpM3UEntry_key = null;
                        } else {
                            _tmpM3UEntry_key = cursor.getString(_cursorIndexOfM3UEntryKey);
                        }
                        _item.setM3UEntry_key(_tmpM3UEntry_key);
                        final String _tmpM3UEntry;
                        if (cursor.isNull(_cursorIndexOfM3UEntry)) {
                            _tmpM3UEntry = null;
                        } else {
                            _tmpM3UEntry = cursor.getString(_cursorIndexOfM3UEntry);
                        }
                        _item.setM3UEntry(M3UEntryConverter.parseM3UEntry(_tmpM3UEntry));
                        final String _tmpM3UEntrys;
                        if (cursor.isNull(_cursorIndexOfM3UEntrys)) {
                            _tmpM3UEntrys = null;
                        } else {
                            _tmpM3UEntrys = cursor.getString(_cursorIndexOfM3UEntrys);
                        }
                        _item.setM3UEntrys(M3UEntryConverter.parseM3UEntryList(_tmpM3UEntrys));
                        // Set last on each item, after both converters have run. A converter
                        // exception therefore stops the row before its id is read, and the row is
                        // never added.
                        _item.setId(cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    // The default branch returns just like the numbered ones. No code follows the
                    // switch, so every path through call() ends in one of these returns or in an
                    // exception.
                    return _result;
                } finally {
                    // The last close in the method. Every branch, including this one, opens and
                    // releases its own cursor, so no cursor is shared between calls to call().
                    cursor.close();
                }
            }
        }
    }
}
