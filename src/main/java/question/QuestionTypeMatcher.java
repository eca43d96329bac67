package question;

import java.util.function.Predicate;

import app.circle2.CircleConfig;
import app.circlemodels.JoinedCircleModel;

/**
 * Kind 2 passes for the circle membership that the backend subscription is for (same circle id).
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
            case 2: {
                JoinedCircleModel subscription = (JoinedCircleModel) target;
                return ((CircleConfig) o).getId().equals(subscription.getCircleId());
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
