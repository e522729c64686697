package app.invalidation;

import androidx.lifecycle.LiveData;

/**
 * Stand-in for Room's RoomTrackingLiveData under its short name (LiveQuery is the same thing).
 */
public final class t_2<T> extends LiveQuery<T> {
    public t_2(LiveData<T> source) {
        super(source);
    }
}
