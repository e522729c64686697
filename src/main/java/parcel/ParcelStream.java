/*
 * Reads and writes a Parcel as a run of fields, each led by a two-int header: the field's total
 * size and its id. Writing back-patches each size when the next header starts, using the start
 * offset kept per id; reading skips whole fields by those sizes. Child streams share the key,
 * value and object maps and extend the prefix by two spaces.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.f_2;
import androidx.fragment.app.u0_2;

public final class ParcelStream extends ParcelBase {
    /**
     * Maps each written field id to the parcel position where its header starts.
     */
    public final SparseIntArray offsets;
    /**
     * Id of the field being written; -1 until the first header, which has no previous size to
     * patch.
     */
    public int currentKey;
    /**
     * Id from the most recently read header; -1 before any header is read.
     */
    public int nextId;
    public final Parcel parcel;
    public final int start;
    public final int end;
    /**
     * Start of the next unread header while reading.
     */
    public int position;
    public final String prefix;

    public ParcelStream(Parcel parcel, int start, int end, String prefix, f_2 keyMap, f_2 valueMap, f_2 objectMap) {
        super(keyMap, valueMap, objectMap);
        this.offsets = new SparseIntArray();
        this.currentKey = -1;
        this.nextId = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }

    public ParcelStream(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // fresh maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new f_2(), new f_2(), new f_2());
    }

    // A child stream reads from the current data position up to the end of the current field.
    @Override
    public final ParcelStream startChild() {
        Parcel parcel = this.parcel;
        int startPos = this.start;
        int currentPos = this.position;
        // When no header has been read yet, position still equals start, so the child runs to this
        // stream's end instead.
        if (currentPos == startPos) {
            currentPos = this.end;
        }
        return new ParcelStream(parcel, parcel.dataPosition(), currentPos, u0_2.q(new StringBuilder(), this.prefix, "  "), this.keyMap, this.valueMap, this.objectMap);
    }

    // Walks the field headers forward until the requested field id is reached.
    @Override
    public final boolean seekField(int targetKey) {
        while (this.position < this.end) {
            int curr = this.nextId;
            if (curr == targetKey) {
                return true;
            }
            // Returns false early once the current id compares greater than the target as decimal
            // strings, e.g. current 5 and target 3 stop here.
            if (String.valueOf(curr).compareTo(String.valueOf(targetKey)) > 0) {
                return false;
            }
            // Jumps to the next header, reads its size and id, and advances by size, which counts
            // the 8 header bytes plus the field data.
            this.parcel.setDataPosition(this.position);
            int size = this.parcel.readInt();
            this.nextId = this.parcel.readInt();
            this.position += size;
        }
        return this.nextId == targetKey;
    }

    // Back-patches the size of the previous field, then writes a size placeholder and the new field id.
    @Override
    public final void writeFieldHeader(int key) {
        if (this.currentKey >= 0) {
            int offset = this.offsets.get(this.currentKey);
            // The current write position marks the end of the previous field, so the difference
            // covers header and data: header at 100 and next header at 120 give 20.
            int size = this.parcel.dataPosition();
            this.parcel.setDataPosition(offset);
            this.parcel.writeInt(size - offset);
            this.parcel.setDataPosition(size);
        }
        this.currentKey = key;
        this.offsets.put(key, this.parcel.dataPosition());
        // A zero placeholder for the size, overwritten when the next header is written.
        this.parcel.writeInt(0);
        this.parcel.writeInt(key);
    }
}
