// Stand-in for the result consumer of androidx.core's RequestExecutor reply (app.dispatch2.DispatchTask
// kind 10).
package app.net;

public class InvalidationState {
}
