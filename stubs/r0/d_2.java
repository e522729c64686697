// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras under its R8 name (the extras of
// the letter-named factory method r, see androidx.lifecycle.Z).
package r0;

import androidx.lifecycle.viewmodel.CreationExtras;

public class d_2 extends c_2 {
    public d_2(CreationExtras extras) {
        super(extras);
    }
}
