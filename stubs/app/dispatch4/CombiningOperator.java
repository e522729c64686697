// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (RxJava ObservableWithLatestFromMany's
// single-value combiner function).
package app.dispatch4;

import rxfunctions.ValueFunction;

public class CombiningOperator {
    public ValueFunction combiner;
}
