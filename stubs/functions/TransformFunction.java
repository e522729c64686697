// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (DataStore's suspend transform).
package functions;

public interface TransformFunction {
}
