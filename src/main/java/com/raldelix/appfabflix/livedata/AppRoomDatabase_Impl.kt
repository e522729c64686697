package com.raldelix.appfabflix.livedata

import D1.d_2
import query.DismissProgressTask
import query.EpgDao
import query.ItemListFragment
import query.MovieListPresenter
import query.PlaylistItemClickListener
import query.SchemaCallback
import app.m3u.query.UserDataMigration
import app.invalidation.b_2
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Room implementation: three of the dao getters build their dao lazily, at most once per database
 * instance.
 */
internal class AppRoomDatabase_Impl : AppRoomDatabase() {

    /**
     * Volatile so the unlocked null check in a getter sees an instance that another thread fully
     * built under the lock.
     */
    @Volatile
    private var channelDao: MovieListPresenter? = null

    @Volatile
    private var playlistDao: PlaylistItemClickListener? = null

    @Volatile
    private var watchHistoryDao: ItemListFragment? = null

    override fun e(): x1.j {
        // Both maps stay empty; only the five table names below are passed.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return x1.j(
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

    public override fun f(config: b_2): d_2 {
        val openHelper = Z0.j(
            config,
            SchemaCallback(this),
            "b59f71be0a94777ed748bdfd61fa2398",
            "08d52e84dbeef04864176363fbef227c"
        )
        val configuration = D1.b_2(config.a, config.b, openHelper, false, false)
        val helper = config.c.c(configuration)
        return helper
    }

    override fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<UserDataMigration> {
        // The argument is not read; the result always holds exactly one UserDataMigration, from 13
        // to 14.
        val result = mutableListOf<UserDataMigration>()
        result.add(UserDataMigration(13, 14))
        return result
    }

    override fun i(): Set<Class<*>> {
        val result = HashSet<Class<*>>()
        return result
    }

    /**
     * Each of the five classes maps to an empty list.
     */
    override fun j(): Map<Class<*>, List<Class<*>>> {
        val result = hashMapOf<Class<*>, List<Class<*>>>()
        result[EpgDao::class.java] = Collections.emptyList()
        result[MovieListPresenter::class.java] = Collections.emptyList()
        result[PlaylistItemClickListener::class.java] = Collections.emptyList()
        result[DismissProgressTask::class.java] = Collections.emptyList()
        result[ItemListFragment::class.java] = Collections.emptyList()
        return result
    }

    /**
     * The first check skips the lock once the instance exists; the second, under the lock, stops
     * two racing threads from each building one.
     */
    override fun getEpgDao(): ItemListFragment {
        if (watchHistoryDao != null) {
            return watchHistoryDao!!
        } else {
            synchronized(this) {
                if (watchHistoryDao == null) {
                    watchHistoryDao = ItemListFragment(this)
                }
                return watchHistoryDao!!
            }
        }
    }

    /**
     * Same double-checked creation as above, for playlistDao.
     */
    override fun getChannelDao(): PlaylistItemClickListener {
        if (playlistDao != null) {
            return playlistDao!!
        } else {
            synchronized(this) {
                if (playlistDao == null) {
                    playlistDao = PlaylistItemClickListener(this)
                }
                return playlistDao!!
            }
        }
    }

    /**
     * Same double-checked creation, for channelDao.
     */
    override fun getUserDao(): MovieListPresenter {
        if (channelDao != null) {
            return channelDao!!
        } else {
            synchronized(this) {
                if (channelDao == null) {
                    channelDao = MovieListPresenter(this)
                }
                return channelDao!!
            }
        }
    }
}
