/*
 * Wraps a map-backed RemoteConfig in NestedValueConfigSource, so each test stores raw values and
 * reads them back resolved. As the tests show, {{rc_X}} is replaced by the value stored under X,
 * and a name with no value drops out. {{#rc_X}}text{{/rc_X}} keeps its own text when X is missing
 * or empty. Only some key prefixes are resolved, and a substituted value is not expanded again.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import app.task.Task2;
import remoteconfig.RemoteConfig;

/** Remote config values that name other values: the campaigns and scripts of the rule engine read them so. */
public class NestedValueConfigSourceTest {

    /**
     * A new map for each test, since JUnit creates a new instance per test; the stub reads it at
     * every call.
     */
    private final Map<String, String> values = new HashMap<>();

    /** The fetched values, as the remote config service hands them over. */
    private final RemoteConfig fetched = new BaseConfigSource() {
        // A missing key gives null, which is how the resolver sees an absent value.
        @Override public String getString(String configId) { return values.get(configId); }
        // A key counts as enabled only if it is present in the map, even with an empty value.
        @Override public boolean isEnabled(String configId) { return values.containsKey(configId); }
        @Override public long getLastFetchTime() { return 0; }
        @Override public long getFetchTimeout() { return 0; }
        @Override public void addListener(RemoteConfigListener listener) { }
        @Override public void removeListener(RemoteConfigListener listener) { }
        // The task methods return null; these tests never fetch or activate.
        @Override public Task2<Void> fetch() { return null; }
        @Override public Task2<Void> activate() { return null; }
        @Override public Task2<Void> fetchAndActivate() { return null; }
        @Override public Set<String> getKeysByPrefix(String prefix) { return null; }
    };

    private final NestedValueConfigSource config = new NestedValueConfigSource(fetched);

    @Test
    public void campaignTextTakesTheValuesItNames() {
        values.put("value_name", "Ann");
        values.put("value_price", "$4.99");
        // {{rc_value_unknown}} names no value and becomes empty, so nothing sits between the price
        // and ' today'.
        values.put("campaign_welcome", "Hi {{rc_value_name}}, only {{rc_value_price}}{{rc_value_unknown}} today");
        assertEquals("Hi Ann, only $4.99 today", config.getString("campaign_welcome"));
    }

    @Test
    public void doubleTagFallsBackToItsOwnTextWhenTheValueIsMissingOrEmpty() {
        values.put("script_cta", "{{#rc_value_cta}}Start now{{/rc_value_cta}}!");
        assertEquals("Start now!", config.getString("script_cta"));
        // An empty value falls back just as a missing one does.
        values.put("value_cta", "");
        assertEquals("Start now!", config.getString("script_cta"));
        values.put("value_cta", "Go");
        assertEquals("Go!", config.getString("script_cta"));
    }

    @Test
    public void onlyPrefixedKeysAreResolvedAndReferencedValuesAreNotResolvedAgain() {
        values.put("value_inner", "{{rc_value_name}}");
        values.put("value_name", "Ann");
        // 'tab_' keys come back raw. The 'config_' key is resolved, but value_inner's own tag is
        // inserted as it is.
        values.put("tab_title", "{{rc_value_name}}");
        values.put("config_title", "<{{rc_value_inner}}>");
        assertEquals("{{rc_value_name}}", config.getString("tab_title"));
        assertEquals("<{{rc_value_name}}>", config.getString("config_title"));
    }

    @Test
    public void defaultsAndTypedValuesGoThroughResolutionToo() {
        values.put("value_days", "7");
        values.put("onboarding_days", "{{rc_value_days}}");
        // getInt resolves first, so '{{rc_value_days}}' becomes '7' before it is parsed.
        assertEquals(Integer.valueOf(7), config.getInt("onboarding_days"));
        // interaction_missing has no value, so the default is resolved instead; value_who is
        // missing too, so the tag keeps its own text 'Ann'.
        assertEquals("Hello Ann", config.getString("interaction_missing", "Hello {{#rc_value_who}}Ann{{/rc_value_who}}"));
    }
}
