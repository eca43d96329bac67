/*
 * Value object for a loaded skill level screen: the skill level, an optional target ritual and
 * whether that ritual has an alarm. Equality and hashing cover those three values, and hasSchedule
 * is computed at most once per object behind a double-checked lock.
 */
package app.skill3;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;

import java.util.Optional;

public final class SkillLevelPresenterData extends LoadState {

    // Memoized result of hasSchedule()
    public transient volatile boolean hasScheduleValue;
    /**
     * Written only inside the lock in hasSchedule, after hasScheduleValue.
     */
    public transient volatile boolean hasScheduleComputed;
    public final SkillLevel skillLevel;
    /**
     * Raw Optional; the constructor accepts only Optional<Ritual>, and loadWeek casts its content
     * back to Ritual.
     */
    public final Optional targetRitual;
    public final boolean targetRitualHasAlarm;

    public SkillLevelPresenterData(SkillLevel skillLevel, Optional<Ritual> targetRitual, boolean targetRitualHasAlarm) {
        // A missing ritual must be Optional.empty(); null for either object throws
        // NullPointerException naming the field.
        if (skillLevel == null) {
            throw new NullPointerException("Null skillLevel");
        }
        this.skillLevel = skillLevel;
        if (targetRitual == null) {
            throw new NullPointerException("Null targetRitual");
        }
        this.targetRitual = targetRitual;
        this.targetRitualHasAlarm = targetRitualHasAlarm;
    }

    @Override
    public boolean hasSchedule() {
        if (!hasScheduleComputed) {
            synchronized (this) {
                if (!hasScheduleComputed) {
                    hasScheduleValue = super.hasSchedule();
                    // Set after the value: both fields are volatile, so a thread that reads true
                    // here also sees the stored value without taking the lock.
                    hasScheduleComputed = true;
                }
            }
        }
        return hasScheduleValue;
    }

    @Override
    public SkillLevel skillLevel() {
        return skillLevel;
    }

    @Override
    public Optional targetRitual() {
        return targetRitual;
    }

    @Override
    public boolean targetRitualHasAlarm() {
        return targetRitualHasAlarm;
    }

    public boolean isEqualTo(Object o) {
        if (o == this) {
            return true;
        }
        // Any LoadState is compared through its accessors, so another LoadState subclass holding
        // equal values counts as equal.
        if (o instanceof LoadState) {
            LoadState other = (LoadState) o;
            return skillLevel.equals(other.skillLevel())
                    && targetRitual.equals(other.targetRitual())
                    && targetRitualHasAlarm == other.targetRitualHasAlarm();
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return isEqualTo(o);
    }

    public int computeHashCode() {
        // 0xf4243 equals 1000003; the boolean contributes 1231 for true and 1237 for false, the
        // values Boolean.hashCode uses.
        return ((skillLevel.hashCode() ^ 0xf4243) * 1000003 ^ targetRitual.hashCode()) * 1000003
                ^ (targetRitualHasAlarm ? 1231 : 1237);
    }

    public String describe() {
        // The builder carries everything up to targetRitualHasAlarm=; g_2.g receives it with the
        // boolean and the closing brace.
        return com.applovin.exoplayer2.e.e.g_2.g(new StringBuilder("SkillLevelPresenterData{skillLevel=").append(skillLevel)
                .append(", targetRitual=").append(targetRitual).append(", targetRitualHasAlarm="), targetRitualHasAlarm, "}");
    }

    @Override
    public int hashCode() {
        return computeHashCode();
    }

    @Override
    public String toString() {
        return describe();
    }

}
