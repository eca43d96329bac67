/*
 * A deferred check that asks the campaign manager's rule engine whether the given event matches
 * the named rule. A name flagged by b2_2.v0 yields false without ever reaching the engine.
 */
package app.congrat;

import androidx.compose.ui.platform.b2_2;

import app.function.Callback;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.manager.CampaignManager;

public final class CampaignEventCondition implements Callback {
    public final CampaignManager campaignManager;
    public final String eventName;
    public final TriggeredEvent event;
    public final int mode;

    public CampaignEventCondition(CampaignManager campaignManager, String eventName, TriggeredEvent event, int mode) {
        this.mode = mode;
        this.campaignManager = campaignManager;
        this.eventName = eventName;
        this.event = event;
    }

    @Override
    public final Object apply() {
        // Both values of mode give the same expression. && short-circuits, so evaluateEvent runs
        // only for names not flagged by b2_2.v0, and the boolean is returned boxed.
        return mode != 0
                ? !b2_2.v0(eventName) && campaignManager.ruleEngine.evaluateEvent(eventName, event)
                : !b2_2.v0(eventName) && campaignManager.ruleEngine.evaluateEvent(eventName, event);
    }
}
