/*
 * Serves as SkillManager's consumer for completed tracks, with the int selector choosing what it
 * does. Selector 0 takes a Skill and passes each of its locked levels, in position order, to a
 * second instance. Any other selector takes a SkillLevel and hands it to the manager's
 * SkillGoalUnlocker.
 */
package app.skill;

import app.repository.GoalRepository;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import java.util.List;
import java.util.function.Consumer;

public final class SkillUnlockConsumer implements Consumer {
    /**
     * This selector decides what type accept casts its argument to. Passing the wrong type for the
     * selector fails with a ClassCastException.
     */
    public final int id;
    public final SkillManager skillManager;

    public SkillUnlockConsumer(SkillManager skillManager, int selector) {
        this.id = selector;
        this.skillManager = skillManager;
    }

    @Override
    public final void accept(Object arg) {
        int i = id;
        SkillManager skillManager = this.skillManager;
        switch (i) {
            case 0:
                {
                    // Unlocks every still locked level of the given skill, ordered by position.
                    Skill skill = (Skill) arg;
                    GoalRepository skillLevels = skillManager.appComponent.getGoalRepository();
                    String uid = skill.getUid();
                    md0.b0_2 query = new md0.b0_2(SkillLevel.columns);
                    md0.z_2[] orders = new md0.z_2[1];
                    orders[0] = md0.z_2.b(SkillLevel.positionProperty);
                    query.j(orders);
                    query.k(SkillLevel.skillIdProperty.i(uid).c(SkillLevel.stateProperty.i(GoalState.LOCKED)));
                    List<SkillLevel> lockedLevels = skillLevels.readSkillLevels(skillLevels.database.K(SkillLevel.class, query));
                    // The nested consumer is built with selector 1, which sends each level to the
                    // default branch below.
                    lockedLevels.forEach(new SkillUnlockConsumer(skillManager, 1));
                    break;
                }
            default:
                {
                    // Unlocks the given level if it is still locked.
                    SkillLevel skillLevel = (SkillLevel) arg;
                    skillManager.skillGoalUnlocker.unlockIfLocked(skillLevel);
                    break;
                }
        }
    }
}
