/*
 * A skill-level feed item that carries an Alarm and is always available. It equals another only
 * when the parent fields and the alarm both match.
 */
package feed2;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.SkillLevel;

public final class ConditionalSkillLevelItem extends SkillLevelItem {

    public final Alarm config;

    public ConditionalSkillLevelItem(boolean dismiss, SkillLevel skillLevel, boolean isDebug, Alarm config) {
        // The dismiss flag fills the parent's isAvailable argument, and isDebug fills its isLocked
        // argument.
        super(skillLevel, dismiss, isDebug);
        this.config = config;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ConditionalSkillLevelItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ConditionalSkillLevelItem that = (ConditionalSkillLevelItem) o;
        // Two null alarms count as equal.
        return config != null ? config.equals(that.config) : that.config == null;
    }

}
