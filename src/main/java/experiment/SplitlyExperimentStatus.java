/*
 * Value object holding an experiment's assigned variant and whether the experiment has finished; a
 * null variant is rejected at construction.
 */
package experiment;

import com.applovin.exoplayer2.e.e.g_2;

public final class SplitlyExperimentStatus extends ExperimentStatus {
    public final String variant;
    public final boolean isFinished;

    public SplitlyExperimentStatus(String variant, boolean isFinished) {
        if (variant == null) {
            throw new NullPointerException("Null variant");
        }
        this.variant = variant;
        this.isFinished = isFinished;
    }

    @Override
    public final boolean isFinished() {
        return isFinished;
    }

    @Override
    public final String variant() {
        return variant;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ExperimentStatus with the same variant and finished flag, read through its
        // accessors. hashCode combines the same two values, with the flag hashed as
        // Boolean.hashCode would.
        if (o instanceof ExperimentStatus) {
            ExperimentStatus that = (ExperimentStatus) o;
            String otherVariant = that.variant();
            return variant.equals(otherVariant) && isFinished == that.isFinished();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (variant.hashCode() ^ 0xf4243) * 1000003 ^ (isFinished ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return g_2.g(new StringBuilder("SplitlyExperimentStatus{variant=").append(variant).append(", isFinished="), isFinished, "}");
    }
}
