package base;

/**
 * Stand-in for WorkManager's WorkContinuation as the base of app.work.WorkChain: the real class is
 * abstract with members WorkChain does not define, so this base carries none of them.
 */
public abstract class ViewFinder {
    protected ViewFinder() {
    }
}
