/*
 * Abstract presenter for a challenge screen, bound to an AlnoTraView through BasePresenter.
 * Subclasses supply lifecycle hooks, refresh, dialogs, deeplink launches, ritual config display
 * and event tracking.
 */
package app.challenge3;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.SoldeRexConfig;

import livefeed.LiveFeed;

import presenter.BasePresenter;

public abstract class ChallengeBasePresenter extends BasePresenter<AlnoTraView> {
    public abstract void onStop();

    public abstract void onStart();

    public abstract void showDialog(String title, String message, LiveFeed cta);

    public abstract void openDeeplink(String deeplinkUrl, AndroidDeeplinkLaunchData androidDeeplinkLaunchData);

    public abstract void showRitualConfig(ChallengeRitualConfig ritualConfig);

    public abstract void refresh();

    /**
     * Takes offer, event type and label as three plain strings, so callers must pass them in
     * exactly this order.
     */
    public abstract void trackEvent(String offer, String eventType, String label);

    public abstract void showChallengeRitual(SoldeRexConfig soldeRexConfig);
}
