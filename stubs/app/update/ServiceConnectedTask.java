// Stand-in for Play Core's "service connected" task (posted by app.update.ServiceConnectionAdapter):
// keeps the bound service, watches for its death and runs the calls that waited for it.
package app.update;

import android.os.IBinder;
import android.os.RemoteException;

public class ServiceConnectedTask extends ErrorReportingTask {
    public final ServiceConnectionAdapter adapter;
    public final IBinder binder;

    public ServiceConnectedTask(ServiceConnectionAdapter adapter, IBinder binder) {
        super();
        this.adapter = adapter;
        this.binder = binder;
    }

    @Override
    public void execute() {
        ServiceConnectionManager connection = adapter.connection;
        connection.service = new AppUpdateServiceProxy(binder);
        connection.logger.debug("linkToDeath");
        try {
            binder.linkToDeath(connection.deathRecipient, 0);
        } catch (RemoteException e) {
            connection.logger.debug("linkToDeath failed");
        }
        connection.bound = false;
        for (Runnable task : connection.pendingTasks) {
            task.run();
        }
        connection.pendingTasks.clear();
    }
}
