// Stand-in for the kind of a WorkManager result under the made-up name work.ResultCode
// (fcm.MyFirebaseMessagingService.MyWorker).
package work;

public enum ResultCode {
    SUCCESS,
    RETRY,
    FAILURE
}
