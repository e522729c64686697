package app.prefs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The category settings page that SettingsActivity's "category" row puts into its container
 * (ClickDispatcher kind 6). The first commit holds no layout or logic for it, so it only shows its
 * title.
 */
public class SettingsMenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText("Categories");
        title.setTextSize(22f);
        title.setGravity(Gravity.CENTER);
        return title;
    }
}
