package taskcallbacks;

import app.circles.create.CreateCirclePresenter;
import app.functional.Callback;

/** A task's success callback chosen by kind: 5 tells the create/edit screen its circle was deleted. */
public final class TaskResultHandler implements Callback {
    public final Object target;
    public final int kind;

    public TaskResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 5:
                ((CreateCirclePresenter) this.target).withView(view -> view.showDeleteSuccess());
                return;
            default:
                throw new IllegalStateException("Unknown result handler " + this.kind);
        }
    }
}
