package co.sylavik.shared.config.remoteconfig.transform;

import org.json.JSONObject;

/**
 * A JSON config value as config.TransformingConfig hands it to a transform script ("config"): the
 * script works on the JSON object, and the text of what it returns is the transformed value.
 */
public final class JsonTransformer {
    public final JSONObject json;

    public JsonTransformer(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return String.valueOf(json);
    }
}
