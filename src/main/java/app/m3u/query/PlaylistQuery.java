/*
 * Runs one prepared SQL statement against the playlist database and turns the cursor rows into
 * MyPlaylistItem objects, serving as the computation behind a LiveQuery. queryKind picks the
 * branch in call. Kind 3 returns only the first row, or null, while every other kind returns an
 * ArrayList of all rows in cursor order. Every branch maps the same nine columns in the same way
 * and closes its cursor in finally. The statement is not released after a call, so each
 * invalidation can rerun it; finalize releases it when the object is collected.
 */
package app.m3u.query;

import app.dbutil.CursorUtil;

import android.database.Cursor;

import app.invalidation.BaseDatabase;
import app.invalidation.SqlQuery;
import app.playlist2.ItemListFragment;

import com.raldelix.appfabflix.mvp.entity.MyPlaylistItem;
import com.raldelix.appfabflix.utils.converter.PlaylistItemConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PlaylistQuery implements Callable
{
  /**
   * Selects the branch in call. PlaylistManager passes 0, 1, 2 and 4 here, and only 3 yields a
   * single item instead of a list.
   */
  public final int queryKind;
  /**
   * Supplies the database that each call queries, through its database field.
   */
  public final PlaylistStore store;

  /**
   * Arrives already bound by the caller. This object owns it from then on and releases it only in
   * finalize.
   */
  public final SqlQuery statement;

  public PlaylistQuery(PlaylistStore store, SqlQuery value, int queryKind)
  {
    this.queryKind = queryKind;
    this.store = store;
    statement = value;
  }

  @Override
  public final void finalize() {
    // Every kind releases the statement the same way. Case 3 has no body and drops out of the
    // switch to the release that follows.
    switch (queryKind) {
      default:
        statement.release();
        return;
      case 0:
        statement.release();
        return;
      case 1:
        statement.release();
        return;
      case 2:
        statement.release();
        return;
      case 3:
    }
    statement.release();
  }

  @Override
  public final Object call()
  {
    switch (queryKind)
    {
      default: {
        // Reached by kind 4, the neither-movie-nor-series query, and by any other value not
        // listed. ItemListFragment.query runs the bound statement on the store's database and
        // returns a cursor.
        final Cursor cursor = ItemListFragment.query((BaseDatabase) store.database, statement);
        try {
          // Each column index is looked up once, before the loop, so every row then costs only
          // indexed reads.
          final int idIndex = CursorUtil.columnIndex(cursor, "playlist_items_id");
          final int nameIndex = CursorUtil.columnIndex(cursor, "playlist_items_name");
          final int keyIndex = CursorUtil.columnIndex(cursor, "playlist_items_key");
          final int favoriteIndex = CursorUtil.columnIndex(cursor, "isFavorite");
          final int moviesIndex = CursorUtil.columnIndex(cursor, "isMovies");
          final int seriesIndex = CursorUtil.columnIndex(cursor, "isSeries");
          final int itemIndex = CursorUtil.columnIndex(cursor, "playlistItem");
          final int itemsIndex = CursorUtil.columnIndex(cursor, "playlistItems");
          final int rowIdIndex = CursorUtil.columnIndex(cursor, "id");
          // Sized to the row count so adding each row never grows the list. An empty result gives
          // an empty list, never null.
          final ArrayList<MyPlaylistItem> result = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final MyPlaylistItem myPlaylistItem = new MyPlaylistItem();
            String playlistItemId;
            // Nullable text columns keep SQL NULL as Java null instead of turning it into an empty
            // string.
            if (cursor.isNull(idIndex)) {
              playlistItemId = null;
            }
            else {
              playlistItemId = cursor.getString(idIndex);
            }
            myPlaylistItem.setPlaylistItem_id(playlistItemId);
            String playlistItemName;
            if (cursor.isNull(nameIndex)) {
              playlistItemName = null;
            }
            else {
              playlistItemName = cursor.getString(nameIndex);
            }
            myPlaylistItem.setPlaylistItem_name(playlistItemName);
            String playlistItemKey;
            if (cursor.isNull(keyIndex)) {
              playlistItemKey = null;
            }
            else {
              playlistItemKey = cursor.getString(keyIndex);
            }
            myPlaylistItem.setPlaylistItem_key(playlistItemKey);
            boolean favorite;
            // Flags are stored as integers: 0 maps to false, and any other value, such as 1, maps
            // to true.
            if (cursor.getInt(favoriteIndex) != 0) {
              favorite = true;
            }
            else {
              favorite = false;
            }
            myPlaylistItem.setFavorite(favorite);
            boolean movies;
            if (cursor.getInt(moviesIndex) != 0) {
              movies = true;
            }
            else {
              movies = false;
            }
            myPlaylistItem.setMovies(movies);
            boolean series;
            if (cursor.getInt(seriesIndex) != 0) {
              series = true;
            }
            else {
              series = false;
            }
            myPlaylistItem.setSeries(series);
            String itemJson;
            if (cursor.isNull(itemIndex)) {
              itemJson = null;
            }
            else {
              itemJson = cursor.getString(itemIndex);
            }
            // The playlistItem column holds text that PlaylistItemConverter turns back into an
            // object. A NULL column reaches the converter as null.
            myPlaylistItem.setPlaylistItem(PlaylistItemConverter.parsePlaylistItem(itemJson));
            String itemsJson;
            if (cursor.isNull(itemsIndex)) {
              itemsJson = null;
            }
            else {
              itemsJson = cursor.getString(itemsIndex);
            }
            myPlaylistItem.setPlaylistItems(PlaylistItemConverter.parsePlaylistItemList(itemsJson));
            // This integer id is the value PlaylistTask kind 1 later binds to delete the row.
            myPlaylistItem.setId(cursor.getInt(rowIdIndex));
            result.add(myPlaylistItem);
          }
          return result;
        }
        finally {
          // Closing in finally frees the cursor even when a column read or a conversion throws.
          cursor.close();
        }
      }

      // Single-row lookup: only the first row is mapped and any later rows are ignored. An empty
      // result returns null.
      case 3: {
        final Cursor cursor = ItemListFragment.query((BaseDatabase) store.database, statement);
        // Declared outside try, but only assigned inside the branch that found a row.
        final String itemsJson;
        try {
          final int idIndex = CursorUtil.columnIndex(cursor, "playlist_items_id");
          final int nameIndex = CursorUtil.columnIndex(cursor, "playlist_items_name");
          final int keyIndex = CursorUtil.columnIndex(cursor, "playlist_items_key");
          final int favoriteIndex = CursorUtil.columnIndex(cursor, "isFavorite");
          final int moviesIndex = CursorUtil.columnIndex(cursor, "isMovies");
          final int seriesIndex = CursorUtil.columnIndex(cursor, "isSeries");
          final int itemIndex = CursorUtil.columnIndex(cursor, "playlistItem");
          final int itemsIndex = CursorUtil.columnIndex(cursor, "playlistItems");
          final int rowIdIndex = CursorUtil.columnIndex(cursor, "id");
          MyPlaylistItem found;
          // moveToFirst returns false on an empty result, and that is the only path that yields
          // null.
          if (cursor.moveToFirst()) {
            found = new MyPlaylistItem();
            String playlistItemId;
            if (cursor.isNull(idIndex)) {
              playlistItemId = null;
            }
            else {
              playlistItemId = cursor.getString(idIndex);
            }
            found.setPlaylistItem_id(playlistItemId);
            String playlistItemName;
            if (cursor.isNull(nameIndex)) {
              playlistItemName = null;
            }
            else {
              playlistItemName = cursor.getString(nameIndex);
            }
            found.setPlaylistItem_name(playlistItemName);
            String playlistItemKey;
            if (cursor.isNull(keyIndex)) {
              playlistItemKey = null;
            }
            else {
              playlistItemKey = cursor.getString(keyIndex);
            }
            found.setPlaylistItem_key(playlistItemKey);
            boolean favorite;
            if (cursor.getInt(favoriteIndex) != 0) {
              favorite = true;
            }
            else {
              favorite = false;
            }
            found.setFavorite(favorite);
            boolean movies;
            if (cursor.getInt(moviesIndex) != 0) {
              movies = true;
            }
            else {
              movies = false;
            }
            found.setMovies(movies);
            boolean series;
            if (cursor.getInt(seriesIndex) != 0) {
              series = true;
            }
            else {
              series = false;
            }
            found.setSeries(series);
            String itemJson;
            if (cursor.isNull(itemIndex)) {
              itemJson = null;
            }
            else {
              itemJson = cursor.getString(itemIndex);
            }
            // Same conversion as the list branches: the stored text becomes a playlist item
            // object, and null passes through to the converter.
            found.setPlaylistItem(PlaylistItemConverter.parsePlaylistItem(itemJson));
            if (cursor.isNull(itemsIndex)) {
              itemsJson = null;
            }
            else {
              itemsJson = cursor.getString(itemsIndex);
            }
            found.setPlaylistItems(PlaylistItemConverter.parsePlaylistItemList(itemsJson));
            // Copies the row id so a caller can later delete or update this exact row.
            found.setId(cursor.getInt(rowIdIndex));
          }
          else {
            found = null;
          }
          final MyPlaylistItem result = found;
          return result;
        }
        finally {
          // Runs whether a row was found, none was, or mapping threw.
          cursor.close();
        }
      }

      // Used by PlaylistManager's no-argument constructor, whose query has no WHERE clause, so the
      // list holds the whole table.
      case 2: {
        Cursor cursor = ItemListFragment.query((BaseDatabase) store.database, statement);
        try {
          int idIndex = CursorUtil.columnIndex(cursor, "playlist_items_id");
          int nameIndex = CursorUtil.columnIndex(cursor, "playlist_items_name");
          int keyIndex = CursorUtil.columnIndex(cursor, "playlist_items_key");
          int favoriteIndex = CursorUtil.columnIndex(cursor, "isFavorite");
          int moviesIndex = CursorUtil.columnIndex(cursor, "isMovies");
          int seriesIndex = CursorUtil.columnIndex(cursor, "isSeries");
          int itemIndex = CursorUtil.columnIndex(cursor, "playlistItem");
          int itemsIndex = CursorUtil.columnIndex(cursor, "playlistItems");
          int rowIdIndex = CursorUtil.columnIndex(cursor, "id");
          // Raw ArrayList, but only MyPlaylistItem objects are ever added.
          ArrayList<MyPlaylistItem> result = new ArrayList(cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. With zero
          // rows the body never runs.
          while (cursor.moveToNext()) {
            MyPlaylistItem myPlaylistItem = new MyPlaylistItem();
            String playlistItemId;
            if (cursor.isNull(idIndex)) {
              playlistItemId = null;
            }
            else {
              playlistItemId = cursor.getString(idIndex);
            }
            myPlaylistItem.setPlaylistItem_id(playlistItemId);
            String playlistItemName;
            if (cursor.isNull(nameIndex)) {
              playlistItemName = null;
            }
            else {
              playlistItemName = cursor.getString(nameIndex);
            }
            myPlaylistItem.setPlaylistItem_name(playlistItemName);
            String playlistItemKey;
            if (cursor.isNull(keyIndex)) {
              playlistItemKey = null;
            }
            else {
              playlistItemKey = cursor.getString(keyIndex);
            }
            myPlaylistItem.setPlaylistItem_key(playlistItemKey);
            boolean favorite;
            if (cursor.getInt(favoriteIndex) != 0) {
              favorite = true;
            }
            else {
              favorite = false;
            }
            myPlaylistItem.setFavorite(favorite);
            boolean movies;
            if (cursor.getInt(moviesIndex) != 0) {
              movies = true;
            }
            else {
              movies = false;
            }
            myPlaylistItem.setMovies(movies);
            boolean series;
            if (cursor.getInt(seriesIndex) != 0) {
              series = true;
            }
            else {
              series = false;
            }
            myPlaylistItem.setSeries(series);
            String itemJson;
            if (cursor.isNull(itemIndex)) {
              itemJson = null;
            }
            else {
              itemJson = cursor.getString(itemIndex);
            }
            // The stored text is parsed back into a single playlist item, and a NULL column
            // reaches the converter as null.
            myPlaylistItem.setPlaylistItem(PlaylistItemConverter.parsePlaylistItem(itemJson));
            String itemsJson;
            if (cursor.isNull(itemsIndex)) {
              itemsJson = null;
            }
            else {
              itemsJson = cursor.getString(itemsIndex);
            }
            // The playlistItems column holds a list in text form, parsed by the list variant of
            // the converter.
            myPlaylistItem.setPlaylistItems(PlaylistItemConverter.parsePlaylistItemList(itemsJson));
            myPlaylistItem.setId(cursor.getInt(rowIdIndex));
            result.add(myPlaylistItem);
          }
          return result;
        }
        finally {
          // Frees the cursor on both normal return and exception.
          cursor.close();
        }
      }

      // Used for PlaylistManager's isSeries = 1 query. The isMovies and isSeries flags are still
      // read from each row, not assumed from the filter, so a row flagged as both keeps both flags
      // true.
      case 1: {
        final Cursor cursor = ItemListFragment.query((BaseDatabase) store.database, statement);
        try {
          final int idIndex = CursorUtil.columnIndex(cursor, "playlist_items_id");
          final int nameIndex = CursorUtil.columnIndex(cursor, "playlist_items_name");
          final int keyIndex = CursorUtil.columnIndex(cursor, "playlist_items_key");
          final int favoriteIndex = CursorUtil.columnIndex(cursor, "isFavorite");
          final int moviesIndex = CursorUtil.columnIndex(cursor, "isMovies");
          final int seriesIndex = CursorUtil.columnIndex(cursor, "isSeries");
          final int itemIndex = CursorUtil.columnIndex(cursor, "playlistItem");
          final int itemsIndex = CursorUtil.columnIndex(cursor, "playlistItems");
          final int rowIdIndex = CursorUtil.columnIndex(cursor, "id");
          // An empty match, such as no series rows at all, returns an empty list.
          final ArrayList<MyPlaylistItem> result = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final MyPlaylistItem myPlaylistItem = new MyPlaylistItem();
            String playlistItemId;
            if (cursor.isNull(idIndex)) {
              playlistItemId = null;
            }
            else {
              playlistItemId = cursor.getString(idIndex);
            }
            myPlaylistItem.setPlaylistItem_id(playlistItemId);
            String playlistItemName;
            if (cursor.isNull(nameIndex)) {
              playlistItemName = null;
            }
            else {
              playlistItemName = cursor.getString(nameIndex);
            }
            myPlaylistItem.setPlaylistItem_name(playlistItemName);
            String playlistItemKey;
            if (cursor.isNull(keyIndex)) {
              playlistItemKey = null;
            }
            else {
              playlistItemKey = cursor.getString(keyIndex);
            }
            myPlaylistItem.setPlaylistItem_key(playlistItemKey);
            boolean favorite;
            if (cursor.getInt(favoriteIndex) != 0) {
              favorite = true;
            }
            else {
              favorite = false;
            }
            myPlaylistItem.setFavorite(favorite);
            boolean movies;
            if (cursor.getInt(moviesIndex) != 0) {
              movies = true;
            }
            else {
              movies = false;
            }
            myPlaylistItem.setMovies(movies);
            boolean series;
            if (cursor.getInt(seriesIndex) != 0) {
              series = true;
            }
            else {
              series = false;
            }
            myPlaylistItem.setSeries(series);
            String itemJson;
            if (cursor.isNull(itemIndex)) {
              itemJson = null;
            }
            else {
              itemJson = cursor.getString(itemIndex);
            }
            myPlaylistItem.setPlaylistItem(PlaylistItemConverter.parsePlaylistItem(itemJson));
            String itemsJson;
            if (cursor.isNull(itemsIndex)) {
              itemsJson = null;
            }
            else {
              itemsJson = cursor.getString(itemsIndex);
            }
            // A NULL playlistItems column reaches the list converter as null. What comes back is
            // whatever the converter makes of it.
            myPlaylistItem.setPlaylistItems(PlaylistItemConverter.parsePlaylistItemList(itemsJson));
            myPlaylistItem.setId(cursor.getInt(rowIdIndex));
            result.add(myPlaylistItem);
          }
          return result;
        }
        finally {
          // Frees the cursor on every path out of this branch.
          cursor.close();
        }
      }

      // Empty case: it drops out of the switch into the block that follows. PlaylistManager uses
      // kind 0 for the isMovies = 1 query.
      case 0:
    }
    // Only kind 0 gets here, because every other case returns inside the switch.
    final Cursor cursor = ItemListFragment.query((BaseDatabase) store.database, statement);
    try {
      final int idIndex = CursorUtil.columnIndex(cursor, "playlist_items_id");
      final int nameIndex = CursorUtil.columnIndex(cursor, "playlist_items_name");
      final int keyIndex = CursorUtil.columnIndex(cursor, "playlist_items_key");
      final int favoriteIndex = CursorUtil.columnIndex(cursor, "isFavorite");
      final int moviesIndex = CursorUtil.columnIndex(cursor, "isMovies");
      final int seriesIndex = CursorUtil.columnIndex(cursor, "isSeries");
      final int itemIndex = CursorUtil.columnIndex(cursor, "playlistItem");
      final int itemsIndex = CursorUtil.columnIndex(cursor, "playlistItems");
      final int rowIdIndex = CursorUtil.columnIndex(cursor, "id");
      // Sized to the number of matching movie rows. An empty result gives an empty list.
      final ArrayList<MyPlaylistItem> result = new ArrayList<>(cursor.getCount());
      // Rows are added in cursor order, with no extra sorting.
      while (cursor.moveToNext()) {
        final MyPlaylistItem myPlaylistItem = new MyPlaylistItem();
        String playlistItemId;
        if (cursor.isNull(idIndex)) {
          playlistItemId = null;
        }
        else {
          playlistItemId = cursor.getString(idIndex);
        }
        myPlaylistItem.setPlaylistItem_id(playlistItemId);
        String playlistItemName;
        if (cursor.isNull(nameIndex)) {
          playlistItemName = null;
        }
        else {
          playlistItemName = cursor.getString(nameIndex);
        }
        myPlaylistItem.setPlaylistItem_name(playlistItemName);
        String playlistItemKey;
        if (cursor.isNull(keyIndex)) {
          playlistItemKey = null;
        }
        else {
          playlistItemKey = cursor.getString(keyIndex);
        }
        myPlaylistItem.setPlaylistItem_key(playlistItemKey);
        boolean favorite;
        if (cursor.getInt(favoriteIndex) != 0) {
          favorite = true;
        }
        else {
          favorite = false;
        }
        myPlaylistItem.setFavorite(favorite);
        boolean movies;
        // A movie row from the isMovies = 1 filter always reads true here.
        if (cursor.getInt(moviesIndex) != 0) {
          movies = true;
        }
        else {
          movies = false;
        }
        myPlaylistItem.setMovies(movies);
        boolean series;
        if (cursor.getInt(seriesIndex) != 0) {
          series = true;
        }
        else {
          series = false;
        }
        myPlaylistItem.setSeries(series);
        String itemJson;
        if (cursor.isNull(itemIndex)) {
          itemJson = null;
        }
        else {
          itemJson = cursor.getString(itemIndex);
        }
        // Text from the playlistItem column is parsed into an object; NULL is passed on as null.
        myPlaylistItem.setPlaylistItem(PlaylistItemConverter.parsePlaylistItem(itemJson));
        String itemsJson;
        if (cursor.isNull(itemsIndex)) {
          itemsJson = null;
        }
        else {
          itemsJson = cursor.getString(itemsIndex);
        }
        myPlaylistItem.setPlaylistItems(PlaylistItemConverter.parsePlaylistItemList(itemsJson));
        // The integer id goes last, after all the text and flag columns.
        myPlaylistItem.setId(cursor.getInt(rowIdIndex));
        result.add(myPlaylistItem);
      }
      return result;
    }
    finally {
      // Freed even if the converter throws partway through the rows.
      cursor.close();
    }
  }
}
