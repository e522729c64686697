// Stand-in for WorkManager's StartStopToken (work 2.8+; a work spec id before), as used by
// app.dispatch2.DispatchTask kind 16.
package processing;

public class WorkToken {
    public String workSpecId;
}
