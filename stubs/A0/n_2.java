// Stand-in for Picasso's RequestHandler.Result(Source, LoadedFrom) (final) under its R8 name: holds
// the real Result; the int is R8's unboxed LoadedFrom (1 MEMORY, 2 DISK, 3 NETWORK).
package A0;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestHandler;

public final class n_2 {
    public final RequestHandler.Result result;

    public n_2(okio.Source source, int loadedFrom) {
        this.result = new RequestHandler.Result(source, Picasso.LoadedFrom.values()[loadedFrom - 1]);
    }
}
