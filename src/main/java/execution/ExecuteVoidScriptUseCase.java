/*
 * Looks up a script by name through the inherited readConfigValue and runs it on the rule engine,
 * ignoring any result. It must run in the background, passes the engine one clock reading through
 * the context, and supplies a blank triggered event as the only input value. A missing script, or
 * one the b2_2.v0 check rejects, is logged as empty and skipped. Any exception from the run is
 * logged, not passed on to the caller.
 */
package execution;

import androidx.compose.ui.platform.b2_2;

import app.database.StateHelpers;
import app.random.ValueMap;
import app.time.Clock;
import remoteconfig.RemoteConfig;
import datetime.DateTimeOverride;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.ConfigReader;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.HashMap;
import java.util.Optional;

import org.joda.time.DateTime;

public final class ExecuteVoidScriptUseCase extends ConfigReader {

    public final Clock clock;

    public ExecuteVoidScriptUseCase(RuleEngine ruleEngine, RemoteConfig configHelper, EngineContext engineContext, Clock clock) {
        super(configHelper, ruleEngine, engineContext);
        this.clock = clock;
    }

    public final void execute(String scriptName) {
        // The background check happens before the config is read, so a wrong-thread call does no
        // lookup at all.
        RuntimeAssert.assertInBackground();
        Optional<String> configValue = readConfigValue(scriptName);
        if (!configValue.isPresent() || b2_2.v0(configValue.get())) {
            Ln.w("ExecuteVoidScriptUseCase", StateHelpers.concat3("Script ", scriptName, " is empty"));
            return;
        }

        String script = configValue.get();
        // The time is read once here and given to the engine through context.withDateTime, so the
        // run gets this single reading.
        DateTime now = clock.now();
        try {
            TriggeredEvent blank = TriggeredEvent.BLANK;
            HashMap<String, Object> values = new HashMap<>();
            // The script gets its input under the key "triggeredEvent". A void run has no real
            // event, so the BLANK constant fills that slot.
            values.put("triggeredEvent", blank);
            ValueMap kv = new ValueMap(values);
            ruleEngine.executeScript(script, kv, context.withDateTime(new DateTimeOverride(now)));
        } catch (Exception e) {
            Ln.wtf("ExecuteVoidScriptUseCase", e, String.format("Failed to execute scriptName=[%1s], error=[%2s]", scriptName, e.getMessage()));
        }
    }

}
