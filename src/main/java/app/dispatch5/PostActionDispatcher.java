package app.dispatch5;

import app.deferred.DeferredPostView;
import app.functional.Callback;

import presenter.BasePresenter;

/**
 * Built by app.deferred.DeferredPostPresenter with the dependencies it keeps. Kind 19 is the
 * success of reporting a post (presenter, reason, post): the view is told the report is sent.
 */
public class PostActionDispatcher implements Callback<Object> {
    private final int value;
    private final Object dependency;
    private final Object dependency2;
    private final Object dependency3;

    public PostActionDispatcher(int value, Object dependency, Object dependency2, Object dependency3) {
        this.value = value;
        this.dependency = dependency;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        if (value == 19) {
            // dependency is the app.deferred.DeferredPostPresenter that posted.
            BasePresenter<DeferredPostView> presenter = (BasePresenter<DeferredPostView>) dependency;
            presenter.withView(DeferredPostView::showLoadingComplete);
        }
    }
}
