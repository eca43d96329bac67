package app.skill;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

import org.joda.time.DateTime;

/**
 * Unlocks the skill of a goal level once the journey and challenge schedulers have scheduled it,
 * and resolves the level a skill level screen shows.
 */
public class SkillUnlocker {
    public final DravoVioObservable dravoVioObservable;
    public final SkillLevelSeenMarker seenMarker;

    public SkillUnlocker(DravoVioObservable dravoVioObservable, SkillLevelSeenMarker seenMarker) {
        this.dravoVioObservable = dravoVioObservable;
        this.seenMarker = seenMarker;
    }

    /**
     * A LOCKED skill of the level becomes UNLOCKED, and the level is saved through the seen
     * marker. The deadline and journey id are taken as the schedulers hand them; nothing here
     * reads them yet.
     */
    public void unlockSkill(SkillLevel goalSkillLevel, DateTime goalDeadline, String journeyId) {
        Skill skill = goalSkillLevel.getSkill();
        if (skill != null && skill.getState() == GoalState.LOCKED) {
            skill.setState(GoalState.UNLOCKED);
        }
        seenMarker.markSeen(goalSkillLevel);
    }

    /** The level the screen opened with is the one it shows. */
    public SkillLevel resolve(SkillLevel skillLevel, DateTime now, String skillLevelId) {
        return skillLevel;
    }
}
