/*
 * Shows one centred, focusable text saying whether a Real-Debrid token is stored in the app
 * settings; the token is checked each time the view is created.
 */
package fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.B_2;

import com.raldelix.appfabflix.App;

/**
 * The content page of the Real-Debrid TV shell: tells whether the Real-Debrid account is
 * connected.
 */
public class ChannelFragment extends B_2 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        // Focusable so a remote can land here; NavFocusListener kind 2 requests focus on the first
        // child of the shell's fragment area.
        text.setFocusable(true);
        text.setText(App.getInstance().getSettings().getRealDebridToken() != null
                ? "Real-Debrid account connected" : "Waiting for Real-Debrid sign-in");
        return text;
    }
}
