package app.program;

import app.task.Task2;
import co.sylavik.shared.data.Training;

import presenter.BasePresenter;

/**
 * Loads a program by uid, and starts or removes its download.
 */
public abstract class ProgramPresenter extends BasePresenter<ProgramView> {
    public abstract Task2<Void> fetchProgram(String programUid);
    public abstract Task2<Void> startDownload(String uid);
    public abstract Task2<Void> removeDownload(String uid);

    /** A training picked from the selection sheet: its program is loaded. */
    public final Task2<Void> onTrainingSelected(Training training) {
        return fetchProgram(training.getUid());
    }
}
