// Stand-in for an R8-renamed play-services-measurement callable (call() = Callable.call).
// Implemented by app.net.NetworkHelper; nothing calls it.
package S4;

public interface V1_2 extends java.util.concurrent.Callable<Object> {
}
