// Stand-in for RxJava's Schedulers.io() under the made-up name threading.Threads.background
// (app.playlist.PlaylistLoader).
package threading;

import io.reactivex.schedulers.Schedulers;
import reactive.DismissProgressTask;

public final class Threads {
    public static final DismissProgressTask background = new DismissProgressTask(Schedulers.io());

    private Threads() {
    }
}
