// Stand-in for WorkManager internals used by app.dispatch2.DispatchTask kinds 15/16 (the logger
// instance and the runtime extras of a started work).
package work;

public class WorkEnvironment {
    private static final WorkEnvironment INSTANCE = new WorkEnvironment();

    public static WorkEnvironment getInstance() {
        return INSTANCE;
    }
}
