/*
 * Shared base for Amplitude trackers. It holds a lazily resolved Amplitude instance and turns user
 * id and user property updates into Amplitude calls, skipping them while the instance is disabled.
 */
package app.factories2;

import co.sylavik.shared.util.MapUtils;

import java.util.Iterator;
import java.util.Map;

import app.amplitude.AmplitudeInstance;
import app.amplitude.EventTask;
import app.amplitude.IdentifyBuilder;
import app.analytics.BaseAnalyticsTree;
import app.analytics.MutedEventsHolder;
import app.analytics.UserTraitsBuilder;
import app.holder.ValueHolder;
import dagger.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAmplitudeTracker extends BaseAnalyticsTree {

    public final Lazy<AmplitudeInstance> amplitudeProvider;

    public BaseAmplitudeTracker(UserTraitsBuilder userTraitsBuilder,
                                MutedEventsHolder mutedEventsHolder,
                                Lazy<AmplitudeInstance> amplitudeProvider,
                                ValueHolder valueHolder) {
        super(userTraitsBuilder, mutedEventsHolder, valueHolder);
        this.amplitudeProvider = amplitudeProvider;
    }

    public final AmplitudeInstance getAmplitude() {
        // Each call goes through the Lazy, so the instance is created on first use; dagger.Lazy
        // then returns that same instance on later calls.
        return amplitudeProvider.get();
    }

    public final void setUserId(String userId) {
        AmplitudeInstance amp = getAmplitude();
        // A disabled instance gets no user id. Otherwise the change is posted to the instance as
        // an EventTask instead of being applied here.
        if (amp.isEnabled()) {
            amp.post(new EventTask(amp, amp, userId));
        }
    }

    public final void setUserProperties(Map<String, ?> properties) {
        AmplitudeInstance amp = getAmplitude();
        final JSONObject jo = MapUtils.toJsonObject(properties);
        // Empty maps and disabled instances stop here, before sanitizing. A map whose entries are
        // all removed by sanitize also sends nothing.
        if (jo.length() == 0 || !amp.isEnabled()) {
            return;
        }

        final JSONObject sanitized = AmplitudeInstance.sanitize(jo);
        if (sanitized.length() == 0) {
            return;
        }

        IdentifyBuilder identify = new IdentifyBuilder();
        Iterator<String> keys = sanitized.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Each remaining key becomes its own $set in one identify. Example: {plan=pro,
                // age=30} sends one identify with two $set operations. A key whose get throws is
                // skipped.
                identify.addOperation("$set", key, sanitized.get(key));
            } catch (JSONException e) {
                //ignore
            }
        }
        amp.send(identify);
    }
}
