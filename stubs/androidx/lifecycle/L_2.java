package androidx.lifecycle;

import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for lifecycle's CoroutineLiveData built from a Flow (Flow.asLiveData) under its short
 * name; d = observe.
 */
public class L_2<T> extends MediatorLiveData<T> {
    public L_2(Flow<? extends T> flow) {
        addSource(FlowLiveDataConversions.asLiveData(flow), this::setValue);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
