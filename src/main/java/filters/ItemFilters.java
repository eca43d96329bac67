package filters;

import java.util.function.Predicate;

import todayplan.TodayPlanEntry;
import tutorialsteps.BaseTutorialStep;

/**
 * Feed item tests of several call sites, picked by kind. Kind 1 keeps the tutorial step for the
 * tapped element and, when the tap names one, the card id it points at; kind 6 keeps the Today
 * plan entries.
 */
public final class ItemFilters implements Predicate {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemFilters(int kind) {
        this(kind, null, null);
    }

    public ItemFilters(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (kind) {
            case 1: {
                BaseTutorialStep step = (BaseTutorialStep) obj;
                return step.element == first && (second == null || second.equals(step.cardId));
            }
            case 6:
                return obj instanceof TodayPlanEntry;
            default:
                throw new IllegalStateException("Unknown ItemFilters kind " + kind);
        }
    }
}
