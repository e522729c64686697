// Stand-in for an unidentified library callback that rethrows a failure; implemented by
// app.net.Dispatcher.rethrowError (nothing calls it).
package errors;

public interface ErrorHandler {
    Object rethrowError(Failure error) throws Throwable;
}
