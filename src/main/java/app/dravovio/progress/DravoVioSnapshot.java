/*
 * A plain holder of a Skill with its level, its level count and a flag; the constructor takes
 * flagged last, which differs from the field order.
 */
package app.dravovio.progress;

import co.sylavik.shared.data.Skill;

public final class DravoVioSnapshot {
    public final Skill skill;
    public final boolean flagged;
    public final int level;
    public final int levelCount;

    public DravoVioSnapshot(Skill skill, int level, int levelCount, boolean flagged) {
        this.skill = skill;
        this.level = level;
        this.levelCount = levelCount;
        this.flagged = flagged;
    }
}
