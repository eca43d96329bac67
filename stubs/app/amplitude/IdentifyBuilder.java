// Stand-in for Amplitude's SDK Identify under the shipped build's name: the user-property operations, each key once.
package app.amplitude;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Groups user-property operations by operation name, skipping null keys or values and any key
 * already added.
 */
public class IdentifyBuilder {
    public final JSONObject operations = new JSONObject();
    public final Set<String> keys = new HashSet<>();

    public IdentifyBuilder addOperation(String operation, String key, Object value) {
        if (key == null || value == null || keys.contains(key)) {
            return this;
        }
        try {
            JSONObject forOperation = operations.optJSONObject(operation);
            if (forOperation == null) {
                forOperation = new JSONObject();
                operations.put(operation, forOperation);
            }
            forOperation.put(key, value);
            keys.add(key);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
