/*
 * Turns Android ServiceConnection callbacks into tasks posted on the manager's handler, so connect
 * and disconnect handling run in order on that handler. A connect posts ServiceConnectedTask with
 * the binder. A disconnect posts ServiceUnbindTask with kind 1, which unlinks the death recipient
 * and clears the service.
 */
package app.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnectionAdapter implements ServiceConnection {

    public final ServiceConnectionManager connection;

    public ServiceConnectionAdapter(ServiceConnectionManager connection) {
        this.connection = connection;
    }


    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        connection.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        ServiceConnectedTask c = new ServiceConnectedTask(
                this,
                iBinder
        );
        connection.handler().post(c);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        connection.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        ServiceUnbindTask c = new ServiceUnbindTask(
                this,
                1
        );
        connection.handler().post(c);
    }
}
