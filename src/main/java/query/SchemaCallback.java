/*
 * Room open-helper delegate for client_database. createAllTables builds the five tables and writes
 * the identity row into Room's master table. dropAllTables removes the five tables. onOpen hands
 * the open database to AppRoomDatabase. Schema validation accepts whatever tables exist.
 */
package query;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raldelix.appfabflix.livedata.AppRoomDatabase;

/**
 * Schema of client_database, version 14: creates, drops and opens the five tables whose columns
 * the DAOs and queries use.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    public final AppRoomDatabase database;

    public SchemaCallback(AppRoomDatabase database) {
        // The version passed to Room, which compares it with the version stored in the file to
        // choose between opening, migrating or recreating.
        super(14);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each table has an auto-increment integer id as its key; every Boolean flag is an INTEGER
        // NOT NULL column, and text columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chanels` (`chanel_key` TEXT, `chanel_id` TEXT, `chanel_name` TEXT, `chanel` TEXT, `chanels` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_items` (`playlist_items_id` TEXT, `playlist_items_name` TEXT, `playlist_items_key` TEXT, `isFavorite` INTEGER NOT NULL, `isMovies` INTEGER NOT NULL, `isSeries` INTEGER NOT NULL, `playlistItem` TEXT, `playlistItems` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `m3UEntrys` (`m3UEntry_id` TEXT, `m3UEntry_key` TEXT, `m3UEntry_name` TEXT, `m3UEntry` TEXT, `m3UEntrys` TEXT, `groupTitle` TEXT, `tvgEpgUrl` TEXT, `categoryName` TEXT, `isReplay` INTEGER NOT NULL, `isWatchStarted` INTEGER NOT NULL, `isWatchFinished` INTEGER NOT NULL, `isMovies` INTEGER NOT NULL, `isSeries` INTEGER NOT NULL, `isEpgAvailable` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `isMarkedAsFavorite` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteGenres` TEXT, `totalWatchTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelWatchHistory` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `watchDuration` INTEGER NOT NULL, `watchedAt` TEXT)");
        // Room keeps its master table apart from the entity tables; on open it compares the
        // identity hash stored here with the one it expects, so the value in this statement must
        // match the schema above.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row even when the tables are created again
        // after a drop.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b59f71be0a94777ed748bdfd61fa2398')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the five entity tables are dropped; room_master_table stays and its row is
        // overwritten when createAllTables runs.
        db.execSQL("DROP TABLE IF EXISTS `chanels`");
        db.execSQL("DROP TABLE IF EXISTS `playlist_items`");
        db.execSQL("DROP TABLE IF EXISTS `m3UEntrys`");
        db.execSQL("DROP TABLE IF EXISTS `UserData`");
        db.execSQL("DROP TABLE IF EXISTS `ChannelWatchHistory`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Passes the opened database on to AppRoomDatabase's own open hook.
        this.database.onSchemaOpen(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The schema is always reported valid: existing columns are not compared with the CREATE
        // statements above.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
