/*
 * One click listener class serves several screens. kind picks the branch, target is the object
 * that owns the click, and data is the item it concerns; onClick casts both to the types that
 * branch expects. Kind 0 forwards an EPG program and its row entry to the ProgramClickListener
 * held by a ContentListAdapter. Kind 1 plays a program stream in one shared player, and kind 2
 * offers the current entry's URL to outside video apps. Kind 4 opens the screen matching a menu
 * title, and kind 5 records the clicked row in an M3uEntryAdapter2.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.SimpleExoPlayer;

import app.dispatch.TaskDispatcher;
import app.dispatch3.PlaylistObserver;
import app.listing.ContentPresenter;
import app.listing.M3uEntryAdapter2;
import app.listing.M3uEntryViewHolder2;
import app.listing.SwitchableAdapter;
import state.AppState;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.firstpage.ActivityConnect;
import com.raldelix.appfabflix.firstpage.LandingPageActivity;
import com.raldelix.appfabflix.models.Content;
import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.players.ActivityPlayerWithPlayListPhone;
import com.raldelix.appfabflix.players.ActivitySelectCategory;
import com.raldelix.appfabflix.ui.ActivityUsers;
import com.raldelix.appfabflix.ui.AddLinkAndShowChanelsActivities;
import com.raldelix.appfabflix.ui.SettingsPageActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Owner of the click: a holder, adapter, activity or presenter, depending on kind.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. A kind paired with the wrong target or data fails on the
     * casts.
     */
    public final int kind;
    public final Object data;
    /**
     * Static, so every kind-1 handler shares it. Each click releases the last player before
     * building the next, so only one such player is kept.
     */
    private static SimpleExoPlayer timelinePlayer;

    public ClickHandler(Object target, int kind, Object ref) {
        this.kind = kind;
        this.target = target;
        this.data = ref;
    }

    /**
     * The entry argument is not kept; the branch reads the position from the holder instead.
     */
    public ClickHandler(M3uEntryAdapter2 target, M3uEntryViewHolder2 vh, M3UEntry entry) {
        this.kind = 5;
        this.target = target;
        this.data = vh;
    }

    @Override
    public final void onClick(View v) {
        Object ref = data;
        Object self = target;
        switch (kind) {
            // The holder's adapter carries both the listener (host) and the row's entry (context),
            // which EpgRowAdapter sets when it builds the list. A null host makes the click do
            // nothing.
            case 0: {
                ProgramItemViewHolder vh = (ProgramItemViewHolder) self;
                ContentListAdapter adapter = vh.adapter;
                ProgramClickListener listener = (ProgramClickListener) adapter.host;
                if (listener != null) {
                    MyM3UEntry entry = (MyM3UEntry) adapter.context;
                    listener.onProgramClick((EPGProgram) ref, entry);
                }
                break;
            }
            case 1: {
                ProgramTimelineAdapter adapter = (ProgramTimelineAdapter) self;
                adapter.getClass();
                String streamUrl = ((EPGProgram) ref).getStreamUrl();
                // Releasing first frees the previous stream's player before the static field is
                // overwritten; the new player is built on the adapter's context.
                if (timelinePlayer != null) {
                    timelinePlayer.release();
                }
                SimpleExoPlayer player = new SimpleExoPlayer.Builder(adapter.context).build();
                timelinePlayer = player;
                player.setMediaItem(MediaItem.fromUri(streamUrl));
                player.prepare();
                player.play();
                break;
            }
            case 2: {
                int i = ActivityPlayerWithPlayListPhone.DEFAULT_VALUE;
                ActivityPlayerWithPlayListPhone activity = (ActivityPlayerWithPlayListPhone) self;
                activity.getClass();
                M3UEntry entry = AppState.currentEntry;
                // Acts only when a current entry with a URL exists. The chooser offers the apps
                // that can view that URL as video.
                if (entry != null) {
                    if (entry.getUrl() != null) {
                        Intent viewIntent = new Intent("android.intent.action.VIEW").setDataAndType(Uri.parse(AppState.currentEntry.getUrl()), "video/*");
                        activity.startActivity(Intent.createChooser(viewIntent, "Complete action using"));
                    }
                    break;
                } else return;
            }
            case 3: {
                ContentListAdapter adapter = (ContentListAdapter) self;
                adapter.getClass();
                Content item = (Content) ref;
                item.getTitle();
                TaskDispatcher dispatcher = (TaskDispatcher) adapter.host;
                dispatcher.getClass();
                int i = SettingsPageActivity.INITIAL_POSITION;
                ((SettingsPageActivity) dispatcher.target).getClass();
                break;
            }
            case 4: {
                ContentPresenter presenter = (ContentPresenter) self;
                presenter.getClass();
                String title = ((Content) ref).getTitle();
                TaskDispatcher dispatcher = presenter.listener;
                dispatcher.getClass();
                int i = LandingPageActivity.DEFAULT_STATE;
                Context activity = (LandingPageActivity) dispatcher.target;
                activity.getClass();
                Intent intent;
                // Routing by title: exactly "Live TV" goes to the connect-or-player choice.
                // Another title containing "epg" in any case, such as "Program EPG", opens
                // category selection with isEpg set and returns without the title extra. Any other
                // title gets the same connect-or-player choice.
                if (!title.equals("Live TV")) {
                    if (title.toLowerCase().contains("epg")) {
                        Intent intent1 = new Intent(activity, ActivitySelectCategory.class);
                        intent1.putExtra("isEpg", true);
                        activity.startActivity(intent1);
                        return;
                    }
                    intent = new Intent(activity, ActivityConnect.class);
                    // The player screen is used only when the settings hold an active connection;
                    // otherwise the connect screen opens.
                    if (App.getInstance().getSettings().getActiveConnection() != null) {
                        intent = new Intent(activity, ActivityPlayerWithPlayList.class);
                    }
                } else {
                    intent = new Intent(activity, ActivityConnect.class);
                    if (App.getInstance().getSettings().getActiveConnection() != null) {
                        intent = new Intent(activity, ActivityPlayerWithPlayList.class);
                    }
                }
                // Both remaining routes pass the title on to the opened screen.
                intent.putExtra("title", title);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                M3uEntryAdapter2 adapter = (M3uEntryAdapter2) self;
                adapter.getClass();
                // getAdapterPosition is -1 when the holder is not bound at the time of the click.
                adapter.selectedPosition = ((M3uEntryViewHolder2) ref).getAdapterPosition();
                PlaylistObserver host = adapter.epgListener;
                host.getClass();
                int i = AddLinkAndShowChanelsActivities.DEFAULT_CODE;
                host.activities.getClass();
                break;
            }
            default: {
                SwitchableAdapter adapter = (SwitchableAdapter) self;
                adapter.getClass();
                User item = (User) ref;
                item.getTitle();
                TaskDispatcher dispatcher = (TaskDispatcher) adapter.callback;
                dispatcher.getClass();
                int i = ActivityUsers.DEFAULT_INDEX;
                ((ActivityUsers) dispatcher.target).getClass();
                break;
            }
        }
    }
}
