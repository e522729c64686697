/*
 * Implements the Room database over five tables: it names the tables the invalidation tracker
 * watches, builds the SQLite open helper around a schema callback and two stored hashes, supplies
 * one automatic migration from version 13 to 14, and hands out three DAO objects. Each DAO is
 * built on first request and cached in a volatile field, so all threads share one instance per DAO
 * type. clearAllTables empties the same five tables the tracker watches.
 */
package com.raldelix.appfabflix.livedata

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.m3u.query.DelegatingHandler
import app.m3u.query.ItemDataProvider
import app.m3u.query.PlaylistStore
import query.SchemaCallback
import app.m3u.query.UserDataMigration
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

internal class AppRoomDatabase_Impl : AppRoomDatabase() {

    @Volatile
    private var channelDao: PlaylistStore? = null

    /**
     * Cache for the object getChannelDao returns.
     */
    @Volatile
    private var playlistDao: ItemDataProvider? = null

    /**
     * Cache for the object getEpgDao returns.
     */
    @Volatile
    private var watchHistoryDao: DelegatingHandler? = null

    /**
     * With no shadow tables and no views, both maps stay empty and are sized 0.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "chanels",
            "playlist_items",
            "m3UEntrys",
            "UserData",
            "ChannelWatchHistory"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper = RoomOpenHelper(
            config,
            SchemaCallback(this),
            "b59f71be0a94777ed748bdfd61fa2398",
            "08d52e84dbeef04864176363fbef227c"
        )
        // Wraps the Room callback in a configuration for the config's database name, so the
        // config's own factory opens the file.
        val configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false)
        val helper = config.sqliteOpenHelperFactory.create(configuration)
        return helper
    }

    /**
     * Supplies a single automatic step from schema version 13 to 14.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val result = mutableListOf<Migration>()
        result.add(UserDataMigration(13, 14))
        return result
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val result = HashSet<Class<out AutoMigrationSpec>>()
        return result
    }

    /**
     * Each DAO class maps to an empty list.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val result = hashMapOf<Class<*>, List<Class<*>>>()
        // A later assignment to the same class key replaces the earlier one, so the map ends with
        // three entries.
        result[DelegatingHandler::class.java] = Collections.emptyList()
        result[PlaylistStore::class.java] = Collections.emptyList()
        result[ItemDataProvider::class.java] = Collections.emptyList()
        result[PlaylistStore::class.java] = Collections.emptyList()
        result[DelegatingHandler::class.java] = Collections.emptyList()
        return result
    }

    override fun clearAllTables() {
        // Room throws here when called on the main thread, since deleting every row blocks.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // All deletes run in one transaction, so a failure part way leaves every table as it
            // was: endTransaction in finally rolls back unless setTransactionSuccessful was
            // reached.
            super.beginTransaction()
            for (table in arrayOf("chanels", "playlist_items", "m3UEntrys", "UserData", "ChannelWatchHistory")) {
                db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
        }
    }

    override fun getEpgDao(): DelegatingHandler {
        // Double-checked creation: the unlocked read returns the cached instance, and the second
        // check inside the lock stops two threads that both saw null from building two objects.
        if (watchHistoryDao != null) {
            return watchHistoryDao!!
        } else {
            synchronized(this) {
                if (watchHistoryDao == null) {
                    watchHistoryDao = DelegatingHandler(this)
                }
                return watchHistoryDao!!
            }
        }
    }

    override fun getChannelDao(): ItemDataProvider {
        if (playlistDao != null) {
            return playlistDao!!
        } else {
            synchronized(this) {
                if (playlistDao == null) {
                    playlistDao = ItemDataProvider(this)
                }
                return playlistDao!!
            }
        }
    }

    override fun getUserDao(): PlaylistStore {
        if (channelDao != null) {
            return channelDao!!
        } else {
            synchronized(this) {
                if (channelDao == null) {
                    channelDao = PlaylistStore(this)
                }
                return channelDao!!
            }
        }
    }
}
