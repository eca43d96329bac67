package coaching;

import co.sylavik.shared.Ln;

import app.functional.Callback;

/**
 * Success callbacks of fire-and-forget tasks; the kind picks the branch. Failures of the same
 * tasks go to their own error callbacks (e.g. callbacks.SwitchCallback 28).
 */
public final class TaskCallback implements Callback {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 15:
                // postdetails.SwitchTask 4: every notification was marked as seen and the local
                // seen list cleared; the view was already updated.
                Ln.d("CyvoNiaPresenter", "Mark as seen done");
                return;
            default:
                throw new IllegalStateException("Unknown callback " + this.kind);
        }
    }
}
