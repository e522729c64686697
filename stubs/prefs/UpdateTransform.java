// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (DataStore preferences' update transform wrapper).
package prefs;

import coroutines.CoroutineContinuation;
import functions.TransformFunction;

public class UpdateTransform implements TransformFunction {
    public final TransformFunction transform;
    public final CoroutineContinuation continuation;

    public UpdateTransform(TransformFunction transform, CoroutineContinuation continuation) {
        this.transform = transform;
        this.continuation = continuation;
    }
}
