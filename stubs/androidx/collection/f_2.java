// Stand-in for androidx.collection.ArrayMap under its R8 name (the maps of parcel.ParcelStream).
package androidx.collection;

public class f_2 extends ArrayMap<Object, Object> {
}
