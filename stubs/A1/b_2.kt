package A1

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for room-paging's ThreadSafeInvalidationObserver (room-paging is not served): an
 * observer of the given tables, registered once, that calls onInvalidated on any change.
 */
class b_2(tables: Array<String>, private val callback: () -> Unit) : InvalidationTracker.Observer(tables) {
    private val registered = AtomicBoolean(false)

    override fun onInvalidated(tables: Set<String>) {
        callback()
    }

    fun registerIfNecessary(db: RoomDatabase) {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addWeakObserver(this)
        }
    }
}
