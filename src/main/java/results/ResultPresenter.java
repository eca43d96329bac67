package results;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A presenter that hands a finished task's result to its screen (app.sync4.OperationContinuation
 * 2 does so through ViewUpdateAction 9).
 */
public class ResultPresenter extends BasePresenter<ScreenNamed> {
}
