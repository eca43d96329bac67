/*
 * Wraps a config source so that each string read can be rewritten by a script. Each of the three
 * getString variants fetches the raw value from the delegate and passes it to transformValue.
 * transformValue looks up a script stored under "transform_" plus the key, runs it through the
 * ScriptDependencies rule engine with the value and a current date-time, and converts the script's
 * result back into a string.
 */
package config;

import androidx.compose.ui.platform.b2_2;

import app.callbacks3.ActionDispatcher2;
import app.database.StateHelpers;
import app.random.ValueMap;
import app.remoteconfig.DelegatingConfigSource;
import app.remoteconfig.NestedValueConfigSource;
import app.result.Attempt;
import app.result.Failure;
import app.result.Success;

import validation.Preconditions;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.remoteconfig.transform.JsonTransformer;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.util.Lazy;

import datetime.DateTimeOverride;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.RemoteConfig;

public final class TransformingConfig extends DelegatingConfigSource {

    /**
     * Kept in addition to the superclass's copy, so that transformValue can read the raw
     * "transform_" keys without going through its own transformation.
     */
    public final RemoteConfig delegate;
    public final ScriptDependencies executor;

    public TransformingConfig(
            NestedValueConfigSource delegate,
            ScriptDependencies executor) {
        super(delegate);
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final String getString(String key) {
        return transformValue(key, delegate.getString(key));
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return transformValue(key, delegate.getString(key, defaultValue));
    }

    @Override
    public final String getStringOrDefault(String key, Lazy<String> defaultValue) {
        return transformValue(key, delegate.getStringOrDefault(key, defaultValue));
    }

    public final String transformValue(String key, String value) {
        // Keys that start with "script_" are returned untransformed, as are values for which
        // b2_2.v0 holds.
        if (key.startsWith("script_") || b2_2.v0(value)) {
            return value;
        }

        // For example, the key "home_banner" reads its script from "transform_home_banner"; when
        // b2_2.v0 holds for that script, the value comes back unchanged.
        String transformKey = "transform_" + key;
        String transformScript = delegate.getString(transformKey);
        if (b2_2.v0(transformScript)) {
            return value;
        }

        Preconditions.checkNotEmpty("Script shouldn't be empty", transformScript);
        JSONObject json;
        // A value that is not a JSON object, such as the plain text 42, is logged and then passed
        // to the script as a raw string.
        if (value != null) {
            try {
                json = new JSONObject(value);
            } catch (JSONException e) {
                Ln.d("TransformScriptExecutor",
                        StateHelpers.concat3("Using transform script for non json config - key: [", transformKey, "]"));
                json = null;
            }
        } else {
            json = null;
        }
        Object transformer = new JsonTransformer(json);
        TriggeredEvent event = TriggeredEvent.BLANK;
        HashMap<String, Object> params = new HashMap<>();
        params.put("triggeredEvent", event);
        // The script receives the JsonTransformer when the value parsed as JSON, and the original
        // string otherwise; the transformer is built even when json is null.
        params.put("config", json == null ? value : transformer);
        // The script returns this marker to clear the config value
        params.put("EMPTY_CONFIG", "EMPTY_CONFIG");
        ValueMap scriptParams = new ValueMap(params);
        // Each run gets a date-time taken from the clock at call time.
        DateTimeOverride dateTime = new DateTimeOverride(executor.scriptEngine.now());
        EngineContext context = executor.ruleEngineProvider.withDateTime(dateTime);
        Attempt attempt;
        // Any Throwable from the script becomes a Failure. recover then receives the transform key
        // and the original value, and getOrThrow returns the outcome or throws.
        try {
            attempt = new Success<>(executor.ruleEngine.executeScript(transformScript, scriptParams, context));
        } catch (Throwable e) {
            attempt = new Failure<>(e);
        }
        Object result = attempt.recover(new ActionDispatcher2(11, transformKey, value)).getOrThrow();
        // Maps the result as follows: null logs and keeps the original value, and the EMPTY_CONFIG
        // marker turns into null. A JsonTransformer or a String becomes text, and a Map becomes
        // JSON text, so {a=1} becomes {"a":1}. Any other type logs and keeps the original value.
        if (result == null) {
            Ln.wtf("TransformScriptExecutor", "Config transform script returns empty value for key: %s", transformKey);
        } else if ("EMPTY_CONFIG".equals(result)) {
            value = null;
        } else if (result instanceof JsonTransformer) {
            value = result.toString();
        } else if (result instanceof String) {
            value = (String) result;
        } else if (result instanceof Map) {
            value = new JSONObject((Map) result).toString();
        } else {
            Ln.wtf("TransformScriptExecutor", "Config transform returned non supported value for key: %s", transformKey);
        }
        return value;
    }

}
