// Stand-in for Amplitude's SDK entry point (Amplitude.getInstance) under the shipped build's name: one client per
// instance name, the default instance for null.
package app.amplitude;

import java.util.HashMap;
import java.util.Map;

public final class AmplitudeFactory {
    private static final Map<String, AmplitudeInstance> INSTANCES = new HashMap<>();

    private AmplitudeFactory() {
    }

    public static synchronized AmplitudeInstance create(String instanceName) {
        String name = instanceName == null || instanceName.isEmpty() ? "$default_instance" : instanceName;
        AmplitudeInstance instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new AmplitudeInstance(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }
}
