package app.playlist2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.firstpage.LoginActivity;
import com.raldelix.appfabflix.firstpage.SplashScreenActivity;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.players.SeriesPlayActivity;

import org.json.JSONObject;

import app.listing.EntryAdapter;
import io.reactivex.functions.Consumer;
import state.AppState;

/**
 * Answer handler whose role is fixed by kind. Kind 1: the backend accepted the login of
 * LoginActivity (second = the dealer flag, third = the phone number): the phone is stored and the
 * app starts over from the splash screen. Kinds 25, 26 and 28: the Xtream get_series_info answer
 * of a series entry (third) picked in a list (second = the adapter or fragment showing it): its
 * "episodes" object and the entry are handed to SeriesPlayActivity, which is opened.
 */
public final class SeriesInfoListener implements Response.Listener<Object>, Consumer<Object> {
    public final Object owner;
    public final int kind;
    public final Object second;
    public final Object third;

    public SeriesInfoListener(Object owner, int kind, Object second, Object third) {
        this.owner = owner;
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 27 (app.brilabex.EpgLoadTask): owner = its crashlytics b_2 callback, second = the old EPG
     * screen's channel map, third = the entry whose get_short_epg answer this is.
     */
    public SeriesInfoListener(Object owner, Object second, Object third, int kind, boolean flag) {
        this(owner, kind, second, third);
    }

    @Override
    public void accept(Object answer) {
        onResponse(answer);
    }

    @Override
    public void onResponse(Object answer) {
        switch (this.kind) {
            case 1: {
                LoginActivity activity = (LoginActivity) this.owner;
                activity.hideProgress();
                App.getInstance().getSettings().setPhoneNumber((String) this.third);
                Toast.makeText(activity, "Login successful", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, SplashScreenActivity.class));
                activity.finish();
                return;
            }
            case 27:
                ((com.google.firebase.crashlytics.internal.concurrency.b_2) this.owner).onEpg(this.second, this.third, answer);
                return;
            default: {
                Context context = contextOf(this.second);
                if (context == null || !(answer instanceof JSONObject)) {
                    return;
                }
                JSONObject episodes = ((JSONObject) answer).optJSONObject("episodes");
                if (episodes == null) {
                    Toast.makeText(context, "No episodes found!", Toast.LENGTH_SHORT).show();
                    return;
                }
                AppState.currentEntry = (M3UEntry) this.third;
                // The picked series row becomes the playing one, so its episode progress is stored.
                AppState.currentItem = AppState.selectedItem;
                AppState.pendingJson = episodes;
                Intent intent = new Intent(context, SeriesPlayActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
        }
    }

    private static Context contextOf(Object holder) {
        if (holder instanceof EntryAdapter) {
            return ((EntryAdapter) holder).context;
        }
        if (holder instanceof Fragment) {
            return ((Fragment) holder).getActivity();
        }
        return App.getContext();
    }
}
