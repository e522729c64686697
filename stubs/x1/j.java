package x1;

import androidx.room.InvalidationTracker;

import app.invalidation.t_2;

import java.util.concurrent.Callable;

/**
 * Stand-in for Room's InvalidationTracker under its short name: b = createLiveQuery =
 * createLiveData, g + n.run = refreshVersionsSync.
 */
public final class j {
    public final InvalidationTracker tracker;
    public final Runnable n;

    public j(InvalidationTracker tracker) {
        this.tracker = tracker;
        this.n = tracker.refreshRunnable;
    }

    /**
     * Hands back the tracker's LiveData wrapped in t_2, whereas Room's createLiveData returns the
     * LiveData itself.
     */
    public <T> t_2<T> b(String[] tableNames, Callable<T> computeFunction) {
        return new t_2<>(tracker.createLiveData(tableNames, computeFunction));
    }

    public <T> t_2<T> createLiveQuery(String[] tableNames, Callable<T> computeFunction) {
        return b(tableNames, computeFunction);
    }

    public <T> t_2<T> createLiveData(String[] tableNames, Callable<T> computeFunction) {
        return b(tableNames, computeFunction);
    }

    public void g() {
        tracker.refreshVersionsSync();
    }
}
