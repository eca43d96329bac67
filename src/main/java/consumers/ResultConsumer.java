package consumers;

import app.functional.Callback;
import app.notes.NotePresenter;

/**
 * Success callback of a background task, keyed by kind. Kind 18 is the web tab's config check:
 * when the check reports a change, the view shows the stored url and background colour.
 */
public final class ResultConsumer implements Callback {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 18: {
                NotePresenter presenter = (NotePresenter) target;
                if (Boolean.TRUE.equals(value)) {
                    presenter.withView(view -> view.showMessage(presenter.title, presenter.body));
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
