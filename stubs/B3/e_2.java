// Stand-in for an R8-merged Handler (kind 4 = Picasso's leak-flush handler that re-posts itself
// every second on the stats thread) under its R8 name.
package B3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class e_2 extends Handler {
    public final int kind;

    public e_2(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        sendMessageDelayed(obtainMessage(), 1000L);
    }
}
