// Stand-in for media3's BundleCollectionUtil under its R8 name: b(list, fn) = toBundleArrayList.
package x0;

import android.os.Bundle;

import androidx.media3.common.util.BundleCollectionUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList<Bundle> b(Collection list, com.google.common.base.Function fn) {
        return BundleCollectionUtil.toBundleArrayList(list, fn);
    }
}
