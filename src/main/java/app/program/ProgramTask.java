/*
 * Continuation that posts a view action for its mode and returns null. fetchProgram uses mode 0,
 * which posts a TooltipAction, and removeDownload uses mode 1, which reaches the default branch.
 */
package app.program;

import app.camera.impl.TooltipAction;
import app.task.Continuation2;
import app.task.Task2;
import app.dispatch.MultiCallback;

import presenter.BasePresenter;

public final class ProgramTask implements Continuation2 {
    public final int mode;
    public final ProgramPresenterImpl presenter;

    @Override
    public final Object continueWith(Task2 task) {
        // Any mode other than 0 takes the default branch.
        int mode = this.mode;
        BasePresenter presenter = this.presenter;
        // Each mode posts its own view update.
        switch (mode) {
            case 0: {
                presenter.withView(new TooltipAction(presenter, 11));
                return null;
            }
            default: {
                // The removed download's program (ProfileTask 19 sets its training) is shown again.
                presenter.withView(new MultiCallback(presenter, 1));
                return null;
            }
        }
    }

    public ProgramTask(ProgramPresenterImpl presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

}
