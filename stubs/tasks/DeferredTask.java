// Stand-in for the runnable Volley's NetworkImageView posts to show a loaded image later (kind 18:
// owner = the image callback app.playlist.PlaylistLoader, arg = the loaded image).
package tasks;

import app.playlist.PlaylistLoader;
import com.android.volley.toolbox.ImageLoader;

public final class DeferredTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public DeferredTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (this.owner instanceof PlaylistLoader) {
            ((PlaylistLoader) this.owner).displayBitmap((ImageLoader.ImageContainer) this.arg, false);
        }
    }
}
