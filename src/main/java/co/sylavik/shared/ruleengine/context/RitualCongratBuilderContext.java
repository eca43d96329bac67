package co.sylavik.shared.ruleengine.context;

import app.repository.UserHabitRepository;

/**
 * The "builder" of a ritual's congrat script: the ritual it congratulates and the store of the
 * user's habits.
 */
public class RitualCongratBuilderContext extends CongratBuilderContext {
    private final RitualContext ritual;
    private final UserHabitRepository userHabits;

    public RitualCongratBuilderContext(RitualContext ritual, UserHabitRepository userHabits) {
        this.ritual = ritual;
        this.userHabits = userHabits;
    }

    public RitualContext getRitual() {
        return ritual;
    }

    public UserHabitRepository getUserHabits() {
        return userHabits;
    }
}
