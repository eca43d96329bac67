package today;

import app.home.content.HomeContentItem;

import java.util.concurrent.Callable;

/**
 * Presenter work run in the background, picked by kind. Kind 1 (TodayPresenter.onPrefetchRequested)
 * loads the home top content ahead and hands it to the view.
 */
public final class PresenterTasks implements Callable<Void> {
    public final TodayPresenter presenter;
    public final int kind;

    public PresenterTasks(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Void call() {
        switch (kind) {
            case 1: {
                HomeContentItem content = presenter.homeTopContentUseCase.loadHomeTopContent();
                presenter.withView(view -> view.showHomeContent(content));
                return null;
            }
            default:
                throw new IllegalStateException("Unknown PresenterTasks kind " + kind);
        }
    }
}
