package com.raldelix.appfabflix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldelix.appfabflix.firstpage.SplashScreenActivity;

/**
 * BroadcastReceiver that starts the application when it receives a broadcast.
 *
 * <p>On every received broadcast, this receiver starts {@link SplashScreenActivity}.
 *
 * <p>The {@link Intent#FLAG_ACTIVITY_NEW_TASK} flag is required because the receiver
 * context is not associated with an existing Activity task.
 *
 * @see BroadcastReceiver
 * @see SplashScreenActivity
 */
public class BootReceiver extends BroadcastReceiver {

    /**
     * Called when the broadcast is received.
     *
     * @param context The context provided by the Android system.
     * @param intent  The received broadcast intent.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent names SplashScreenActivity explicitly and carries nothing from the received
        // broadcast. Its action and extras are never read, so every delivery starts the same
        // screen in the same way.
        Intent startIntent = new Intent(context, SplashScreenActivity.class);

        /*
         * Required because the receiver context is not an Activity.
         */
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(startIntent);
    }
}
