// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras under the name app.net.Dispatcher
// uses.
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ExtrasHolder extends r0.d_2 {
    public ExtrasHolder(CreationExtras extras) {
        super(extras);
    }
}
