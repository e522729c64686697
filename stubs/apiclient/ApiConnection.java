// Stand-in for a Play-services API client connection (GoogleApiManager.zabq internals): resume
// and its client. MultiTaskRunnable kinds 18 and 19.
package apiclient;

public abstract class ApiConnection {
    public ApiClient client;

    public abstract void resume();

    /** Stand-in for Api.Client: disconnect with a reason. */
    public interface ApiClient {
        void disconnect(String reason);
    }
}
