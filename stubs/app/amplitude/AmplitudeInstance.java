// Stand-in for Amplitude's Android SDK client (AmplitudeClient) under the shipped build's name: no service is
// reached; the client keeps its settings, the user id and the identify calls it is given, and sends nothing.
package app.amplitude;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AmplitudeInstance {
    public final String instanceName;
    public boolean sessionTracking;
    public boolean trackingDisabled;
    public String userId;
    private boolean initialized;
    public final List<IdentifyBuilder> identifies = new ArrayList<>();

    public AmplitudeInstance(String instanceName) {
        this.instanceName = instanceName;
    }

    public synchronized AmplitudeInstance init(Application application) {
        initialized = application != null;
        return this;
    }

    public boolean isEnabled() {
        return initialized && !trackingDisabled;
    }

    /** Runs the task at once (the SDK runs it on its log thread). */
    public void post(Runnable task) {
        task.run();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Kept, not sent. */
    public void send(IdentifyBuilder identify) {
        if (identify != null && identify.operations.length() > 0) {
            identifies.add(identify);
        }
    }

    /** Events logged, each as its name and its properties (null when it has none); kept, not sent. */
    public final List<Object[]> events = new ArrayList<>();

    public void logEvent(String eventType, JSONObject eventProperties) {
        if (isEnabled()) {
            events.add(new Object[]{eventType, eventProperties});
        }
    }

    /** A copy of the properties without null keys or values, as the SDK accepts them. */
    public static JSONObject sanitize(JSONObject properties) {
        JSONObject out = new JSONObject();
        if (properties == null) {
            return out;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = properties.opt(key);
            if (key != null && value != null && value != JSONObject.NULL) {
                try {
                    out.put(key, value);
                } catch (JSONException ignored) {
                }
            }
        }
        return out;
    }
}
