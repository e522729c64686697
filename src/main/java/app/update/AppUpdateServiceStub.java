/*
 * Abstract server-side base that joins Binder with the AppUpdateService request method, which
 * subclasses implement.
 */
package app.update;

import ipc.Binder;

public abstract class AppUpdateServiceStub extends Binder implements AppUpdateService {

    public static final int DEFAULT_FLAGS = 0;

}
