// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class Engine extends Component {
    public Initializer initializer;
    public Database database;
    public Provider provider;
    public Preferences preferences;
    public Processor processor;
    public Fetcher fetcher;
    public UploadManager uploadManager;
    public Uploader uploader;
    public int startedComponents;
    public int finishedComponents;
    public boolean initialized;
    private final Config config = new Config();

    public Component worker() {
        return this;
    }

    public Config config() {
        return config;
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void process() {
    }
}
