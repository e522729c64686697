// Stand-in for WorkManager's Processor.startWork as StartWorkRunnable calls it
// (app.dispatch2.DispatchTask kind 16).
package processing;

import work.WorkEnvironment;

public class WorkProcessor {
    public boolean startWork(WorkToken token, WorkEnvironment environment) {
        return false;
    }
}
