package today;

import java.util.concurrent.Callable;

/**
 * Presenter calls run on the UI thread, picked by kind. Kind 1 (a background refresh requested)
 * schedules a feed refresh.
 */
public final class PresenterRunnables implements Callable<Void> {
    public final TodayPresenter presenter;
    public final int kind;

    public PresenterRunnables(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Void call() {
        switch (kind) {
            case 1:
                presenter.scheduleRefresh();
                return null;
            default:
                throw new IllegalStateException("Unknown PresenterRunnables kind " + kind);
        }
    }
}
