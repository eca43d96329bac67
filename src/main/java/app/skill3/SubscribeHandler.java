package app.skill3;

import app.task.Task2;
import app.task.Continuation2;


public final class SubscribeHandler
        implements Continuation2 {
    public final int kind;
    public final BaseTabPresenter owner;

    public SubscribeHandler(final BaseTabPresenter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object continueWith(final Task2 task) {
        switch (this.kind) {
            default: {
                // The preceding result must be an IdBundle, and a new Task2 continues the chain: the
                // same background step ChainHandler 0 runs (today2.TaskCallable 12 rebuilds a
                // missing target ritual and hands the bundle on).
                final IdBundle bundle = (IdBundle) task.getResult();
                return Task2.callInBackground(new app.today2.TaskCallable(12, this.owner, bundle));
            }
            case 0: {
                // Kind 0 only updates the view and returns null.
                this.owner.withView(new JournalEditorState(this.owner, 0));
                return null;
            }
        }
    }
}
