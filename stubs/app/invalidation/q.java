package app.invalidation;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.TreeMap;

/**
 * Stand-in for Room's RoomSQLiteQuery under its short name (the real class is final): a pooled
 * query whose arguments are bound by index. o = bindLong, e = bindString, z = bindNull,
 * t = release, G = the query pool.
 */
public final class q implements SqlQuery {
    public static final TreeMap<Integer, RoomSQLiteQuery> G = RoomSQLiteQuery.queryPool;
    public final RoomSQLiteQuery query;

    public q(RoomSQLiteQuery query) {
        this.query = query;
    }

    public void o(int index, long value) {
        query.bindLong(index, value);
    }

    public void e(int index, String value) {
        query.bindString(index, value);
    }

    public void z(int index) {
        query.bindNull(index);
    }

    public void t() {
        query.release();
    }

    @Override
    public void bindLong(int index, long value) {
        o(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        e(index, value);
    }

    @Override
    public void bindNull(int index) {
        z(index);
    }

    @Override
    public void release() {
        t();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
