/*
 * Runs the TV version of the Real-Debrid linking screen, which also hosts channel browsing. It
 * puts a ChannelFragment into a container, hands four nav rows, a hidden search view and the
 * container to listener objects, and sends the same device-code request as the phone screen when
 * no token is stored. EventBus messages, received on the main thread between onStart and onStop,
 * drive the account flow and a full mode. Full mode hides the container and attaches a shared or
 * pending ExoPlayer to a separate PlayerView. D-pad keys and Back toggle that mode, and leaving it
 * detaches the player and posts ExitFullModeRequest with the saved multi-view state.
 */
package com.raldelix.appfabflix.rd;

import uikit.FocusListener;

import listeners.NavClickListener;
import listeners.NavFocusListener;
import listeners.SearchCloseListener;

import fragments.ChannelFragment;

import auth.RealDebridAuth;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.B_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.U_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import channels.ChannelTitles;

import com.airbnb.lottie.LottieAnimationView;
import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.tv.fragment.PlaybackFragment;
import com.raldelix.appfabflix.ui.WebViewActivity;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import viewmodels.PlayerViewModel;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Objects;

import common.AppRegistry;

import net.DeviceCodeCallback;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.MultiViewState;
import state.UserCodeHolder;

public class RealDebridActivityTv extends FragmentActivity {

    public AlertDialog premiumDialog;
    public RealDebridAuth authManager;
    public TextView titleText, timeText;
    /**
     * This is true while the full player view is showing. enterFullMode sets it and exitFullMode
     * clears it, and onKeyDown and onBackPressed read it to decide whether a key leaves full mode.
     */
    public boolean fullMode;
    public LinearLayout navLayoutOne, navLayoutTwo, navLayoutThree, navLayoutFour;
    public MultiViewState multiView;
    public RealDebridActivityTv activity;
    public RelativeLayout rootLayout;
    public PlayerView fullPlayerView;
    /**
     * This holds the player from the last EnterFullModeRequest. enterFullMode uses it only when
     * PlaybackFragment.sharedPlayer is null.
     */
    public ExoPlayer pendingPlayer;
    public FrameLayout fragmentContainer;
    public SearchView searchView;

