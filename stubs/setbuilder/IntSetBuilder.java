// Stand-in for Kotlin's internal SetBuilder (kotlin.collections.builders) as Room fills it with
// table ids. MultiTaskRunnable kind 26.
package setbuilder;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class IntSetBuilder extends AbstractSet<Integer> {
    public final Set<Integer> backing = new LinkedHashSet<>();

    @Override
    public boolean add(Integer value) {
        return backing.add(value);
    }

    @Override
    public Iterator<Integer> iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
