// Stand-in for media3's HttpDataSource.InvalidResponseCodeException under its R8 name; only tested
// with instanceof by app.brilabex.PlayerEventListener.onPlayerError (result unused).
package mediaerrors;

import androidx.media3.datasource.DataSpec;

public class SpecificMediaException extends MediaException {
    public SpecificMediaException(DataSpec dataSpec, int errorCode, int type) {
        super(dataSpec, errorCode, type);
    }
}
