/*
 * Continuation for MainActivity tasks, with two behaviours chosen by switching_field. Case 0 reads
 * the task result as an Optional and hands any present Uri to CallbackConsumer case 0, which
 * dispatches, handles and consumes the deep link. Every other value returns the result of the
 * presenter's requestRefresh as the continuation's value.
 */
package app.dispatch4;

import androidx.lifecycle.Lifecycle;

import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.app.ui.screen.main.MainActivity;

import java.util.Optional;

public final class MainActivityTask implements Continuation2 {
    public final int switching_field;
    public final MainActivity manual;

    public MainActivityTask(MainActivity mainActivity, int i) {
        this.switching_field = i;
        this.manual = mainActivity;
    }

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task2) {
        switch (this.switching_field) {
            case 0:
                // A result arriving before the session is ready is dropped, not deferred.
                // Ready: the activity is at least started.
                if (!this.manual.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    return null;
                }
                ((Optional) task2.getResult()).ifPresent(new CallbackConsumer(this.manual, 0));
                return null;
            default:
                return this.manual.mainPresenter.requestRefresh();
        }
    }
}
