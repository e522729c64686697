// Stand-in for ListenableWorker.Result under the made-up name work.WorkResult(code)
// (fcm.MyFirebaseMessagingService.MyWorker, which nothing enqueues): a result with no output data.
// WorkManager itself only recognises its own Success/Retry classes.
package work;

import androidx.work.Data;
import androidx.work.ResultBase;

public final class WorkResult extends ResultBase {
    public final ResultCode code;

    public WorkResult(ResultCode code) {
        this.code = code;
    }

    @Override
    public Data getOutputData() {
        return Data.EMPTY;
    }
}
