// Stand-in for the Play-services pending API call handed to MultiTaskRunnable's second
// constructor (kind 21).
package pending;

public class PendingCall {
}
