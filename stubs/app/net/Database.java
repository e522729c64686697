// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

import android.database.sqlite.SQLiteDatabase;

public class Database extends Component {
    public final Engine engine;

    public Database(Engine engine) {
        this.engine = engine;
    }

    public void initialize() {
    }

    public void prepare() {
    }

    public boolean isAvailable() {
        return false;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }
}
