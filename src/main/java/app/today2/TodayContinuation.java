package app.today2;

import app.postdetails.PostDetailsHolder;
import app.task.Continuation;
import app.task.Task;

import today.TodayPresenter;

/**
 * Continuation on the Today presenter, chosen by kind. Kind 3 (DispatchCallable 1, a daily pledge
 * opened from Today) gets where the pledge comes from (PledgeActionHandler 1): a post opens at
 * once; one that needs sign-in first is kept as the presenter's deferred post action and the
 * sign-in screen opens (TodayPresenter.onLoggedIn then runs it).
 */
public final class TodayContinuation implements Continuation {
    public final TodayPresenter presenter;
    public final int kind;

    public TodayContinuation(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 3: {
                Object source = task.getResult();
                if (source instanceof PostDetailsHolder.Source.UserSource) {
                    presenter.deferredPostAction = ((PostDetailsHolder.Source.UserSource) source).user;
                    // TodayFragment.onRefreshComplete opens the sign-in screen.
                    presenter.withView(TodayView::onRefreshComplete);
                } else if (source instanceof PostDetailsHolder.Source.PostSource) {
                    PostDetailsHolder.Source.PostSource postSource = (PostDetailsHolder.Source.PostSource) source;
                    presenter.withView(view -> view.openDailyPledge(postSource.post));
                }
                return null;
            }
            default:
                throw new IllegalStateException("Unknown TodayContinuation kind " + kind);
        }
    }
}
