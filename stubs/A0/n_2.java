// Stand-in for Picasso's RequestHandler.Result(Source, LoadedFrom) under its R8 name; the int is
// R8's unboxed LoadedFrom (1 MEMORY, 2 DISK, 3 NETWORK).
package A0;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestHandler;

public class n_2 extends RequestHandler.Result {
    public n_2(okio.Source source, int loadedFrom) {
        super(source, Picasso.LoadedFrom.values()[loadedFrom - 1]);
    }
}
