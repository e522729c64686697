// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

public class AppMetadata {
    public String appId;
    public String configKey;
}
