// Stand-in for androidx.paging's PagingData under its R8 name: wraps the real PagingData;
// a() = PagingData.empty().
package p1;

import androidx.paging.PagingData;

public final class s0_2 {
    public final PagingData<Object> data;

    public s0_2(PagingData<Object> data) {
        this.data = data;
    }

    public static s0_2 a() {
        return new s0_2(PagingData.empty());
    }
}
