package question;

import java.util.function.Predicate;

import app.circle2.CircleConfig;
import app.circlemodels.JoinedCircleModel;
import co.sylavik.shared.data.QueuedOperation;

/**
 * Kind 1 passes for a queued holder of the operation given (OperationScheduler). Kind 2 passes for the circle membership that the backend subscription is for (same circle id).
 */
public final class QuestionTypeMatcher implements Predicate {
    public final Object target;
    public final int kind;

    public QuestionTypeMatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 1:
                // Passes for a queued holder of the same operation.
                return target.equals(((QueuedOperation) o).getOperation());
            case 2: {
                JoinedCircleModel subscription = (JoinedCircleModel) target;
                return ((CircleConfig) o).getId().equals(subscription.getCircleId());
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
