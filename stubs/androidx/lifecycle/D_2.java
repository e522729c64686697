package androidx.lifecycle;

/**
 * Stand-in for MutableLiveData under its short name.
 */
public class D_2 extends MutableLiveData<Object> {
}
