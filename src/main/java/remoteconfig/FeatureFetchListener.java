/*
 * After a fetch that activated new values, it syncs feature flag overrides with the remote config
 * entries whose keys start with feature_. It builds a map from those entries, compares it with the
 * feature's current overrides, and then adds, resets or replaces overrides based on the
 * differences. Each value it applies is evaluated by the rule engine against a blank event and
 * stored together with the result. When b2_2.v0 returns true for a value, the flag is reset
 * instead.
 */
package remoteconfig;

import androidx.compose.ui.platform.b2_2;

import app.database.StateHelpers;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import com.google.common.collect.h1_2;
import com.google.common.collect.t1_2;

import java.util.HashMap;
import java.util.Map;

public final class FeatureFetchListener implements RemoteConfig.RemoteConfigListener {
    public final Feature feature;
    public final RemoteConfig remoteConfig;
    public final RuleEngine ruleEngine;

    public FeatureFetchListener(Feature feature2, RemoteConfig remoteConfig2, RuleEngine ruleEngine2) {
        this.feature = feature2;
        this.remoteConfig = remoteConfig2;
        this.ruleEngine = ruleEngine2;
    }

    @Override
    public void onFetch(boolean activated) {
        Feature feature2 = this.feature;
        RemoteConfig removeConfig = this.remoteConfig;
        // Fetches that did not activate are ignored.
        if (activated) {
            try {
                Map<String, String> localRules = feature2.getExpressionOverrides();
                Map<String, String> remonteRules = new HashMap<>();
                for (String rcKey : removeConfig.getKeysByPrefix("feature_")) {
                    // "feature_" has eight characters, so substring(8) turns "feature_darkMode"
                    // into "darkMode".
                    if (removeConfig.hasKey(rcKey)) {
                        // Strip the "feature_" prefix to get the flag name
                        remonteRules.put(rcKey.substring(8), removeConfig.getString(rcKey));
                    }
                }
                t1_2.k_2 diff = t1_2.b(localRules, remonteRules);
                // Three of the diff's fields are checked; if all are empty, no override is
                // touched.
                if (!diff.a.isEmpty() || !diff.b.isEmpty() || !diff.d.isEmpty()) {
                    // Entries only the fetch holds (diff.b()) are applied.
                    Map<String, String> entriesOnlyOnRight = diff.b();
                    if (!entriesOnlyOnRight.isEmpty()) {
                        for (Map.Entry<String, String> entry : entriesOnlyOnRight.entrySet()) {
                            addOrUpdateFeature(entry.getKey(), entry.getValue());
                        }
                    }
                    Map<String, String> entriesOnlyOnLeft = diff.a();
                    if (!entriesOnlyOnLeft.isEmpty()) {
                        for (String key : entriesOnlyOnLeft.keySet()) {
                            // Overrides only stored locally (diff.a()) are reset, not evaluated.
                            feature2.resetFlag(key);
                        }
                    }
                    Map<String, h1_2.a_2> entriesDiffering = diff.c();
                    if (!entriesDiffering.isEmpty()) {
                        for (Map.Entry<String, h1_2.a_2> entry2 : entriesDiffering.entrySet()) {
                            // The value applied is the fetched one, returned by b() on each entry.
                            addOrUpdateFeature(entry2.getKey(), (String) entry2.getValue().b());
                        }
                    }
                }
            } catch (Exception e) {
                // addOrUpdateFeature catches its own errors, so only a failure from the diff or
                // from resetFlag gets here; it stops the rest of the pass and is logged, not
                // rethrown.
                Ln.e("FeatureFetchListener", e, "onFetch: failed with error", new Object[0]);
            }
        }
    }

    /**
     * Errors are caught for each flag, so one bad expression does not stop the others from being
     * applied.
     */
    public void addOrUpdateFeature(String flag, String value) {
        try {
            if (b2_2.v0(value)) {
                this.feature.resetFlag(flag);
            } else {
                // Stores both the raw expression and its evaluated result for the flag.
                this.feature.setFlagOverride(flag, value, this.ruleEngine.evaluateEvent(value, TriggeredEvent.BLANK));
            }
        } catch (Exception e) {
            Ln.e("FeatureFetchListener", e, StateHelpers.concat3("addOrUpdateFeatureInCache: [ ", flag, " ] evaluation failed with error"), new Object[0]);
        }
    }
}
