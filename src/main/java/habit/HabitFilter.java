package habit;

import co.sylavik.shared.data.OnboardingQuestionEmail;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import app.editorial3.EditorialTab;

import java.util.function.Predicate;

/**
 * Predicate that applies one of several tests, selected by {@code kind}. 3: a custom ritual (the
 * one a free challenge owns). 7: an onboarding email question (the step whose typed mail the
 * onboarding checks with the sign-in provider). 4: an editorial tab with at least one card
 * (app.repository.FunctionMapper 6 keeps only those).
 */
public final class HabitFilter implements Predicate<Object> {
    public final int kind;

    public HabitFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 3:
                return ((Ritual) obj).getType() == RitualType.CUSTOM;
            case 4:
                return !((EditorialTab) obj).tabs.isEmpty();
            case 7:
                return obj instanceof OnboardingQuestionEmail;
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
