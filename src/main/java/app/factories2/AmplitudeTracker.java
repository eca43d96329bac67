/*
 * Amplitude-backed analytics tree. It reports that PII should be removed and that traits should be
 * chunked, and it refuses dev events. putStringArray writes one list trait with a single
 * $preInsert identify operation, and clearChunkedTraits asks for a $clearAll. Both methods, like
 * the base class, reach Amplitude through getAmplitude(), so the instance is created only on first
 * use.
 */
package app.factories2;

import android.app.Application;

import app.amplitude.AmplitudeInstance;
import app.amplitude.IdentifyBuilder;
import app.analytics.MutedEventsHolder;
import app.analytics.UserTraitsBuilder;
import dagger.internal.DoubleCheck;
import app.holder.ValueHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AmplitudeTracker extends BaseAmplitudeTracker {

    @Override
    public boolean shouldRemovePii() {
        return true;
    }

    @Override
    public boolean canHandleDevEvents() {
        return false;
    }

    @Override
    public void putStringArray(String key, String[] values) {
        // Example: key "goals" with {"a","b"} sends one identify whose $preInsert operation
        // carries the JSON array ["a","b"]. An empty array still sends an identify.
        IdentifyBuilder identify = new IdentifyBuilder();
        JSONArray jarr = new JSONArray();
        for (String value : values) {
            jarr.put(value);
        }
        identify.addOperation("$preInsert", key, jarr);
        getAmplitude().send(identify);
    }

    @Override
    public void clearChunkedTraits() {
        AmplitudeInstance amp = getAmplitude();
        IdentifyBuilder identify = new IdentifyBuilder();
        JSONObject operations = identify.operations;
        // $clearAll must be the only operation of its identify call
        if (operations.length() > 0) {
            if (!identify.keys.contains("$clearAll")) {
                String.format("Need to send $clearAll on its own Identify object without any other operations, ignoring $clearAll");
            }
        } else {
            try {
                // $clearAll is stored with the value "-". If put throws, the operation is left
                // out.
                operations.put("$clearAll", "-");
            } catch (JSONException e) {
                e.toString();
            }
        }
        amp.send(identify);
    }

    @Override
    public String toString() {
        return "AmplitudeTree";
    }

    @Override
    public boolean shouldChunkTraits() {
        return true;
    }

    public AmplitudeTracker(Application application,
                            UserTraitsBuilder userTraitsBuilder,
                            MutedEventsHolder mutedEventsHolder,
                            ValueHolder tabEventHolder) {
        // The instance comes from ServiceProvider case 0 wrapped in DoubleCheck.lazy, and
        // getAmplitude() reads it through that wrapper.
        super(
                userTraitsBuilder,
                mutedEventsHolder,
                DoubleCheck.lazy(new ServiceProvider(application, 0)),
                tabEventHolder
        );
    }
}
