package app.m3u.query;

import app.invalidation.q;

import java.util.concurrent.Callable;

/**
 * The row loader of PlaylistViewModel under its other name: the same kinds as M3UEntryLoader,
 * which runs the query.
 */
public final class EntryQueryCallable implements Callable<Object> {
    public final M3UEntryLoader loader;

    public EntryQueryCallable(ItemDataProvider owner, q statement, int classId) {
        this.loader = new M3UEntryLoader(owner, statement, classId);
    }

    @Override
    public final Object call() {
        return this.loader.call();
    }
}
