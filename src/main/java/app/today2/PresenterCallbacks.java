package app.today2;

import today.TodayPresenter;
import co.sylavik.shared.data.Ritual;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import notifications.NotifierBase;
import notifications.ConfigWatcher;
import app.deferred.DeferredPostActionBase;
import app.rituals.RitualCallbackDispatcher;
import app.dailycheck2.RitualManager;
import presenter.BasePresenter;
import prompt.PromptResolver;
import app.task.Task;

/**
 * One object for five listener roles. Kind is read in accept: kind 2 schedules a refresh, kind 3
 * shows the refreshed daily pledge, and any other kind expects a prompt result. As a view action
 * (kind 0) it opens the deferred post.
 */
public final class PresenterCallbacks implements Callback, NotifierBase.CardCallback, ThrowingFunction, ConfigWatcher.ConfigListener, BasePresenter.ViewAction<TodayView> {
    public final int kind;
    public final TodayPresenter presenter;

    public PresenterCallbacks(TodayPresenter todayPresenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = todayPresenter;
    }

    @Override
    public final void onCardChanged(final String key) {
        TodayPresenter presenter = this.presenter;
        // The completion callback for the card key runs on the background executor, and then the
        // feed is refetched.
        Task.forResult(null).continueWithTask(new TodayCompletionCallback(key, presenter), Task.BACKGROUND_EXECUTOR, null).continueWithTask(new PlanCompletionTask(presenter, 1));
    }

    @Override
    public final void accept(Object value) {
        TodayPresenter presenter = this.presenter;
        switch (this.kind) {
            case 2: {
                presenter.scheduleRefresh();
                return;
            }
            case 3: {
                // The daily pledge refresh's result: the Optional of its DailyPledgeItem.
                presenter.withView(new app.home.OptionalAction((java.util.Optional) value, 1));
                return;
            }
            default: {
                // The value must be a PromptResolver.Result (what RitualCallbackDispatcher 6 reads), or
                // the cast throws.
                PromptResolver.Result result = (PromptResolver.Result) value;
                presenter.withView(new RitualCallbackDispatcher(6, presenter, result));
                return;
            }
        }
    }

    @Override
    public final Object apply3(Object value) {
        Ritual ritual = (Ritual) value;
        RitualManager ritualManager = this.presenter.ritualManager;
        // "TodayPresenter" is passed as the screen tag. The work runs in the background and its
        // task is returned.
        return Task.callInBackground(() -> {
            ritualManager.deleteRitual(ritual, "TodayPresenter");
            return null;
        });
    }

    /**
     * The presenter hands this in only for a deferred action of type 3: the action is taken off the
     * presenter and its post opens as the daily pledge.
     */
    @Override
    public final void accept2(TodayView view) {
        DeferredPostActionBase action = this.presenter.deferredPostAction;
        this.presenter.deferredPostAction = null;
        view.openDailyPledge(action.getPost());
    }
}
