/*
 * Continuation that finishes a circle-feed load: it logs and reports a failed task with
 * ShowNetworkErrorAction, or posts FeedLoadedAction on success. The post list is read from
 * postsCapture, which an earlier step fills. The task itself and likesCapture are handed on
 * untouched.
 */
package actions;

import co.sylavik.shared.Ln;

import app.circles.create.CirclePresenterActions;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import java.util.List;

public final class CircleFeedHandler implements Continuation2 {

    public final CircleFeedPresenter presenter;

    public final boolean flag;

    public final Capture postsCapture;

    /**
     * The only constructor sets this to true, so FeedLoadedAction always receives true from here.
     */
    public final boolean isFirstLoad;

    public final Capture likesCapture;

    public CircleFeedHandler(CircleFeedPresenter circleFeedPresenter, boolean z, Capture capture, Capture capture2) {
        this.presenter = circleFeedPresenter;
        this.flag = z;
        this.postsCapture = capture;
        this.isFirstLoad = true;
        this.likesCapture = capture2;
    }

    @Override
    public final Object continueWith(Task2 task) {
        boolean z = this.flag;
        boolean z2 = this.isFirstLoad;
        Capture capture = this.likesCapture;
        CircleFeedPresenter circleFeedPresenter = this.presenter;
        CircleFeedPresenter circleFeedPresenter2 = circleFeedPresenter;
        circleFeedPresenter2.getClass();
        // This is posted before the fault check, so it runs on both success and failure.
        circleFeedPresenter.runOnView(new CirclePresenterActions(2));
        if (task.isFaulted()) {
            Ln.w("CircleFeedPresenter", task.getError(), "Cannot get circle feed from network for id: " + circleFeedPresenter.circleId);
            circleFeedPresenter.runOnView(new ShowNetworkErrorAction(z));
            return null;
        }
        List list = (List) this.postsCapture.getValue();
        circleFeedPresenter.runOnView(new FeedLoadedAction(circleFeedPresenter, task, list, z2, z, capture));
        return list;
    }
}
