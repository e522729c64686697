// Stand-in for an R8-renamed internal type of play-services-measurement: the value returned by
// app.net.NetworkHelper.call() (a Callable). Nothing reads it.
package S4;

public interface Z1_2 {
}
