// Stand-in for media3's HttpDataSource.HttpDataSourceException under its R8 name; only tested with
// instanceof by app.brilabex.PlayerEventListener.onPlayerError (result unused).
package mediaerrors;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;

public class MediaException extends HttpDataSource.HttpDataSourceException {
    public MediaException(DataSpec dataSpec, int errorCode, int type) {
        super(dataSpec, errorCode, type);
    }
}
