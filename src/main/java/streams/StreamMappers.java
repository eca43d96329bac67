package streams;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;

import app.journal.JournalModelMapper;

import java.util.stream.Stream;

/**
 * Maps the elements of a stream with one of several functions, selected by {@code kind}. 0: a
 * journal config's picture choice to its JournalChoiceEntry (JournalModelMapper 0); 9: an
 * onboarding step to its id; 19: a skill level to the id of its goal (null for a level without
 * one); 25: a user habit to its ritual.
 */
public final class StreamMappers {
    private StreamMappers() {
    }

    @SuppressWarnings("unchecked")
    public static <T, R> Stream<R> map(int kind, Stream<T> stream) {
        switch (kind) {
            case 0:
                return (Stream<R>) stream.map(new JournalModelMapper(0));
            case 9:
                return (Stream<R>) stream.map(step -> ((OnboardingStep) step).getStepId());
            case 19:
                return (Stream<R>) stream.map(level -> ((SkillLevel) level).get(SkillLevel.goalIdProperty));
            case 25:
                return (Stream<R>) stream.map(habit -> ((UserHabit) habit).getRitual());
            default:
                throw new IllegalArgumentException("Unknown mapping " + kind);
        }
    }
}
