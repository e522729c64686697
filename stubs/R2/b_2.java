// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (androidx.core FontProvider
// ContentQueryWrapper: m = query, close).
package R2;

import android.database.Cursor;
import android.net.Uri;

public interface b_2 {
    Cursor m(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
