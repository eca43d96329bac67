/*
 * MviContainer.postSideEffect passes this as the second subscribe callback, with the effect it
 * posted. accept2 chooses a view method by the effect's runtime type, and accept hands a failure
 * to RuntimeAssert.crashInDebug.
 */
package app.mvi2;

import co.sylavik.shared.util.RuntimeAssert;

import app.callbacks4.LorviTroView;

import app.functional.Callback;

import app.lorvitro.CompletionKey;

import app.lorvitro.ReminderKey;

import presenter.BasePresenter;

import presenter.ScreenNamed;

/**
 * Delivers one posted side effect to the view. The view must be a LorviTroView, or the cast
 * throws.
 */
public final class SideEffectHandler
        implements Callback, BasePresenter.ViewAction{
    public final Object sideEffect;

    public SideEffectHandler(Object sideEffect) {
        this.sideEffect = sideEffect;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        LorviTroView ritualView = (LorviTroView) view;
        Object sideEffect = this.sideEffect;
        // A ReminderKey goes to showSkipState, and a CompletionKey only triggers showError, which
        // does not receive the key; any other type is ignored.
        if (sideEffect instanceof ReminderKey) {
            ReminderKey reminderKey = (ReminderKey) sideEffect;
            ritualView.showSkipState(reminderKey);
        } else if (sideEffect instanceof CompletionKey) {
            CompletionKey completionKey = (CompletionKey) sideEffect;
            ritualView.showError();
        }
    }

    @Override
    public final void accept(Object error) {
        // The error must be an Exception for this cast to succeed.
        RuntimeAssert.crashInDebug((Exception) error, "Error posting side effect: " + sideEffect);
    }
}
