// Stand-in for the GMS sign-in Storage (com.google.android.gms.auth.api.signin.internal.Storage),
// R8-renamed into this package and used by app.dispatch5.ContextDispatcher kind 0: a = its lock,
// b = its SharedPreferences, a(context) = getInstance, b()/c() = the two reads done at creation.
package app.dispatch5;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    private static b_2 instance;

    public final Lock a = new ReentrantLock();
    public final SharedPreferences b;

    private b_2(Context context) {
        this.b = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }

    public void b() {
    }

    public void c() {
    }
}
