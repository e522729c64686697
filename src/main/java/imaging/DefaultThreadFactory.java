package imaging;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread it creates is a kind 0 NamedThread, which drops to background priority before
 * running its task.
 */
public final class DefaultThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable r) {
        Thread result = new NamedThread(r );

        return result;
    }
}
