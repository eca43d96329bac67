package members;

import app.dispatch5.CallbackDispatcher;
import app.task.Continuation;
import app.task.Task;
import today.TodayPresenter;

/**
 * Continuations over captured values, picked by kind. Kind 9 runs on the UI thread after the tabs
 * and the selected section's skill track were loaded, and posts the section's view action
 * (CallbackDispatcher 26) with the tabs task, the captured track and the section.
 */
public final class MemberCallbacks implements Continuation {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public MemberCallbacks(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 9: {
                TodayPresenter presenter = (TodayPresenter) owner;
                presenter.withView(new CallbackDispatcher(26, task, first, second));
                return null;
            }
            default:
                throw new IllegalStateException("Unknown MemberCallbacks kind " + kind);
        }
    }
}
