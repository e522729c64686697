// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

import android.app.job.JobParameters;

public interface JobFinisher {
    void jobFinished(JobParameters params);
}
