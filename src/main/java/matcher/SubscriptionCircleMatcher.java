package matcher;

import java.util.function.Predicate;

import app.circle.ContentOwnerHolder;
import app.circlemodels.JoinedCircleModel;

/**
 * Kind 11 passes for the circle joined in the app that the backend subscription is for (same
 * circle id).
 */
public final class SubscriptionCircleMatcher implements Predicate {
    public final Object target;
    public final int kind;

    public SubscriptionCircleMatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 11: {
                JoinedCircleModel subscription = (JoinedCircleModel) target;
                return ((ContentOwnerHolder) o).getCircleId().equals(subscription.getCircleId());
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
