/*
 * Builds the landing screen. It wires eight views to LandingPageClickListener with distinct
 * indices, shows an account summary for the first stored user, stamps the current time and date,
 * and starts in-app update checks. The AppUpdateManager obtained in onCreate is stored in
 * appViewModel and reused by onResume, which relies on the lifecycle running onCreate first.
 * Update info goes to PlaylistItemClickListener: index 1 from onCreate and index 0 from each
 * onResume. showUpdateReadyNotification posts a notification that reopens MainActivity with
 * installUpdate set.
 */
package com.raldelix.appfabflix.firstpage;

import android.view.View;
import app.dispatch.DelayedTask;
import app.dispatch.FocusBackgroundListener;

import notification.NotificationBuilder;

import app.dispatch2.LandingPageClickListener;
import app.dispatch2.PlaylistItemClickListener;

import androidx.core.content.ContextCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.b_2;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.R;
import com.raldelix.appfabflix.models.User;
import com.raldelix.appfabflix.ui.MainActivity;

import app.filter.CategoryFilter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public class LandingPageActivityNew extends FragmentActivity {
    /**
     * Used as the PendingIntent request code for the update notification.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Holds an AppUpdateManager and stays null until onCreate assigns it, so onResume depends on
     * onCreate having run.
     */
    public AppUpdateManager appViewModel;
    public TextView timeText;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    public final Handler handler = new Handler();

    /**
     * Does nothing unless the install status is 11; otherwise it posts one notification that opens
     * MainActivity with installUpdate=true.
     */
    public static void showUpdateReadyNotification(LandingPageActivityNew activity, AppUpdateInfo info) {
        // 11: the update has been downloaded
        if (info.installStatus() == 11) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26, and creating a channel that already
            // exists with the same id leaves it in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("update_channel",
                        "App Updates",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            NotificationBuilder builder = new NotificationBuilder(activity, "update_channel");
            builder.notification.icon = R.mipmap.ic_launcher_round_;
            builder.contentTitle = NotificationBuilder.sanitize("AppFabFlix Update Ready");
            builder.contentText = NotificationBuilder.sanitize("The new update has been downloaded. Tap to install.");
            builder.priority = 1;
            builder.setFlag(16, true);
            // MainActivity receives the boolean extra installUpdate when the notification is
            // tapped.
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("installUpdate", true);

            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so a re-posted notification replaces
            // the extras held by the earlier intent; 67108864 (FLAG_IMMUTABLE) is required from API 31.
            builder.contentIntent = PendingIntent.getActivity(activity, DEFAULT_INT, intent, 134217728 | 67108864);
            builder.color = ContextCompat.getColor(activity, R.color.colorPrimaryDark);
            // The fixed id 1 makes a repeat call replace the earlier notification instead of
            // stacking a second one.
            notificationManager.notify(1, builder.build());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.practice_landingpage);
        // One listener instance is shared by both image buttons.
        FocusBackgroundListener focusBackgroundListener = new FocusBackgroundListener(5);
        ImageView liveButton = (ImageView) findViewById(R.id.premiumBtn);
        ImageView movieButton = (ImageView) findViewById(R.id.searchBtn);
        RelativeLayout movieButtonLayout = (RelativeLayout) findViewById(R.id.maingMovieButtonLayout);
        RelativeLayout liveButtonLayout = (RelativeLayout) findViewById(R.id.livelButtonLayout);
        RelativeLayout settingsButtonLayout = (RelativeLayout) findViewById(R.id.maingSettingsLayout);
        RelativeLayout loginButtonLayout = (RelativeLayout) findViewById(R.id.loginButtonLayout);
        RelativeLayout extraButtonLayout = (RelativeLayout) findViewById(R.id.epgButtonLayout);
        RelativeLayout hiddenLoginButton = (RelativeLayout) findViewById(R.id.hiddenlogin);
        hiddenLoginButton.setVisibility(View.GONE);
        RelativeLayout logoutButtonLayout = (RelativeLayout) findViewById(R.id.logoutButtonLayout);
        liveButton.setOnFocusChangeListener(focusBackgroundListener);
        movieButton.setOnFocusChangeListener(focusBackgroundListener);
        TextView userInfo = (TextView) findViewById(R.id.InfoTextView);
        userInfo.setVisibility(View.GONE);

        // Only the first user with a stored auth response is shown
        List<User> userInfoList = App.getInstance().getSettings().getUsers();
        // When there are no stored users, the summary text is never set.
        if (userInfoList != null) {
            for (User data : userInfoList) {
                String authresponse = data.getAuthResponse();
                // Users without an auth response are skipped, so the first user that has one is
                // the one shown.
                if (authresponse == null) {
                    continue;
                }
                try {
                    // getJSONObject and getString throw JSONException when a key is missing, which
                    // drops to the catch below.
                    JSONObject userInfoJson = new JSONObject(authresponse).getJSONObject("user_info");

                    String userinfoString = "";
                    String username = userInfoJson.getString("username");
                    String status = userInfoJson.getString("status");
                    String expiryResponse = userInfoJson.getString("exp_date");
                    userinfoString = userinfoString + getResources().getString(R.string.username) + ": " + username;
                    String statusResponse = userinfoString + "," + getResources().getString(R.string.Status) + ": " + status;
                    // For example, username "u1", status "Active" and exp_date "null" produce
                    // "<username label>: u1,<status label>: Active,<expiry label>: Unlimited!".
                    if (!expiryResponse.equalsIgnoreCase("null") & !expiryResponse.equalsIgnoreCase("")) {
                        // exp_date is read as seconds and scaled to milliseconds, so "1000" is
                        // passed as 1000000.
                        statusResponse = statusResponse + "," + getResources().getString(R.string.expiryDate) + " : " + CategoryFilter.formatExpiry(Long.parseLong(expiryResponse) * 1000);
                    } else {
                        statusResponse = statusResponse + "," + getResources().getString(R.string.expiryDate) + ": Unlimited!";
                    }
                    userInfo.setText(statusResponse);
                } catch (JSONException errors) {
                    errors.getMessage();
                }
                // The break runs even after a parse failure, so the loop never retries with a
                // later user.
                break;
            }
        }

        // Each of the eight views gets its own index from 0 to 7; movieButton and its layout get
        // different indices (2 and 6).
        extraButtonLayout.setOnClickListener(new LandingPageClickListener(this, 0));
        logoutButtonLayout.setOnClickListener(new LandingPageClickListener(this, 1));
        movieButton.setOnClickListener(new LandingPageClickListener(this, 2));
        hiddenLoginButton.setOnClickListener(new LandingPageClickListener(this, 3));
        loginButtonLayout.setOnClickListener(new LandingPageClickListener(this, 4));
        movieButtonLayout.setOnClickListener(new LandingPageClickListener(this, 6));
        liveButtonLayout.setOnClickListener(new LandingPageClickListener(this, 5));
        settingsButtonLayout.setOnClickListener(new LandingPageClickListener(this, 7));

        this.timeText = (TextView) findViewById(R.id.timeTextView);
        Calendar calendar = Calendar.getInstance();
        // "hh" is a 12-hour clock with no AM/PM marker, and both formats read the same Calendar
        // instant, so the time and date agree.
        String currentTime = (new SimpleDateFormat("hh:mm:ss")).format(calendar.getTime());
        this.timeText.setText(currentTime);
        TextView dateBuTton = (TextView) findViewById(R.id.dateTextView);
        String currentDateTimeString = (new SimpleDateFormat("dd/MM/yy")).format(calendar.getTime());
        dateBuTton.setText(currentDateTimeString);
        this.appViewModel = b_2.h(this);
        // Index 1 marks the check made on creation; onResume adds another with index 0, so both
        // run on the first start.
        this.appViewModel.getAppUpdateInfo().addOnSuccessListener(new PlaylistItemClickListener(this, 1));

        // With zero delay, the task still runs only after onCreate returns and the main looper
        // takes its next message.
        this.handler.postDelayed(new DelayedTask(this, 5), 0L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 123 that is not RESULT_OK shows the failure toast.
        if (requestCode == 123 && resultCode != RESULT_OK) {
            Toast.makeText(this, "Update failed! Please try again.", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so each return to the screen starts a new update query.
        appViewModel.getAppUpdateInfo().addOnSuccessListener(new PlaylistItemClickListener(this, 0));

    }
}
