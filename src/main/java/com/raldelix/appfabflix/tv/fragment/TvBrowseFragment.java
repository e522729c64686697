/*
 * Once its activity is created, the fragment starts an empty row list, stores itself in the
 * inherited field p and reposts the runnable held in g on the handler in d, then installs a new
 * Dispatcher in H and passes it to j when j is present.
 */
package com.raldelix.appfabflix.tv.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.leanback.app.M_2;
import androidx.leanback.app.O_2;
import androidx.leanback.app.Q_2;
import androidx.leanback.app.S_2;

import java.util.ArrayList;

import app.net.Dispatcher;

public class TvBrowseFragment extends S_2 implements Q_2 {

    public androidx.leanback.widget.f_2 headerPresenterSelector;
    public ArrayList rowItems;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rowItems = new ArrayList<>();

        // make this fragment the provider and re-post the update runnable
        if (p != this) {
            p = this;
            Handler handler = d;
            O_2 providerUpdate = g;
            // Removing before posting leaves at most one pending copy of the runnable on the
            // handler.
            handler.removeCallbacks(providerUpdate);
            handler.post(providerUpdate);
        }

        Dispatcher dispatcher = new Dispatcher(18);
        // A newly created Dispatcher is never the same reference as the stored one, so this branch
        // runs on every call.
        if (dispatcher != H) {
            H = dispatcher;
            M_2 rowsFragment = j;
            if (rowsFragment != null) {
                rowsFragment.v(dispatcher);
            }
        }
    }
}
