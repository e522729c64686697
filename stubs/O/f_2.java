// Stand-in for R8-renamed library code merged into app.dispatch5.ContextDispatcher (androidx.core
// ContentInfoCompat.BuilderCompat, package-private: build, setExtras e, setLinkUri j, setFlags l).
package O;

import android.net.Uri;
import android.os.Bundle;

public interface f_2 {
    i_2 build();

    void e(Bundle extras);

    void j(Uri uri);

    void l(int flags);
}
