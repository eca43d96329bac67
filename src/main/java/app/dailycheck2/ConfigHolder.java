package app.dailycheck2;

import app.repository.SkillGoalHabitStatRepository;

import javax.inject.Inject;

/**
 * The scheduler the challenge intro presenter is built with (ChallengeIntroPresenter_Factory's
 * scheduler provider): its streak counter tells how many days of a goal the user has completed.
 */
public class ConfigHolder {
    public final SkillGoalHabitStatRepository streakCounter;

    @Inject
    public ConfigHolder(SkillGoalHabitStatRepository streakCounter) {
        this.streakCounter = streakCounter;
    }
}
