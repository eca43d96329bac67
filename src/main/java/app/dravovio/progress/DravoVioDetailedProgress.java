/*
 * A concrete DravoVioProgress that stores the three values given to its constructor and returns
 * them from the getters, with value-based equals, hashCode and toString.
 */
package app.dravovio.progress;

import app.camera.impl.ToStringHelper;

/**
 * Immutable value form of DravoVioProgress.
 */
public final class DravoVioDetailedProgress extends DravoVioProgress {
    public final float progressAsFloat;
    /**
     * Neither count is checked against the other, so completed can exceed total, or either can be
     * negative, if a caller passes such values.
     */
    public final int completedSkillLevels;
    public final int totalSkillLevels;

    public DravoVioDetailedProgress(float progressAsFloat, int completedSkillLevels, int totalSkillLevels) {
        this.progressAsFloat = progressAsFloat;
        this.completedSkillLevels = completedSkillLevels;
        this.totalSkillLevels = totalSkillLevels;
    }

    @Override
    public final float getProgressAsFloat() {
        return this.progressAsFloat;
    }

    @Override
    public final int getCompletedSkillLevels() {
        return this.completedSkillLevels;
    }

    @Override
    public final int getTotalSkillLevels() {
        return this.totalSkillLevels;
    }

    /**
     * Accepts any DravoVioProgress, not just this class. Floats compare by bit pattern, so NaN
     * equals NaN while 0.0 and -0.0 differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DravoVioProgress) {
            DravoVioProgress dravoVioProgress = (DravoVioProgress) obj;
            // One differing field is enough to fail; because the comparison goes through the
            // getters, another DravoVioProgress subclass with the same values counts as equal.
            if (Float.floatToIntBits(this.progressAsFloat) != Float.floatToIntBits(dravoVioProgress.getProgressAsFloat()) || this.completedSkillLevels != dravoVioProgress.getCompletedSkillLevels() || this.totalSkillLevels != dravoVioProgress.getTotalSkillLevels()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same float bit pattern and ints that equals compares, so equal instances of
        // this class hash alike; the multiplications by 1000003 wrap on int overflow.
        return ((((Float.floatToIntBits(this.progressAsFloat) ^ 1000003) * 1000003) ^ this.completedSkillLevels) * 1000003) ^ this.totalSkillLevels;
    }

    @Override
    public final String toString() {
        // Fields are written in declaration order; ToStringHelper.appendLast adds the final count
        // and the closing brace and returns the text.
        StringBuilder builder = new StringBuilder("DravoVioDetailedProgress{progressAsFloat=");
        builder.append(this.progressAsFloat);
        builder.append(", completedSkillLevels=");
        builder.append(this.completedSkillLevels);
        builder.append(", totalSkillLevels=");
        return ToStringHelper.appendLast(builder, this.totalSkillLevels, "}");
    }
}
