package members;

import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;

import java.util.function.Predicate;

/**
 * Predicates over a value captured at construction, picked by kind. Kind 9 keeps the custom plan
 * card whose uid is the captured id.
 */
public final class MemberPredicates implements Predicate {
    public final Object value;
    public final int kind;

    public MemberPredicates(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 9:
                return value.equals(((TodayPlanCustomCardJson) obj).getUid());
            default:
                throw new IllegalStateException("Unknown MemberPredicates kind " + kind);
        }
    }
}
