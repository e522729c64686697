// Stand-in for the "deleted slot" marker of androidx.collection's sparse arrays as
// androidx.collection.j.a.
package androidx.collection;

public final class j {
    public static final Object a = new Object();

    private j() {
    }
}
