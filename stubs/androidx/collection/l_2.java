// Stand-in for androidx.collection.SimpleArrayMap as the obfuscated name androidx.collection.l_2
// (indexOfKey, valueAt, removeAt, get, put and remove are the real ones).
package androidx.collection;

public class l_2 extends SimpleArrayMap {
}