    /**
     * Registration happens at construction, before the activity is STARTED, so onEvent can launch
     * WebViewActivity through it.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new U_2(3), new AppRegistry(6));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_debrid_tv);

        activity = this;
        rootLayout = findViewById(R.id.rd_root_layout);
        TextView settingsButton = findViewById(R.id.settings_button);
        PlayerViewModel playerViewModel =
                (PlayerViewModel) new androidx.lifecycle.ViewModelProvider(this, new androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(PlayerViewModel.class);
        LottieAnimationView loader = findViewById(R.id.player_loader);

        titleText = findViewById(R.id.channel_title);
        timeText = findViewById(R.id.channel_time);

        searchView = findViewById(R.id.newsearch);
        searchView.setVisibility(View.GONE);
        fullPlayerView = findViewById(R.id.mainPlayerView);

        // Two listener instances are shared across views. The search view and rows two and three
        // get instance 6, rows one and four get instance 7, so moving a view to the other group
        // changes its focus handling.
        FocusListener focusListener1 = new FocusListener(6);
        FocusListener focusListener2 = new FocusListener(7);

        navLayoutOne = findViewById(R.id.nav_layout_1);
        navLayoutTwo = findViewById(R.id.nav_layout_2);
        navLayoutThree = findViewById(R.id.nav_layout_3);
        navLayoutFour = findViewById(R.id.nav_layout_4);

        searchView.setOnFocusChangeListener(focusListener1);
        navLayoutOne.setOnFocusChangeListener(focusListener2);
        navLayoutTwo.setOnFocusChangeListener(focusListener1);
        navLayoutThree.setOnFocusChangeListener(focusListener1);
        navLayoutFour.setOnFocusChangeListener(focusListener2);

        // The rows are told apart only by the integers 2 to 5 passed to NavClickListener. The
        // premium dialog buttons below use 0 and 1 with the same class.
        navLayoutOne.setOnClickListener(new NavClickListener(this, 2));
        navLayoutTwo.setOnClickListener(new NavClickListener(this, 3));
        navLayoutThree.setOnClickListener(new NavClickListener(this, 4));
        navLayoutFour.setOnClickListener(new NavClickListener(this, 5));

        ChannelFragment channelFragment;
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already in fragment_container, and adding another would put a second
        // copy there.
        if (savedInstanceState == null) {
            channelFragment = new ChannelFragment();
            showFragment(channelFragment);
        }

        searchView.setOnQueryTextListener(new listeners.SearchQueryListener(this));
        searchView.setOnCloseListener(new SearchCloseListener(0));

        fragmentContainer = findViewById(R.id.fragment_container);
        fragmentContainer.setOnFocusChangeListener(new NavFocusListener(this, 2));

        authManager = new RealDebridAuth();

        // The same device-code request as the phone screen is sent, but with callback mode 0. The
        // result comes back as the displayUserCode, displayUserCodeNo or rdError events handled in
        // onEvent.
        if (App.getInstance().getSettings().getRealDebridToken() == null) {
            // Request a device code from Real-Debrid
            OkHttpClient client = new OkHttpClient();
            HttpUrl.Builder urlBuilder = Objects.requireNonNull(
                    HttpUrl.parse(App.route("https://api.real-debrid.com/oauth/v2/device/code"))).newBuilder();
            urlBuilder.addQueryParameter("client_id", "YOUR_CLIENT_ID");
            urlBuilder.addQueryParameter("new_credentials", "yes");
            HttpUrl url = urlBuilder.build();
            Request request = new Request.Builder().url(url).get().build();
            FirebasePerfOkHttpClient.enqueue(client.newCall(request), new DeviceCodeCallback(authManager, 0));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // The event is acted on only when it carries a player. The player is stored first because
        // enterFullMode falls back to pendingPlayer when no shared player exists.
        if (eventMessage.getMessage() != null && eventMessage.getMessage().equals("EnterFullModeRequest") && eventMessage.getExoPlayer() != null) {
            pendingPlayer = eventMessage.getExoPlayer();
            enterFullMode();
            if(eventMessage.getM3UEntry() != null) {
                showChannelInfo(eventMessage.getM3UEntry());
            }
            // multiView is kept so exitFullMode can post it back. An event without one sets it to
            // null.
            multiView = eventMessage.getMultiView();
        }

        // Unlike the premium branch, this check falls through to the later ones, which do not
        // match the same string.
        if(eventMessage.getMessage().equals("displayUserCode")){
            if(eventMessage.getMessage_contains() != null && eventMessage.getThird_message_contains() != null){
                UserCodeHolder.userCode =  eventMessage.getMessage_contains();
                String authUrl = eventMessage.getThird_message_contains();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("User Code", UserCodeHolder.userCode);
                clipboard.setPrimaryClip(clip);
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url_adress", authUrl);
                intent.putExtra("title", "Real Debrid");
                intent.putExtra("isRB",true);
                resultLauncher.launch(intent);
            }
        }
        if(eventMessage.getMessage().equals("displayUserCodeNo")){
            finish();
        }

        // This branch returns early, so the displayToken, rdError and updateChannelInfo checks are
        // skipped for this message.
        if(eventMessage.getMessage().equals("rdPremiumRequired")){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.layout_rd_error, null);
            Button okButton =  dialogLayout.findViewById(R.id.rd_ok_button);
            // The final state is focusable, because setFocusableInTouchMode(true) also turns
            // focusability on. The order of these two calls matters.
            okButton.setFocusable(false);
            okButton.setFocusableInTouchMode(true);
            okButton.setOnClickListener(new NavClickListener(this, 0));

            Button cancelButton =  dialogLayout.findViewById(R.id.rd_cancel_button);
            cancelButton.setOnClickListener(new NavClickListener(this, 1));

            // Focus listeners are added because on TV the dialog buttons are reached by D-pad
            // focus, not by touch.
            okButton.setOnFocusChangeListener(new NavFocusListener(this, 0));
            cancelButton.setOnFocusChangeListener(new NavFocusListener(this, 1));

            builder.setView(dialogLayout);
            premiumDialog = builder.show();
            return;
        }

        if(eventMessage.getMessage().equals("displayToken")){

        }

        if(eventMessage.getMessage().equals("rdError")){
            finish();
        }

        // Refreshes the title and time text for a new entry without changing full mode or the
        // attached player.
        if (eventMessage.getMessage() != null && eventMessage.getMessage().equals("updateChannelInfo") && eventMessage.getM3UEntry() != null) {
            eventMessage.getExoPlayer();
            showChannelInfo(eventMessage.getM3UEntry());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        View currentFocusedView = getCurrentFocus();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (currentFocusedView != null) {
                    // Get the next focusable view in the upward direction.
                    View nextFocusUp = FocusFinder.getInstance().findNextFocus(
                            (ViewGroup) currentFocusedView.getParent(),
                            currentFocusedView,
                            View.FOCUS_UP
                    );

                    // If no view is found above a favorite item, move to the settings button.
                    if (nextFocusUp == null) {
                        findViewById(R.id.settings_nav);
                        // Only a view whose content description equals "favorite" jumps to
                        // settings_nav. Other views at the top edge fall through to break and
                        // return false.
                        if(currentFocusedView.getContentDescription() != null && currentFocusedView.getContentDescription().equals("favorite")) {
                            View settingsBtn = findViewById(R.id.settings_nav);
                            settingsBtn.requestFocus();
                            return true;
                        }
                    }
                }
                break;

            case KeyEvent.KEYCODE_BUTTON_B:
                if (fullMode) {
                    exitFullMode();
                }
                break;

            case KeyEvent.KEYCODE_MENU:
                // Menu toggles full mode. Entering it this way still uses the shared or pending
                // player chosen in enterFullMode.
                if (fullMode) {
                    exitFullMode();
                } else {
                    enterFullMode();
                    fullMode = true;
                }
                break;

            case KeyEvent.KEYCODE_BACK:
                // In full mode Back only leaves full mode. Otherwise it runs onBackPressed. Both
                // cases return true, so the key is reported as handled.
                if (fullMode) {
                    exitFullMode();
                } else {
                    onBackPressed();
                }
                return true;
        }
        return false;
    }


    public void showFragment(B_2 fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        a_2 transaction = new a_2(fragmentManager);
        transaction.i(fragment, R.id.fragment_container);
        transaction.e(false);
    }

    /**
     * fullMode and the visibility switch are set before the player check. With no shared or
     * pending player the screen still shows the empty full player view. A non-null
     * PlaybackFragment.sharedPlayer always wins over pendingPlayer.
     */
    public void enterFullMode() {
        fullMode = true;
        fullPlayerView.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        ExoPlayer player = PlaybackFragment.sharedPlayer != null ? PlaybackFragment.sharedPlayer : pendingPlayer;
        if (player == null) return;
        fullPlayerView.setPlayer(player); // Attach player to PlayerView
    }


