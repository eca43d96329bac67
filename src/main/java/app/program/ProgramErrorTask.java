/*
 * Callable that posts a ShowProgramProgressAction with its code to the presenter's view and
 * returns null. onProgressChanged runs it on the UI thread executor and passes the download
 * percentage as the code.
 */
package app.program;

import java.util.concurrent.Callable;

import app.deeplink.ShowProgramProgressAction;

import presenter.BasePresenter;

public final class ProgramErrorTask implements Callable {

    public final ProgramPresenterImpl presenter;
    public final int code;

    @Override
    public final Object call() {
        BasePresenter presenter = this.presenter;
        presenter.withView(new ShowProgramProgressAction(code));
        return null;
    }

    public ProgramErrorTask(ProgramPresenterImpl presenter, int code) {
        this.presenter = presenter;
        this.code = code;
    }

}
