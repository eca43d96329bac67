/*
 * Decides whether an event name is muted. It reads the remote-config value under mutedEventsKey on
 * every call and builds the list of muted names again each time. BaseAnalyticsTree.track calls it
 * once per event, before anything is sent.
 */
package app.analytics;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import remoteconfig.RemoteConfig;

public final class MutedEventsHolder {
    public final JsonMapper jsonParser;
    public final String mutedEventsKey;
    public final RemoteConfig remoteConfig;
    public final RuleEngine ruleEngine;

    public MutedEventsHolder(RemoteConfig remoteConfig, JsonMapper jsonMapper, String str, RuleEngine ruleEngine) {
        this.remoteConfig = remoteConfig;
        this.jsonParser = jsonMapper;
        this.mutedEventsKey = str;
        this.ruleEngine = ruleEngine;
    }

    public final boolean isEventMuted(String str) {
        List<String> list;
        // The value is not cached, so a change to the remote config takes effect on the next
        // check.
        String string = this.remoteConfig.getString(this.mutedEventsKey);
        // When b2_2.v0 holds for the config value, three built-in names are muted.
        if (b2_2.v0(string)) {
            list = new ArrayList<>(Arrays.asList("Ritual Skip", "Habit Skip", "New Content Added"));
            // The rule engine is asked on each call, so On App Background becomes muted once
            // app.dayOfUse > 3 evaluates true.
            if (this.ruleEngine.evaluateEvent("app.dayOfUse > 3", TriggeredEvent.BLANK)) {
                list.add("On App Background");
            }
        } else {
            list = new ArrayList<>();
            try {
                // Entries are either plain event names or {condition, name} objects
                for (Object obj : this.jsonParser.fromJson(string, Object[].class)) {
                    // A map entry counts only when b2_2.t0 holds for both its condition and its
                    // name and the condition evaluates true. Entries that are neither a Map nor a
                    // String are ignored.
                    if (obj instanceof Map) {
                        Map map = (Map) obj;
                        String str2 = (String) map.get("condition");
                        String str3 = (String) map.get("name");
                        if (b2_2.t0(str2) && b2_2.t0(str3) && this.ruleEngine.evaluateEvent(str2, TriggeredEvent.BLANK)) {
                            list.add(str3);
                        }
                    } else if (obj instanceof String) {
                        list.add((String) obj);
                    }
                }
            } catch (JSONStructureException | JSONValidationException | ClassCastException e) {
                // On a parse or type error, the names collected before the bad entry stay in the
                // list and the check still runs against them.
                Ln.wtf("MutedEventsHolder", e, "Failed to read muted amplitude events from RC");
            }
        }
        // Names are matched exactly and case-sensitively with List.contains.
        return list.contains(str);
    }
}
