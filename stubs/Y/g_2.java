// Stand-in for datastore's DataMigrationInitializer lambda (migrations, cleanups, continuation),
// as built by app.net.NetworkHelper.runMigrations (unused).
package Y;

import java.util.List;

public final class g_2 {
    public final List<?> migrations;
    public final List<?> cleanups;

    public g_2(List<?> migrations, List<?> cleanups, Object continuation) {
        this.migrations = migrations;
        this.cleanups = cleanups;
    }
}
