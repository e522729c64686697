package imaging;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

public final class AssetRequestHandler extends RequestHandler {
    public final Context context;
    public AssetManager assetManager;
    public final Object lock = new Object();

    public AssetRequestHandler(final Context context) {
        this.context = context;
    }

    @Override
    public final boolean canHandleRequest(final Request data) {
        final Uri uri = data.uri;
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override
    public final com.squareup.picasso.RequestHandler.Result load(Request request, int networkPolicy) {
        try {
                // The manager is fetched on the first load only. Rechecking inside the lock keeps
                // concurrent first loads from each fetching it.
                if (assetManager == null) { 
                    synchronized (lock) {
                        if (assetManager == null) {
                            assetManager = context.getAssets();
                        }
                    }
                }
                // 22 is the length of the "file:///android_asset/" prefix.
                k6.c_2 source = x3.e_2.A(assetManager.open(request.uri.toString().substring(22)));
               return new com.squareup.picasso.RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
        } catch (Throwable thrown) {
            // Any failure, including the checked IOException from open, is rethrown unchanged
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
