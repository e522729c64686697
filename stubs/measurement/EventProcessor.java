// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * Event and property calls are empty here, while checkInitialized throws IllegalStateException for
 * a null component.
 */
public class EventProcessor {
    public ConfigStore configStore = new ConfigStore();
    public Object eventUtils = new Object();
    private final MeasurementLog logger = new MeasurementLog();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public MeasurementLog logger() {
        return logger;
    }

    public void ensureReady() {
    }

    public void processEvent(EventParcel event, String appId) {
    }

    public void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
    }

    public void removeConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
    }

    public void setUserProperty(UserProperty property, AppMetadata metadata) {
    }

    public void removeUserProperty(String name, AppMetadata metadata) {
    }

    public static class ConfigStore {
        public final Map<String, Object> eesConfigs = new HashMap<>();
        public final Map<String, Object> eesEngines = new HashMap<>();
    }
}
