// Stand-in for Kotlin's internal EmptySet (kotlin.collections). MultiTaskRunnable kind 26.
package emptyset;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * Unlike Kotlin's EmptySet, this set is not Serializable.
 */
public final class EmptyIntSet extends AbstractSet<Integer> {
    public static final EmptyIntSet INSTANCE = new EmptyIntSet();

    @Override
    public Iterator<Integer> iterator() {
        return Collections.<Integer>emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
