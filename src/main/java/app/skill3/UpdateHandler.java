/*
 * Continuation that SkillLevelPresenter2 runs on the UI thread after its background steps; it
 * posts a view action and returns null. Kind 0, from loadProgress, posts MixedCallback 4. Other
 * kinds, such as the 1 from scheduleReminder, post ReminderTracker 1.
 */
package app.skill3;

import app.task.Task2;
import app.task.Continuation2;

import app.callbacks.MixedCallback;

public final class UpdateHandler
        implements Continuation2 {
    public final int kind;
    public final SkillLevelPresenter2 presenter;

    public UpdateHandler(final SkillLevelPresenter2 presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(final Task2 task) {
        switch (this.kind) {
            default: {
                this.presenter.withView(new ReminderTracker(this.presenter, 1));
                return null;
            }
            case 0: {
                this.presenter.withView(new MixedCallback(4));
                return null;
            }
        }
    }
}
