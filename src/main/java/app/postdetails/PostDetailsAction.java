/*
 * A Callable the post details presenter runs for one of four view actions, picked by the actionId
 * fixed at construction. call builds a callback with a fixed code, passes it to presenter.withView
 * and returns null.
 */
package app.postdetails;

import java.util.concurrent.Callable;

import app.callbacks.SwitchCallback;
import app.dorvoza.PresenterCallback;
import coaching2.ActionDispatcher;

public final class PostDetailsAction implements Callable {

    public final int actionId;
    public final PostDetailsPresenter presenter;

    public PostDetailsAction(PostDetailsPresenter postDetailsPresenter, int i) {
        this.actionId = i;
        this.presenter = postDetailsPresenter;
    }

    // Each action id hands a different callback to the presenter's view.
    @Override
    public final Object call() {
        switch (actionId) {
            case 0:
                presenter.withView(new PresenterCallback(18));
                return null;
            case 1:
                presenter.withView(new ActionDispatcher(5));
                return null;
            case 2:
                presenter.withView(new PresenterCallback(20));
                return null;
            // Ids of 3 and above, and negative ids, all land here and get SwitchCallback 11.
            default:
                presenter.withView(new SwitchCallback(11));
                return null;
        }
    }
}
