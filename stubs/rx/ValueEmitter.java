// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (an RxJava Emitter).
package rx;

public interface ValueEmitter {
}
