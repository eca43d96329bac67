/*
 * Continuation steps for a TodayPresenter's load chain. Kind 0 passes the previous task on only
 * while a view is attached and otherwise fails with TaskCancelledException. Kind 1 starts
 * AlarmEnableCallable kind 2 in the background. Other kinds register the preference watcher, whose
 * listener is PresenterCallbacks kind 4.
 */
package app.today2;

import today.TodayPresenter;
import co.sylavik.shared.task.TaskCancelledException;

import kotlin.Unit;
import notifications.ConfigWatcher;
import app.storage.Storage;
import app.task.Continuation;
import app.task.Task;

public final class TodayTaskStep implements Continuation {
    public final int kind;
    public final TodayPresenter presenter;

    public TodayTaskStep(TodayPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task task) {
        TodayPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                // Returning the same task keeps its result for the next step, while a detached
                // view turns the chain into an error.
                return !presenter.isViewAttached() ? Task.forError(new TaskCancelledException()) : task;
            }
            case 1: {
                // The returned background task carries the Boolean telling whether any reminders
                // were re-enabled.
                return Task.callInBackground(new AlarmEnableCallable(presenter, 2));
            }
            default: {
                // Registers the config watcher only once.
                // The watcher is the presenter's preferenceObserver, which attaching a view adds to
                // the UI storage again and detaching removes.
                if (presenter.preferenceObserver == null) {
                    // Kind 4 lands in the default branch of PresenterCallbacks.accept, which
                    // expects a PromptResolver.Result.
                    PresenterCallbacks listener = new PresenterCallbacks(presenter, 4);
                    Storage.Listener watcher = presenter.preferenceObserver = new ConfigWatcher(listener);
                    // The watcher is stored on the presenter before it is added, so a later call
                    // sees a non-null field and skips this block.
                    presenter.uiStorage.storage.addListener(watcher);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
