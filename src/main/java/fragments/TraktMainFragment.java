/*
 * Shows a single centred, fixed text saying the Trakt account is connected; it reads no state, so
 * it does not itself check that a token is stored.
 */
package fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The Trakt page shown once an access token is stored (trakt.ui.ActivityTrakt).
 */
public class TraktMainFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("Trakt account connected");
        return text;
    }
}
