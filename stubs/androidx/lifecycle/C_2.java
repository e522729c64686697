// Stand-in for the package-private state of androidx.lifecycle.LiveData as its postValue runnable
// uses it (dispatch3.TaskRunnable kind 16): a = mDataLock, f = mPendingData, k = NOT_SET,
// i = setValue.
package androidx.lifecycle;

public class C_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    public void i(Object value) {
        this.value = value;
    }
}
