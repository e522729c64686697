// Stand-in for an RxJava Scheduler under the readable made-up name reactive.DismissProgressTask
// (the type of threading.Threads.background): a Scheduler that hands its work to the one it wraps.
package reactive;

import io.reactivex.Scheduler;

public final class DismissProgressTask extends Scheduler {
    private final Scheduler scheduler;

    public DismissProgressTask(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return this.scheduler.createWorker();
    }
}
