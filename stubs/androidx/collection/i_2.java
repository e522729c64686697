// Stand-in for androidx.collection.LongSparseArray as the obfuscated name androidx.collection.i_2,
// with the internals RecyclerView's ViewInfoStore touches: f = the values, c = "has deleted
// slots", j() = size(), k(i) = valueAt(i). Deleted slots hold j.a until the next j()/k().
package androidx.collection;

public class i_2 {
    public long[] e = new long[0];
    public Object[] f = new Object[0];
    public int g;
    public boolean c;

    public int j() {
        gc();
        return g;
    }

    public Object k(int index) {
        gc();
        return f[index];
    }

    private void gc() {
        if (!c) {
            return;
        }
        int o = 0;
        for (int i = 0; i < g; i++) {
            if (f[i] != j.a) {
                e[o] = e[i];
                f[o] = f[i];
                o++;
            }
        }
        for (int i = o; i < g; i++) {
            f[i] = null;
        }
        g = o;
        c = false;
    }
}
