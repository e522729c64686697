// Stand-in for Play Core's service-connection manager (com.google.android.play.core.appupdate
// .internal.zzn/zzt), with the state and methods the app.update copies of its inner classes use.
package app.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ServiceConnectionManager {
    public final logging.Logger logger = new logging.Logger("AppUpdateService");
    public final Object lock = new Object();
    public final List<ErrorReportingTask> pendingTasks = new ArrayList<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public WeakReference<Object> contextRef;
    public ComponentName componentName;
    public Context context;
    public ServiceConnection serviceConnection;
    public AppUpdateService service;
    public boolean bound;
    public IBinder.DeathRecipient deathRecipient;
    private Handler handler;

    public ServiceConnectionManager(Context context, ComponentName componentName) {
        this.context = context;
        this.contextRef = new WeakReference<>(context);
        this.componentName = componentName;
        this.deathRecipient = new BinderDeathHandler(this);
    }

    public void reset() {
        pendingTasks.clear();
    }

    public Handler handler() {
        synchronized (lock) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("AppUpdateService", 10);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }
}
