// Stand-in for kotlinx.coroutines' Dispatchers.Main under the made-up name threading.Main
// (ActivityAllMoviesOld): dispatcher = Dispatchers.getMain().
package threading;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class Main {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private Main() {
    }
}
