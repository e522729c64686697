// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under the name app.net.Dispatcher uses.
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public class Extras extends r0.c_2 {
    public Extras(CreationExtras extras) {
        super(extras);
    }
}
