/*
 * Weak reference that also carries an n_2 action. When the referent is collected, the reference is
 * enqueued on the given queue and the action can still be read from it.
 */
package imaging;

import E4.n_2;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ActionReference extends WeakReference {
    public final n_2 action;

    public ActionReference(n_2 action, Object referent, ReferenceQueue queue) {
        super(referent, queue);
        this.action = action;
    }
}
