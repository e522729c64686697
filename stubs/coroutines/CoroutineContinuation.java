// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (a kotlin Continuation passed through DataStore).
package coroutines;

public class CoroutineContinuation {
}
