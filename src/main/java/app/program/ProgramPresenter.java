package app.program;

import app.task.Task2;

import presenter.BasePresenter;

/**
 * Loads a program by uid, and starts or removes its download.
 */
public abstract class ProgramPresenter extends BasePresenter<ProgramView> {
    public abstract Task2<Void> fetchProgram(String programUid);
    public abstract Task2<Void> startDownload(String uid);
    public abstract Task2<Void> removeDownload(String uid);
}
