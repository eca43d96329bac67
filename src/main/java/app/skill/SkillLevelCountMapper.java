package app.skill;

import app.dravovio.DravoVioData;

import java.util.function.ToIntFunction;

/**
 * Counts per item of a downloaded track, selected by kind: 1 counts the levels of a skill.
 */
public final class SkillLevelCountMapper implements ToIntFunction {
    public final int kind;

    public SkillLevelCountMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object item) {
        switch (kind) {
            case 1:
                return ((DravoVioData.SkillWithLevels) item).levels.size();
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
