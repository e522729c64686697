// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

public class MeasurementRuntime {
    public Scheduler scheduler = new Scheduler();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Scheduler {
        public void checkOnWorkerThread() {
        }

        public void post(Runnable task) {
            task.run();
        }
    }
}
