/*
 * Runs one of two background jobs, chosen by the constructor used. One initializes a SimpleCache
 * off the calling thread. The other watches a reference queue and passes each cleared reference's
 * action to a handler. The cache job opens a ConditionVariable and then initializes while holding
 * the cache's lock. The queue job, a daemon, loops until it is interrupted or fails.
 */
package app.media;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import app.dispatch.DelayedTask;
import imaging.ActionReference;
import app.platform.CleanupHandler;

import java.lang.ref.ReferenceQueue;

public final class BackgroundThread extends Thread {
    public final Object payload;
    public final Object target;
    public final int kind;

    public BackgroundThread(ReferenceQueue referenceQueue, CleanupHandler cleanupHandler) {
        super();
        this.kind = 1;
        this.payload = referenceQueue;
        this.target = cleanupHandler;
        setDaemon(true);
        setName("Picasso-refQueue");
    }

    public BackgroundThread(SimpleCache simpleCache, ConditionVariable conditionVariable) {
        super("ExoPlayer:SimpleCacheInit");
        this.kind = 0;
        this.target = simpleCache;
        this.payload = conditionVariable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SimpleCache simpleCache = (SimpleCache) this.target;
                synchronized (simpleCache) {
                    ((ConditionVariable) this.payload).open();
                    SimpleCache.initialize((SimpleCache) this.target);
                    ((SimpleCache) this.target).evictor.getClass();
                }
                return;
            default:
                Handler handler = (Handler) this.target;
                // Priority 10 is THREAD_PRIORITY_BACKGROUND, which keeps this polling loop below
                // UI work.
                Process.setThreadPriority(10);
                try {
                    while (true) {
                        // The one-second timeout returns null when nothing was queued, and the
                        // unused message is then recycled.
                        ActionReference reference = (ActionReference) ((ReferenceQueue) this.payload).remove(1000);
                        Message obtainMessage = handler.obtainMessage();
                        if (reference != null) {
                            obtainMessage.what = 3;
                            obtainMessage.obj = reference.action;
                            handler.sendMessage(obtainMessage);
                        } else {
                            obtainMessage.recycle();
                        }
                    }
                } catch (InterruptedException unused) {
                } catch (Exception e) {
                    handler.post(new DelayedTask(e, 7));
                }
                return;
        }
    }
}
