/*
 * Opens one of three connection screens from the connect activity, chosen by the action fixed at
 * construction: 0 opens the M3U screen, 1 the API screen and any other value the MAC/stalker
 * screen. Each intent carries a "title" extra naming the chosen kind, and the connect activity is
 * left running underneath.
 */
package app.dispatch2;

import android.content.Intent;
import android.view.View;

import com.raldelix.appfabflix.firstpage.ActivityConnect;
import com.raldelix.appfabflix.firstpage.ActivityConnectAPI;
import com.raldelix.appfabflix.firstpage.ActivityConnectM3U;
import com.raldelix.appfabflix.firstpage.ActivityConnectMacStalker;

public final class ConnectTypeClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityConnect activity;

    public ConnectTypeClickListener(ActivityConnect activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity both builds each intent as its Context and starts it.
        ActivityConnect activity = this.activity;
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(activity, ActivityConnectM3U.class);
                intent.putExtra("title", "M3U");
                activity.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, ActivityConnectAPI.class);
                intent.putExtra("title", "Xstream");
                activity.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(activity, ActivityConnectMacStalker.class);
                intent.putExtra("title", "stalker");
                activity.startActivity(intent);
                return;
            }
        }
    }
}
