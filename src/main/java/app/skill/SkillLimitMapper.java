package app.skill;

import co.sylavik.shared.data.Skill;

import java.util.function.ToIntFunction;

/**
 * The number of skills a track download must hold, selected by kind: 1 reaches up to the given
 * skill (its position; a skill without one counts 0).
 */
public final class SkillLimitMapper implements ToIntFunction {
    public final int kind;

    public SkillLimitMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object item) {
        switch (kind) {
            case 1: {
                Integer position = ((Skill) item).getPosition();
                return position != null ? position : 0;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
