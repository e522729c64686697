// Stand-in for play-services-tasks' OnFailureListener under its R8 name: g(e) = onFailure(e).
package S0;

import com.google.android.gms.tasks.OnFailureListener;

public interface g_2 extends OnFailureListener {
    void g(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        g(exception);
    }
}
