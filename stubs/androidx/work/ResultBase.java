// Base for the stand-in work.WorkResult: ListenableWorker.Result has a package-private constructor,
// so a result type outside androidx.work needs this public one.
package androidx.work;

public abstract class ResultBase extends ListenableWorker.Result {
    public ResultBase() {
    }
}
