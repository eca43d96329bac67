/*
 * Looks up a script in remote config under the key "script_" plus the given name, runs it through
 * the rule engine against a fresh Screen, and returns the screen after the ScreenResolver has
 * processed it. Subclasses decide which variables the script sees by implementing
 * createSceneContext, which receives the same Screen object that is later returned. A missing
 * script, a thrown exception, or a failure that the recovery step does not absorb all end in
 * Optional.empty(), with a log entry. The method must run off the main thread.
 */
package app.congrat;

import co.sylavik.shared.ruleengine.TriggeredEvent;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.util.RuntimeAssert;
import failures.ScriptErrorRecovery;
import app.ui.tabs.ChainNode;
import remoteconfig.RemoteConfig;
import app.result.Attempt;
import app.congrat.scenes.ScreenResolver;
import datetime.DateTimeOverride;
import app.random.ValueMap;

import java.util.Optional;

import org.joda.time.DateTime;

public abstract class AbstractScriptContentManager extends ChainNode {
    public final RuleEngine ruleEngine;
    public final EngineContext triggerSource;
    public final ScreenResolver screenMapper;

    public AbstractScriptContentManager(RuleEngine ruleEngine, RemoteConfig config,
                                        EngineContext triggerSource, ScreenResolver screenMapper) {
        super(config, 2);
        this.ruleEngine = ruleEngine;
        this.screenMapper = screenMapper;
        this.triggerSource = triggerSource;
    }

    /**
     * Any exception inside the try block is logged under the tag shown, so callers only ever see
     * either a resolved screen or an empty Optional.
     */
    public final Optional<Screen> getScriptScreen(String scriptName, DateTime time) {
        try {
            RuntimeAssert.assertInBackground();
            // For example, the name "welcome" is looked up as "script_welcome".
            String scriptKey = "script_" + scriptName;
            Optional<String> maybeScript = getConfigValue(scriptKey);
            if (maybeScript.isPresent() && b2_2.t0(maybeScript.get())) {
                String script = maybeScript.get();
                Screen screen = (Screen) Attempt.of(() -> {
                    // The script fills in a fresh screen through the scene context
                    Screen scriptScreen = new Screen();
                    ValueMap context = createSceneContext(scriptScreen);
                    // The engine context carries the caller's time as an override, so the script
                    // runs against that time rather than the context's own.
                    EngineContext engineContext = triggerSource.withDateTime(new DateTimeOverride(time));
                    ruleEngine.executeScript(script, context, engineContext);
                    return scriptScreen;
                }).recover(new ScriptErrorRecovery(scriptName, 15)).getOrThrow();
                // The raw screen the script filled in is passed through resolveScreen, and only
                // the result of that call is returned.
                return Optional.of(screenMapper.resolveScreen(screen));
            } else {
                // Both an absent value and one rejected by b2_2.t0 end up here and fall through to
                // the empty return.
                Ln.wtf("AbstractAnyScriptContentManager", String.format("Couldn't find script with scriptName=[%1s]", scriptName));
            }
        } catch (Exception e) {
            Ln.w("AbstractAnyScriptContentManager", "Error in Script", e);
        }
        return Optional.empty();
    }

    /**
     * Builds the variables handed to the script. The screen argument is the object the script is
     * expected to fill in, and getScriptScreen returns that same object.
     */
    public abstract ValueMap createSceneContext(Screen screen);

    /** A content manager only reads its config; it takes no event of a chain. */
    @Override
    public boolean accepts(TriggeredEvent triggeredEvent) {
        return false;
    }
}
