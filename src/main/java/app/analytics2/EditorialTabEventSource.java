/*
 * Adds parameters to the event that records a switch to the editorial tab. A match needs both the
 * event name "Tab Selected" and a Value parameter equal to the editorial tab's enum name. When an
 * event matches, the default editorial config is fetched. If there is none, the result is an
 * already finished task with empty parameters; otherwise a TaskDispatcher of kind 3 runs with this
 * source and that config. The card builder, report-date store and clock are read by
 * ViewStateMapper kind 0, which turns one card collection into an EditorialTabState.
 */
package app.analytics2;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialPickContentConfig;

import app.analytics.AnalyticsEvent;

import app.clicks.TaskDispatcher;

import app.editorial.EditorialConfigProvider;

import app.editorial2.EditorialDataProvider;

import editorial3.EditorialCardRouter;
import editorial3.RandomDailyStore;

import app.editorial3.EditorialCardItem;

import app.task.Task2;

import app.time.AppDateTime;
import app.time.Clock;

import java.util.List;
import java.util.Optional;

public final class EditorialTabEventSource implements EventSource {

    public final EditorialConfigProvider configProvider;
    public final EditorialDataProvider cardMapper;
    /**
     * Its store keeps, per collection id, the date that collection was last reported;
     * ViewStateMapper kind 0 reads and rewrites it.
     */
    public final RandomDailyStore reportKeys;
    public final AppDateTime  expiryPolicy;
    /**
     * Supplies the time written as the new report date when a collection is reported for the first
     * time in a day.
     */
    public final Clock clock;
    /**
     * Resolves one collection config into card items in ViewStateMapper kind 0.
     */
    public final EditorialCardRouter cardBuilder;

    public EditorialTabEventSource(EditorialConfigProvider configProvider,
                                   EditorialDataProvider cardMapper,
                                   RandomDailyStore reportKeys,
                                   AppDateTime  expiryPolicy,
                                   EditorialCardRouter cardBuilder,
                                   Clock clock) {

        this.configProvider = configProvider;
        this.cardMapper = cardMapper;
        this.reportKeys = reportKeys;
        this.expiryPolicy = expiryPolicy;
        this.clock = clock;
        this.cardBuilder = cardBuilder;
    }

    @Override
    public boolean accepts(String name, AnalyticsEvent.EventParams params) {

        // Both conditions must hold: a "Tab Selected" event for any other tab, or one without a
        // Value parameter, is not matched.
        if (name.equals("Tab Selected")
                && (params.containsKey("Value")
                && Tab.EDITORIAL.name().equals(params.get("Value")))) {
            return true;
        }

        return false;

    }

    @Override
    public Task2<AnalyticsEvent.EventParams> events(String name) {

        Optional<EditorialConfig> editorialConfig = configProvider.getDefaultEditorialConfig();

        // Without a default config the event still completes, just with an empty parameter set
        // rather than a failed task.
        if (!editorialConfig.isPresent()) {
            return Task2.forResult(new AnalyticsEvent.EventParams());
        }
        return Task2.call(new TaskDispatcher(3, this, editorialConfig));
    }

    /**
     * Result for one card collection: key is the collection id built from the config version,
     * tabId is the collection's own id, and firstReport is true when no report date for that key
     * was stored today.
     */
    public static final class EditorialTabState {
        public final String key;
        public final List<EditorialCardItem> cards;
        public final EditorialPickContentConfig pickContent;
        public final String tabId;
        public final boolean firstReport;

        public EditorialTabState(String key, List<EditorialCardItem> cards, EditorialPickContentConfig pickContent, String tabId, boolean firstReport) {
            this.key = key;
            this.cards = cards;
            this.pickContent = pickContent;
            this.tabId = tabId;
            this.firstReport = firstReport;
        }
    }
}
