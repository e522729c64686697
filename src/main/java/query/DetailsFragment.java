package query;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

/**
 * Details of the selected entry, built on the app once the movie lookup has found its IMDb id.
 * ActivityAllMoviesOld builds it and keeps no reference.
 */
public final class DetailsFragment {
    public final App app;
    public final MyM3UEntry entry;

    public DetailsFragment(App app, MyM3UEntry entry) {
        this.app = app;
        this.entry = entry;
    }
}
