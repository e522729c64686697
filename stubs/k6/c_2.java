// Stand-in for okio.Source under its R8 name.
package k6;

public interface c_2 extends okio.Source {
}
