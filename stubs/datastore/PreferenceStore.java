// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (androidx.datastore DataStore: updateData / data).
package datastore;

import coroutines.CoroutineContinuation;
import flow.DataFlow;
import functions.TransformFunction;

public interface PreferenceStore {
    Object updateData(TransformFunction transform, CoroutineContinuation continuation);

    DataFlow getData();
}
