/*
 * Runs one of three presenter jobs as a Callable, chosen by mode, so it can be handed to
 * Task2.callInBackground. Mode 0 returns the stored timed-offer config unchanged. Mode 1 returns a
 * copy whose title has passed through the presenter's TextFormatter and logs an Offer Bubble Show
 * event with its id. Any other mode sends ProfileCallbacks(20) to the view and returns null.
 */
package dalritor;

import feed2.TimedOfferBase;
import feed2.TimedOfferItem;

import app.analytics.AnalyticsEvent;
import app.sections.model.ProfileCallbacks;

import java.util.concurrent.Callable;

public final class DalriTorLoader implements Callable {
    public final DalriTorPresenter dalriTorPresenter;
    public final int mode;

    public DalriTorLoader(DalriTorPresenter dalriTorPresenter, int i) {
        this.mode = i;
        this.dalriTorPresenter = dalriTorPresenter;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return dalriTorPresenter.uiStorage.getTimedOfferConfig();
            case 1:
                TimedOfferItem timedOfferConfig = dalriTorPresenter.uiStorage.getTimedOfferConfig();
                String title = dalriTorPresenter.ritualStorage.format(timedOfferConfig.title);
                // Every other config field is copied as is, so only the title differs from the
                // stored config.
                TimedOfferItem offer = TimedOfferBase.create(timedOfferConfig.id, title, timedOfferConfig.cta, timedOfferConfig.deeplink, timedOfferConfig.image, timedOfferConfig.backgroundColor, timedOfferConfig.textColor, timedOfferConfig.ctaTextColor, timedOfferConfig.ctaBackgroundColor, timedOfferConfig.expirationHours, timedOfferConfig.exclusionCondition, timedOfferConfig.startDate);
                dalriTorPresenter.analytics.trackEventWithProperties("Offer Bubble Show", new AnalyticsEvent.EventParams("Id", offer.id));
                return offer;
            default:
                dalriTorPresenter.getClass();
                dalriTorPresenter.withView(new ProfileCallbacks(20));
                return null;
        }
    }
}
