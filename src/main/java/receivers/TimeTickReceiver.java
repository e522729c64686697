package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.raldelix.appfabflix.players.ActivityMultiView;
import com.raldelix.appfabflix.tv.fragment.TvPlayerFragment;

import java.util.Date;

/**
 * One receiver class for several registrations; the kind given at construction picks what it
 * does: 3 refreshes the multi-view clock and 6 the TV multi-view fragment's clock on each time
 * tick; 4 and 5 (the category and channel pickers, on the local "PUSH" action) announce an
 * update.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    public TimeTickReceiver(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3: {
                if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    ActivityMultiView activity = (ActivityMultiView) owner;
                    activity.timeText.setText(activity.timeFormat.format(new Date()));
                }
                return;
            }
            case 6: {
                if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    TvPlayerFragment fragment = (TvPlayerFragment) owner;
                    fragment.clockText.setText(fragment.timeFormat.format(new Date()));
                }
                return;
            }
            default:
                Toast.makeText(context, "New Update Available!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
