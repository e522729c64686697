/*
 * Runs when the bound service's binder dies. Each pending task with a completer fails with a
 * RemoteException naming the component. The pending list is then cleared, and the connection is
 * reset while holding its lock.
 */
package app.update;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.fragment.app.u0_2;

public class BinderDeathHandler implements IBinder.DeathRecipient {

    public final ServiceConnectionManager connection;

    public BinderDeathHandler(ServiceConnectionManager connection) {
        this.connection = connection;
    }

    @Override
    public void binderDied() {
        connection.logger.debug("reportBinderDeath");
        u0_2.x(connection.contextRef.get());
        connection.logger.debug("%s : Binder has died.", connection.componentName);
        // Each task gets its own exception instance; tasks built without a completer are skipped.
        for (ErrorReportingTask errorReportingTask : connection.pendingTasks) {
            RemoteException exception = new RemoteException(String.valueOf(connection.componentName).concat(" : Binder has died."));
            if (errorReportingTask.completer != null) {
                errorReportingTask.completer.setException(exception);
            }
        }
        connection.pendingTasks.clear();
        synchronized (connection.lock) {
            connection.reset();
        }
    }
}
