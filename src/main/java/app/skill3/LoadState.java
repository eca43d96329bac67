/*
 * Abstract state of a skill-level screen: the level, its optional target ritual, and whether that
 * ritual has an alarm. EMPTY_STATE holds a new SkillLevel, no ritual and false.
 */
package app.skill3;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;

import java.util.Optional;

public abstract class LoadState {

    public final static SkillLevelPresenterData EMPTY_STATE = new SkillLevelPresenterData(new SkillLevel(), Optional.empty(), false);

    public abstract SkillLevel skillLevel();

    public abstract Optional<Ritual> targetRitual();

    public abstract boolean targetRitualHasAlarm();

    /**
     * True only when targetRitual() holds a ritual.
     */
    public boolean hasSchedule() {
        return targetRitual().isPresent();
    }
}
