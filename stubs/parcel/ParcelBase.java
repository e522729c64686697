// Stand-in for androidx.versionedparcelable.VersionedParcel (not on the class path) as
// parcel.ParcelStream (its VersionedParcelParcel copy) extends it: the three class caches and the
// abstract methods ParcelStream overrides.
package parcel;

import androidx.collection.f_2;

public abstract class ParcelBase {
    public final f_2 keyMap;
    public final f_2 valueMap;
    public final f_2 objectMap;

    public ParcelBase(f_2 keyMap, f_2 valueMap, f_2 objectMap) {
        this.keyMap = keyMap;
        this.valueMap = valueMap;
        this.objectMap = objectMap;
    }

    public abstract ParcelBase startChild();

    public abstract boolean seekField(int fieldId);

    public abstract void writeFieldHeader(int fieldId);
}
