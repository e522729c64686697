/*
 * A handler task whose job depends on kind, and owner's type must match that kind. Kind 0 expects
 * a ServiceConnectionManager and releases one user of the binding. Any other kind expects a
 * ServiceConnectionAdapter and unlinks the death recipient from the current service binder. In
 * both cases the service reference and the bound flag are cleared.
 */
package app.update;

public class ServiceUnbindTask extends ErrorReportingTask {
    public final int kind;
    public final Object owner;

    public ServiceUnbindTask(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void execute() {
        switch (kind) {
            // For example, a bindCount of 2 becomes 1 and the connection stays open. A count of 1
            // drops to 0, and a count of 0 skips the decrement; both lead to unbinding when a
            // service is set, then a reset. All of this happens under the manager lock, so the
            // count and the fields change together.
            case 0:
                synchronized (((ServiceConnectionManager) owner).lock) {
                    if (((ServiceConnectionManager) owner).bindCount.get() > 0 && ((ServiceConnectionManager) owner).bindCount.decrementAndGet() > 0) {
                        ((ServiceConnectionManager) owner).logger.debug("Leaving the connection open for other ongoing calls.");
                    } else {
                        if (((ServiceConnectionManager) owner).service != null) {
                            ((ServiceConnectionManager) owner).logger.debug("Unbind from service.");
                            ((ServiceConnectionManager) owner).context.unbindService(((ServiceConnectionManager) owner).serviceConnection);
                            ((ServiceConnectionManager) owner).bound = false;
                            ((ServiceConnectionManager) owner).service = null;
                            ((ServiceConnectionManager) owner).serviceConnection = null;
                        }
                        ((ServiceConnectionManager) owner).reset();
                    }
                }
                break;
            // The manager's service must still be non-null here, because asBinder is called on it
            // directly. unlinkToDeath with flags 0 removes the registered death recipient from
            // that binder.
            default:
                ((ServiceConnectionAdapter) owner).connection.logger
                        .debug("unlinkToDeath");
                ((ServiceConnectionAdapter) owner).connection.service.asBinder()
                        .unlinkToDeath(((ServiceConnectionAdapter) owner).connection.deathRecipient, 0);
                ((ServiceConnectionAdapter) owner).connection.service = null;
                ((ServiceConnectionAdapter) owner).connection.bound = false;
                break;
        }
    }
}
