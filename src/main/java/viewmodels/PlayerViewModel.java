package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The player shared by the Real-Debrid TV shell and its fragments.
 */
public final class PlayerViewModel extends ViewModel {
    public final MutableLiveData<ExoPlayer> player = new MutableLiveData<>();
}
