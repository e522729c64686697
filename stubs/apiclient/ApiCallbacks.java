// Stand-in for the Play-services API client callbacks (GoogleApiManager internals) that build
// MultiTaskRunnable kind 21.
package apiclient;

public class ApiCallbacks {
}
