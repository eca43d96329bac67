/*
 * Implements a two-branch Continuation2 that ignores its antecedent task's result. Case 0
 * validates a store purchase for AbstractPurchaseRestoreManager. The default loads invite-card
 * members for a FeedPresenter's LiveFeed, then fetches posts through WebSubscriptionRestoreStep's
 * default branch.
 */
package subscription.restore;

import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.Dravovio;

import feed3.FeedPresenter;

import livefeed.LiveFeed;

import app.task.Continuation2;
import app.task.Task2;

public final class StoreSubscriptionRestoreStep implements Continuation2 {
    public final int classId;
    public final Object firstArgument;
    public final Object secondArgument;
    public final boolean flag;
    public final Object receiver;

    public StoreSubscriptionRestoreStep(int classId, Object receiver, Object firstArgument, Object secondArgument, boolean flag) {
        this.classId = classId;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.flag = flag;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (this.classId) {
            case 0:
                AbstractPurchaseRestoreManager manager = (AbstractPurchaseRestoreManager) this.receiver;
                // A store purchase is validated as manageable and non-web, with no UTM data or
                // referrer. getPurchaseTime supplies isSandbox and flag supplies isRestore.
                return manager.validatePurchase((Purchase) this.firstArgument, Boolean.valueOf(true), false, manager.getPurchaseTime(this.secondArgument), this.flag, null, null, null);
            default:
                FeedPresenter feedPresenter = (FeedPresenter) this.receiver;
                LiveFeed liveFeed = (LiveFeed) this.firstArgument;
                return feedPresenter.loadInviteCardMembers(liveFeed, (Dravovio) this.secondArgument).onSuccessTask(new WebSubscriptionRestoreStep(feedPresenter, liveFeed, this.flag, 2));
        }
    }
}
