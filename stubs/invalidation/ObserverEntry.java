// Stand-in for Room's InvalidationTracker.ObserverWrapper (room 2.6.1). MultiTaskRunnable kind 26.
package invalidation;

import java.util.Set;

public interface ObserverEntry {
    void notifyTables(Set<?> tableIds);
}