    public void exitFullMode() {
        fullPlayerView.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        // Passing null detaches the view from the player without releasing it, so the player keeps
        // its state for whoever shows it next.
        fullPlayerView.setPlayer(null);
        fullMode = false;
        // The event is posted after fullMode is cleared. multiView is whatever the last
        // EnterFullModeRequest carried and may be null. onEvent in this class has no branch for
        // this string.
        EventBus.getDefault().post(new EventMessage("ExitFullModeRequest", multiView));
    }

    /**
     * Picks the text by source. A channel whose EPG id is not the text "null" and whose EPG title
     * is not "" shows that title and "start - end", so start S and end E give "S - E". Other
     * channels get ChannelTitles.bind and the no_epg string. A non-channel entry shows the movie
     * name when present, or else the entry name with no_epg, and nothing changes when both are
     * null.
     */
    public void showChannelInfo(M3UEntry entry) {
        if (entry.getChannel() != null) {
            // The id is compared with the literal text "null". A real null id is not equal to it
            // under Objects.equals, so it takes the EPG path, which then needs getEpgData to be
            // non-null.
            if (!Objects.equals(entry.getChannel().getEpg_channel_id(), "null")) {
                if (!Objects.equals(entry.getChannel().getEpgData().getTitle(), "")) {
                    titleText.setText(entry.getChannel().getEpgData().getTitle());
                    timeText.setText(entry.getChannel().getEpgData().getStart() + " - " + entry.getChannel().getEpgData().getEnd());
                } else {
                    ChannelTitles.bind(entry, titleText);
                    timeText.setText(R.string.no_epg);
                }
            } else {
                ChannelTitles.bind(entry, titleText);
                timeText.setText(R.string.no_epg);
            }
        } else if (entry.getChannel() == null) {
            if (entry.getMovie() != null && entry.getMovie().getName() != null) {
                // Only the title is set in the movie case, so timeText keeps whatever the previous
                // entry left there.
                titleText.setText(entry.getMovie().getName());
            } else {
                if (entry.getName() == null) return;
                titleText.setText(entry.getName());
                timeText.setText(R.string.no_epg);
            }
        } else {
            ChannelTitles.bind(entry, titleText);
            timeText.setText(R.string.no_epg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 123 is checked, and any result but RESULT_OK, including a cancel,
        // shows the toast. Launches through resultLauncher are delivered to its callback instead.
        if (requestCode == 123) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update failed! Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and the full-mode and back-stack steps run after it
        // regardless. getFragmentManager is the platform fragment manager, separate from the
        // support manager that showFragment uses, so its count covers only platform fragments.
        super.onBackPressed();
        if(fullMode){
            exitFullMode();
        }
        if(getFragmentManager().getBackStackEntryCount()==0) {
            finish();
        }else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows super.onStart and is not guarded, so registering twice lets the
        // EventBus exception propagate.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering happens after super.onStop, inside a try that swallows any exception it
        // throws.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ignored) {}
    }

}
