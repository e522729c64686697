package app.playlist2;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import app.listing.PlaylistAdapter;

import com.raldelix.appfabflix.players.ActivityPlayerWithPlayList;
import com.raldelix.appfabflix.tv.fragment.TvBrowseFragment2;

import java.util.List;

import okhttp3.Call;

/**
 * One class, two roles. Built on an OkHttp client, it is the players' source of stream data
 * (media3's OkHttp data source, redirects as the client sets them). Built with an owner, a kind
 * and a progress dialog, it observes the category list of a playlist screen: kind 7 fills the TV
 * player's category list, kind 8 the TV shell's live fragment; either way the dialog is closed.
 */
public final class DataSourceFactoryWrapper implements DataSource.Factory, Observer {
    public final int kind;
    public final OkHttpDataSource.Factory factory;
    public final Object owner;
    public final Object dialog;

    public DataSourceFactoryWrapper(Call.Factory callFactory) {
        this.kind = 0;
        this.factory = new OkHttpDataSource.Factory(callFactory);
        this.owner = null;
        this.dialog = null;
    }

    public DataSourceFactoryWrapper(Object owner, int kind, Object dialog, boolean z) {
        this.kind = kind;
        this.factory = null;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public DataSource createDataSource() {
        return this.factory.createDataSource();
    }

    /** The category list arrived: the dialog is closed; an empty list leaves the list as it was. */
    @Override
    public void onChanged(Object value) {
        List items = (List) value;
        ProgressDialog progressDialog = (ProgressDialog) this.dialog;
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        PlaylistAdapter adapter;
        if (this.kind == 7) {
            ActivityPlayerWithPlayList activity = (ActivityPlayerWithPlayList) this.owner;
            activity.categoryItems = items;
            adapter = activity.categoryAdapter;
        } else {
            TvBrowseFragment2 fragment = (TvBrowseFragment2) this.owner;
            fragment.items = items;
            adapter = fragment.filterAdapter;
        }
        if (adapter != null) {
            adapter.updateItems(items);
        }
    }
}
