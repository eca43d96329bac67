package app.today2;

import today.TodayPresenter;
import co.sylavik.shared.data.Ritual;

import app.functional.Callback;
import app.functional.ThrowingFunction;
import loaders.RitualPreferenceCallable;
import notifications.NotifierBase;
import notifications.ConfigWatcher;
import app.postdetails.PostDetailsHolder;
import app.rituals.RitualCallbackDispatcher;
import rituals.RitualPreferences;
import app.task.Task;

/**
 * One object for four listener roles. Kind is read only in accept: kind 2 schedules a refresh, and
 * any other kind expects a PostDetailsAction.
 */
public final class PresenterCallbacks implements Callback, NotifierBase.CardCallback, ThrowingFunction, ConfigWatcher.ConfigListener {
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
        Task.forResult(null).continueWith(new TodayCompletionCallback(key, presenter), Task.BACKGROUND_EXECUTOR, null).continueWithTask(new PlanCompletionTask(presenter, 1));
    }

    @Override
    public final void accept(Object value) {
        TodayPresenter presenter = this.presenter;
        switch (this.kind) {
            case 2: {
                presenter.scheduleRefresh();
                return;
            }
            default: {
                // The value must be a PostDetailsAction, or the cast throws.
                PostDetailsHolder.PostDetailsAction postDetailsAction = (PostDetailsHolder.PostDetailsAction) value;
                presenter.withView(new RitualCallbackDispatcher(6, presenter, postDetailsAction));
                return;
            }
        }
    }

    @Override
    public final Object apply3(Object value) {
        Ritual ritual = (Ritual) value;
        RitualPreferences ritualPreferences = this.presenter.ritualPreferences;
        // "TodayPresenter" is passed as the caller tag. The work runs in the background and its
        // task is returned.
        return Task.callInBackground(new RitualPreferenceCallable(2, ritualPreferences, ritual, "TodayPresenter"));
    }
}
