/*
 * Serves as a callback object for DalriTorPresenter whose behaviour is picked by the mode given at
 * construction. As a view action it handles a bubble tap. When the timed-offer hint should show,
 * it loads the offer config in the background and hands it to a mode-0 DalriTorResultHandler.
 * Otherwise it logs a ritual tap and opens the ritual. As a plain callback, mode 2 launches the
 * offer's deeplink, and every other mode wraps an Optional in a SwitchTask.
 */
package dalritor;

import co.sylavik.shared.Hints;

import feed2.TimedOfferBase;

import app.analytics.AnalyticsEvent;
import app.functional.Callback;
import app.postdetails.SwitchTask;
import app.task.Task2;

import notifications.TimedOfferWatcher;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.Optional;

public final class DalriTorListener implements TimedOfferWatcher.TimedOfferListener, BasePresenter.ViewAction, Callback {
    public final DalriTorPresenter dalriTorPresenter;
    public final int mode;

    public DalriTorListener(DalriTorPresenter dalriTorPresenter, int i) {
        this.mode = i;
        this.dalriTorPresenter = dalriTorPresenter;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        // Assumes the screen is always a DalriTorView.
        DalriTorView dalriTorView = (DalriTorView) screenNamed;
        if (dalriTorPresenter.hints.shouldShow(Hints.HintType.TIMED_OFFER)) {
            dalriTorPresenter.analytics.trackIdEvent("Offer Bubble Tap");
            Task2.callInBackground(new DalriTorLoader(dalriTorPresenter, 0))
                    .subscribe(new DalriTorResultHandler(dalriTorPresenter, 0));
            // Returning here keeps the offer path from also logging a ritual tap and opening the
            // ritual.
            return;
        }
        dalriTorPresenter.analytics.trackEventWithProperties("Ritual Bubble Tap",
                new AnalyticsEvent.EventParams("Type", "Play Ritual"));
        dalriTorView.openRitual();
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 2:
                dalriTorPresenter.deeplinkLauncher.launchDeeplink(((TimedOfferBase) obj).getDeeplink());
                return;
            default:
                // Expects obj to be an Optional; any other type fails the cast.
                dalriTorPresenter.withView(new SwitchTask(27, dalriTorPresenter, (Optional) obj));
                return;
        }
    }
}
