/*
 * Presenter for the DorvoZa screen: each event is first tracked under a "Value Proposition" event
 * name, then any view work goes through withView. Both clicks dismiss the screen through
 * PresenterCallback kind 0. Showing the screen hands the stored config, when one exists, to the
 * view through ActionDispatcher2 kind 21.
 */
package app.dorvoza;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.callbacks3.ActionDispatcher2;
import propositions.ValuePropositionConfig;
import text.TextFormatter;

public final class DorvoZaPresenter extends BaseDorvoZaPresenter {

    public final TextFormatter navigator;
    public final AnalyticsTracker analytics;
    public final ValuePropositionConfig configStore;

    public DorvoZaPresenter(TextFormatter navigator,
                                     AnalyticsTracker analytics,
                                     ValuePropositionConfig configStore) {
        this.navigator = navigator;
        this.analytics = analytics;
        this.configStore = configStore;
    }

    @Override
    public final void onCircleClicked(String circleId) {
        analytics.trackEventWithProperties(
                "Value Proposition Clicked",
                new AnalyticsEvent.EventParams("Type", "circle", "Value", circleId)
        );
        // The circle id only reaches the analytics event; the view is dismissed just as for the
        // button.
        withView(new PresenterCallback(0));
    }

    @Override
    public final void onButtonClicked() {
        analytics.trackEventWithProperties(
                "Value Proposition Clicked",
                new AnalyticsEvent.EventParams("Type", "button")
        );
        // The button always dismisses the screen (kind 0), whatever the config.
        withView(new PresenterCallback(0));
    }

    @Override
    public final void onScreenShown() {
        analytics.trackIdEvent("Value Proposition Screen Shown");
        // Without a config only the analytics event is sent and the view is left as it is.
        configStore.getConfig()
                .ifPresent(it -> withView(new ActionDispatcher2(21, this, it)));
    }
}
