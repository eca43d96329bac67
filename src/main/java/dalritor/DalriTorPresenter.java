/*
 * Drives the ritual bubble screen from injected collaborators. A view attach registers two
 * listeners and a detach removes them. The ritual_bubble feature listener calls refresh, which
 * runs a DeferredTask in the background. The storage listener is a TimedOfferWatcher wrapping a
 * mode-0 DalriTorListener. Dismiss, tap, offer loading and hint reset each end in view actions
 * dispatched through withView.
 */
package dalritor;

import co.sylavik.shared.Hints;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import app.analytics.AnalyticsTracker;
import app.coaching.presenter.SwitchActionWrapper;
import app.dailycheck.DeferredTask;
import app.habit.session.HabitSession;
import app.sections.model.ProfileCallbacks;
import app.storage.Storage;
import app.storage.UiStorage;
import app.task.Task2;
import app.today.sections.ContentConfigKeyResolver;
import app.today.sections.RitualItemBuilder;

import app.congrat.scenes.DeeplinkLauncher;

import notifications.TimedOfferWatcher;

import presenter.ScreenNamed;

import text.TextFormatter;

public final class DalriTorPresenter extends BaseDalriTorPresenter {
    public final Feature feature;
    public final UiStorage uiStorage;
    public final Hints hints;
    public final AnalyticsTracker analytics;
    public final RitualItemBuilder ritualItemBuilder;
    public final ContentConfigKeyResolver contentConfigKeyResolver;
    /**
     * Holds the injected TextFormatter, which DalriTorLoader applies to the offer title.
     */
    public final TextFormatter ritualStorage;
    public final DeeplinkLauncher<?> deeplinkLauncher;
    public final Feature.NamedFeatureListener dismissListener;
    public final TimedOfferWatcher bubbleController;

    public DalriTorPresenter(Feature feature, UiStorage uiStorage, Hints hints, AnalyticsTracker analyticsTracker, RitualItemBuilder ritualItemBuilder, ContentConfigKeyResolver contentConfigKeyResolver, TextFormatter textFormatter, DeeplinkLauncher<?> deeplinkLauncher) {
        this.feature = feature;
        this.uiStorage = uiStorage;
        this.hints = hints;
        this.analytics = analyticsTracker;
        this.ritualItemBuilder = ritualItemBuilder;
        this.contentConfigKeyResolver = contentConfigKeyResolver;
        this.ritualStorage = textFormatter;
        this.deeplinkLauncher = deeplinkLauncher;
        // Built once so that the same instance reaches addListener and removeListener, letting the
        // detach hook remove exactly what attach added.
        this.dismissListener = new Feature.NamedFeatureListener("ritual_bubble") {
            @Override
            public void onMatched() {
                DalriTorPresenter.this.refresh();
            }
        };
        this.bubbleController = new TimedOfferWatcher(new DalriTorListener(this, 0));
    }

    @Override
    public final void refresh() {
        Task2.callInBackground(new DeferredTask(this, 21));
    }

    /**
     * Only a session with a date can be dismissed; without one it throws IllegalStateException
     * before writing anything. It stores the habit id and the date in milliseconds under two
     * storage keys, notifies the view with ProfileCallbacks(18), and then calls refresh.
     */
    @Override
    public final void dismiss(HabitSession habitSession) {
        if (habitSession.date != null) {
            long ritualId = habitSession.habit.getId();
            long millis = habitSession.date.getMillis();
            Storage storage = this.uiStorage.storage;
            storage.putLong("dalriTor_lastDismissed_ritualId", ritualId);
            storage.putLong("dalriTor_lastDismissed_alarmMillis", millis);
            withView(new ProfileCallbacks(18));
            refresh();
            return;
        }
        throw new IllegalStateException("Something got terribly wrong (only a today ritual with a non-null nextRepeat can be dismissed)");
    }

    @Override
    public final void onTap() {
        withView(new SwitchActionWrapper(this, 2));
    }

    @Override
    public final void loadOffer() {
        withView(new DalriTorListener(this, 1));
    }

    @Override
    public final void resetHints() {
        // Every hint type is triggered with the same blank event; the view is notified once
        // afterwards with ProfileCallbacks(19).
        TriggeredEvent triggeredEvent = TriggeredEvent.BLANK;
        this.hints.getClass();
        for (Hints.HintType hint : Hints.HintType.values()) {
            this.hints.trigger(hint, triggeredEvent);
        }
        withView(new ProfileCallbacks(19));
    }

    @Override
    public final void onViewAttached(DalriTorView screenNamed) {
        DalriTorView dalriTorView = screenNamed;
        // Listeners stay registered only while a view is attached, so onViewDetached must remove
        // the same two instances.
        this.feature.addListener(this.dismissListener);
        this.uiStorage.storage.addListener(this.bubbleController);
    }

    @Override
    public final void onViewDetached(DalriTorView screenNamed) {
        DalriTorView dalriTorView = screenNamed;
        this.feature.removeListener(this.dismissListener);
        this.uiStorage.storage.removeListener(this.bubbleController);
    }
}
