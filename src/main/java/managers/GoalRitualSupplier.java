package managers;

import androidx.compose.ui.platform.b2_2;

import app.dailycheck2.DravoVioDependencies;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.enums.SkillGoalType;

import java.util.function.Supplier;

/**
 * The ritual a skill goal starts in when none is found for it (the rule engine's startGoal): only
 * a challenge's own (CUSTOM) goal has its ritual made again, from the challenge ritual the user
 * set up last, as the skill level screen recreates it.
 */
public final class GoalRitualSupplier implements Supplier<Ritual> {
    public final DravoVioDependencies helper;
    public final SkillGoal skillGoal;

    public GoalRitualSupplier(DravoVioDependencies helper, SkillGoal skillGoal) {
        this.helper = helper;
        this.skillGoal = skillGoal;
    }

    @Override
    public final Ritual get() {
        b2_2.K(skillGoal.getType() == SkillGoalType.CUSTOM,
                "Recreating the ritual is only available for Challenge SkillTracks.");
        return helper.ritualManager.createCustomRitual(helper.userStorage.getLastChallengeRitual());
    }
}
