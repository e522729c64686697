// Stand-in for an R8-merged media3 method-reference class; kind 9 = Cue::toBinderBasedBundle.
package Y0;

import android.os.Bundle;

import androidx.media3.common.text.Cue;

public final class n_2 implements com.google.common.base.Function<Object, Bundle> {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundle apply(Object input) {
        return ((Cue) input).toBinderBasedBundle();
    }
}
