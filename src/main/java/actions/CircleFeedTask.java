/*
 * Continuation for circle feed loading, bound to a presenter and a circle id. Kind 0 ignores the
 * previous task and returns the membership lookup. Any other kind logs a failed previous task as a
 * warning and still returns the user posts load, so a failed setup card does not stop the feed.
 */
package actions;

import co.sylavik.shared.Ln;
import app.task.Continuation2;
import app.task.Task2;

public final class CircleFeedTask implements Continuation2 {
    public final CircleFeedPresenter presenter;
    public final String circleId;
    public final int kind;

    public CircleFeedTask(CircleFeedPresenter circleFeedPresenter, String str, int i) {
        this.kind = i;
        this.presenter = circleFeedPresenter;
        this.circleId = str;
    }

    @Override
    public final Object continueWith(Task2 task2) {
        switch (this.kind) {
            case 0:
                return this.presenter.circleRepository.getCircleMembership(this.circleId);
            default:
                CircleFeedPresenter circleFeedPresenter = this.presenter;
                circleFeedPresenter.getClass();
                if (task2.isFaulted()) {
                    Ln.w("CircleFeedPresenter", task2.getError(), "Load circle setup card error");
                }
                return circleFeedPresenter.feedRepository.loadUserPosts(this.circleId);
        }
    }
}
