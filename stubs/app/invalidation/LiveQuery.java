package app.invalidation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for Room's RoomTrackingLiveData under its readable name: the LiveData of a query, kept
 * in step with its tables by the invalidation tracker (t_2 is the same thing).
 */
public class LiveQuery<T> extends MediatorLiveData<T> {
    public LiveQuery(LiveData<T> source) {
        addSource(source, this::setValue);
    }

    /** observe() under its short name. */
    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
