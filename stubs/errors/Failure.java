// Stand-in for the Throwable type app.net.Dispatcher.rethrowError receives.
package errors;

public class Failure extends RuntimeException {
}
