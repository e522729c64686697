package app.dispatch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.raldelix.appfabflix.models.M3UEntry;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.tv.fragment.ContentBrowseFragment;
import com.raldelix.appfabflix.tv.fragment.MovieLookupFragment;
import com.squareup.picasso.Picasso;

import com.raldelix.appfabflix.epg_new.ui.EpgActivityNewPhone;
import com.raldelix.appfabflix.epg_new.ui.EpgActivityNewTv;
import com.raldelix.appfabflix.epg_new.ui.MyEpgActivityTv;

/**
 * One callback object per screen, its role fixed by kind; the screen it acts on is target (for
 * example 3 LandingPageActivity, 6 ActivityUsers, 7 SettingsPageActivity, 21 ReplayPlayerActivity,
 * 22 SeriesPlayActivity). The lists that hold it reach the screen through target.
 * Kinds 0 (EpgActivityNewPhone), 1 (EpgActivityNewTv) and 2 (MyEpgActivityTv) observe the EPG
 * channels and hand each PagingData to the screen's adapter. Kind 24 (ContentBrowseFragment) is
 * the rows' selection listener: the selected entry's name and picture go to the header of the
 * MovieLookupFragment that holds the rows. Kind 23 only marks that fragment for the rows.
 */
public final class TaskDispatcher implements Observer<Object>, OnItemViewSelectedListener {
    public final Object target;
    public final int kind;

    public TaskDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                EpgActivityNewPhone activity = (EpgActivityNewPhone) target;
                submit(activity.adapter, activity.getLifecycle(), value);
                return;
            }
            case 1: {
                EpgActivityNewTv activity = (EpgActivityNewTv) target;
                submit(activity.adapter, activity.getLifecycle(), value);
                return;
            }
            case 2: {
                MyEpgActivityTv activity = (MyEpgActivityTv) target;
                submit(activity.adapter, activity.getLifecycle(), value);
                return;
            }
            default:
        }
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        if (kind != 24 || !(item instanceof MyM3UEntry)) {
            return;
        }
        ContentBrowseFragment rows = (ContentBrowseFragment) target;
        if (rows.playerViewModel == null || !(rows.playerViewModel.target instanceof MovieLookupFragment)) {
            return;
        }
        MovieLookupFragment header = (MovieLookupFragment) rows.playerViewModel.target;
        M3UEntry entry = ((MyM3UEntry) item).getM3UEntry();
        if (entry == null) {
            return;
        }
        if (header.titleView != null) {
            header.titleView.setText(entry.getName());
        }
        String picture = entry.getMovie() != null ? entry.getMovie().getImageUrl()
                : entry.getSeriesCategory() != null ? entry.getSeriesCategory().getCover() : entry.getTvgLogo();
        if (header.posterView != null && picture != null && !picture.isEmpty()) {
            Picasso.get().load(picture).into(header.posterView);
        }
    }

    /** Events that arrive before the adapter exists are dropped. */
    private static void submit(PagingDataAdapter adapter, Lifecycle lifecycle, Object value) {
        if (adapter != null) {
            adapter.submitData(lifecycle, (PagingData) value);
        }
    }
}
