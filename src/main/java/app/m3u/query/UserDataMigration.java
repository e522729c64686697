/*
 * Creates the UserData and ChannelWatchHistory tables when a() runs, and IF NOT EXISTS makes a
 * repeat run leave existing tables alone. Both tables key their rows by an autoincrement integer
 * id, and ChannelWatchHistory's userId column has no foreign key.
 */
package app.m3u.query;

import E1.c_2;

import y1.a_2;

public final class UserDataMigration extends a_2 {
    public UserDataMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void a(c_2 supportSQLiteDatabase) {
        supportSQLiteDatabase.x("CREATE TABLE IF NOT EXISTS `UserData` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteGenres` TEXT, `totalWatchTime` INTEGER NOT NULL)");
        supportSQLiteDatabase.x("CREATE TABLE IF NOT EXISTS `ChannelWatchHistory` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `watchDuration` INTEGER NOT NULL, `watchedAt` TEXT)");
    }
}
