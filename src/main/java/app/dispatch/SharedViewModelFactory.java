package app.dispatch;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.m3u.query.ItemDataProvider;
import app.m3u.query.PlaylistViewModel;

/**
 * Builds the PlaylistViewModel of a screen over the entries DAO. kind only tells the screens apart
 * (0-4: EPG screens, FavoritesFragment 2, GenresFragment 3, CategoryFragment 4); every kind builds
 * the same view model.
 */
public final class SharedViewModelFactory implements ViewModelProvider.Factory {
    public final ItemDataProvider dataProvider;
    public final int kind;

    public SharedViewModelFactory(ItemDataProvider dataProvider, int kind) {
        this.dataProvider = dataProvider;
        this.kind = kind;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new PlaylistViewModel(dataProvider);
    }
}
