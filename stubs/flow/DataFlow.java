// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (a kotlinx Flow of DataStore data).
package flow;

public class DataFlow {
}
