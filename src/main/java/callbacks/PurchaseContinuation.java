package callbacks;

import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription;

import subscription.restore.AbstractPurchaseRestoreManager;

/**
 * A continuation of the purchase restore; kind selects the step. Kind 24 runs once a web
 * subscription was validated: it stores the subscription's auto-renew state and passes the
 * validation's result on.
 */
public final class PurchaseContinuation implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public PurchaseContinuation(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 24: {
                AbstractPurchaseRestoreManager manager = (AbstractPurchaseRestoreManager) first;
                manager.updateWebSubscriptionAutoRenew((WebSubscription) second);
                return task.getResult();
            }
            default:
                throw new IllegalStateException("unknown purchase continuation " + kind);
        }
    }
}
