// Stand-in for WorkManager's WorkerWrapper (androidx.work.impl), whose fields are private:
// resultFuture = mWorkerResultFuture, request = mWorkSpec (tag = workerClassName),
// result = mResult, cleanup() = the result-collection tail. Used by dispatch3.TaskRunnable kind 7.
package worker;

import java.util.concurrent.Future;

import work.LoadedResult;

public class WorkRunner {
    public static final String LOG_TAG = "WorkerWrapper";

    public Future<?> resultFuture;
    public Request request = new Request();
    public LoadedResult result;

    public void cleanup() {
    }

    public static class Request {
        public String tag;
    }
}
