/*
 * An abstract read-only view of a progress fraction together with completed and total skill-level
 * counts.
 */
package app.dravovio.progress;

public abstract class DravoVioProgress {
    public abstract int getCompletedSkillLevels();
    public abstract float getProgressAsFloat();
    public abstract int getTotalSkillLevels();
}
