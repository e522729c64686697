/*
 * Wraps the platform's default thread factory. Each new thread runs its task inside a
 * LoggingRunnable and gets the fixed name, so all threads from one factory share that name. A null
 * name is rejected in the constructor.
 */
package util.threads;

import runnables.LoggingRunnable;

import checks.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String name;

    public NamedThreadFactory(String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = delegate.newThread(new LoggingRunnable(1, r));
        t.setName(name);
        return t;
    }
}
