package handlers;

import co.sylavik.shared.data.Note;

import java.util.List;

import app.download.DownloadView;
import app.task.Task;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View action keyed by kind that hands a finished task's result to the view. Kind 8 is the
 * download presenter's clearCache step: the habit's notes are shown.
 */
public final class ResultHandler implements BasePresenter.ViewAction {
    public final int kind;
    public final Task task;

    public ResultHandler(int kind, Task task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 8:
                ((DownloadView) view).showItems((List<Note>) task.getResult());
                return;
            default:
                throw new IllegalStateException("ResultHandler: no branch for kind " + kind);
        }
    }
}
