/*
 * A script content manager whose scripts see a BLANK triggered event, the screen to fill in, a new
 * CongratBuilderContext and the deeplinkParams map. That way deep link parameters can shape the
 * congrat screen that getScriptScreen builds.
 */
package app.congrat;

import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.context.CongratBuilderContext;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import remoteconfig.RemoteConfig;
import app.congrat.scenes.ScreenResolver;
import app.random.ValueMap;

import java.util.HashMap;
import java.util.Map;

public final class DeepLinkScriptContentManager extends AbstractScriptContentManager {

    /**
     * Public and mutable. The map object itself is put into the context, so the script gets
     * whatever it holds when createSceneContext runs.
     */
    public Map<String, String> deeplinkParams = new HashMap<>();

    public DeepLinkScriptContentManager(RuleEngine ruleEngine, RemoteConfig config, EngineContext triggerSource, final ScreenResolver screenMapper) {
        super(ruleEngine, config, triggerSource, screenMapper);
    }

    @Override
    public final ValueMap createSceneContext(final Screen screen) {
        HashMap<String, Object> context = new HashMap<>();
        TriggeredEvent event = TriggeredEvent.BLANK;
        context.put("triggeredEvent", event);
        context.put("screen", screen);
        CongratBuilderContext builder = new CongratBuilderContext();
        context.put("builder", builder);
        context.put("deeplinkParams", deeplinkParams);
        return new ValueMap(context);
    }

}
