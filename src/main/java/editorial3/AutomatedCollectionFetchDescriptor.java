/*
 * Holds the settings for fetching an automatically filled card collection in final fields: the
 * item count, a start offset, identifiers restored from an earlier run, and six flags. The
 * constructor rejects null identifier lists, and each accessor returns its field. equals and
 * hashCode cover all ten values. EditorialCardCollectionSelector reads the public fields directly
 * and derives per-type copies through EditorialFeedConfig.createConfig.
 */
package editorial3;

import java.util.List;

public final class AutomatedCollectionFetchDescriptor extends EditorialFeedConfig {
    public final int volume;
    public final int resultsOffset;
    /**
     * Both identifier lists are kept by reference, not copied; the constructor only rejects null
     * for them.
     */
    public final List<String> restoredModelObjectIds;
    public final List<String> restoredContentIdentifiers;
    public final boolean randomizeOutput;
    public final boolean persistResolvedData;
    public final boolean fetchNewestOnly;
    public final boolean fetchNotSeenOnly;
    public final boolean performFallbackWhenNoResults;
    public final boolean loopResults;

    public AutomatedCollectionFetchDescriptor(int volume, int resultsOffset, List<String> restoredModelObjectIds, List<String> restoredContentIdentifiers, boolean randomizeOutput, boolean persistResolvedData, boolean fetchNewestOnly, boolean fetchNotSeenOnly, boolean performFallbackWhenNoResults, boolean loopResults) {
        this.volume = volume;
        this.resultsOffset = resultsOffset;
        // Null lists fail fast with a NullPointerException naming the argument, so equals and
        // hashCode can call list methods without null checks.
        if (restoredModelObjectIds == null) {
            throw new NullPointerException("Null restoredModelObjectIds");
        }
        this.restoredModelObjectIds = restoredModelObjectIds;
        if (restoredContentIdentifiers == null) {
            throw new NullPointerException("Null restoredContentIdentifiers");
        }
        this.restoredContentIdentifiers = restoredContentIdentifiers;
        this.randomizeOutput = randomizeOutput;
        this.persistResolvedData = persistResolvedData;
        this.fetchNewestOnly = fetchNewestOnly;
        this.fetchNotSeenOnly = fetchNotSeenOnly;
        this.performFallbackWhenNoResults = performFallbackWhenNoResults;
        this.loopResults = loopResults;
    }

    /**
     * The accessors override EditorialFeedConfig, so equals can read another config's values
     * without knowing its concrete class.
     */
    @Override
    public final boolean fetchNewestOnly() {
        return fetchNewestOnly;
    }

    @Override
    public final boolean fetchNotSeenOnly() {
        return fetchNotSeenOnly;
    }

    @Override
    public final boolean loopResults() {
        return loopResults;
    }

    @Override
    public final boolean performFallbackWhenNoResults() {
        return performFallbackWhenNoResults;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EditorialFeedConfig with the same ten values is equal, not only this class, because
        // the other object is read through its accessors. Lists compare with List.equals, so order
        // matters: [a, b] differs from [b, a].
        if (o instanceof EditorialFeedConfig) {
            EditorialFeedConfig that = (EditorialFeedConfig) o;
            int otherVolume = that.volume();
            return volume == otherVolume && resultsOffset == that.resultsOffset()
                    && restoredModelObjectIds.equals(that.restoredModelObjectIds())
                    && restoredContentIdentifiers.equals(that.restoredContentIdentifiers())
                    && randomizeOutput == that.randomizeOutput() && persistResolvedData == that.persistResolvedData()
                    && fetchNewestOnly == that.fetchNewestOnly() && fetchNotSeenOnly == that.fetchNotSeenOnly()
                    && performFallbackWhenNoResults == that.performFallbackWhenNoResults()
                    && loopResults == that.loopResults();
        }
        return false;
    }

    @Override
    public final boolean persistResolvedData() {
        return persistResolvedData;
    }

    @Override
    public final boolean randomizeOutput() {
        return randomizeOutput;
    }

    @Override
    public final List<String> restoredContentIdentifiers() {
        return restoredContentIdentifiers;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them: each step multiplies the
        // running value by 1000003 and XORs in the next field. Booleans contribute 1231 for true
        // and 1237 for false, the values Boolean.hashCode uses. Two descriptors that are equal
        // therefore get the same hash, provided the lists follow the List hashCode contract.
        return (((((((((volume ^ 0xf4243) * 1000003 ^ resultsOffset) * 1000003 ^ restoredModelObjectIds.hashCode()) * 1000003
                ^ restoredContentIdentifiers.hashCode()) * 1000003 ^ (randomizeOutput ? 1231 : 1237)) * 1000003
                ^ (persistResolvedData ? 1231 : 1237)) * 1000003 ^ (fetchNewestOnly ? 1231 : 1237)) * 1000003
                ^ (fetchNotSeenOnly ? 1231 : 1237)) * 1000003 ^ (performFallbackWhenNoResults ? 1231 : 1237)) * 1000003
                ^ (loopResults ? 1231 : 1237);
    }

    @Override
    public final List<String> restoredModelObjectIds() {
        return restoredModelObjectIds;
    }

    @Override
    public final int resultsOffset() {
        return resultsOffset;
    }

    @Override
    public final int volume() {
        return volume;
    }

    @Override
    public final String toString() {
        return com.applovin.exoplayer2.e.e.g_2.g(new StringBuilder("AutomatedCollectionFetchDescriptor{volume=")
                .append(volume).append(", resultsOffset=").append(resultsOffset).append(", restoredModelObjectIds=").append(restoredModelObjectIds)
                .append(", restoredContentIdentifiers=").append(restoredContentIdentifiers).append(", randomizeOutput=").append(randomizeOutput)
                .append(", persistResolvedData=").append(persistResolvedData).append(", fetchNewestOnly=").append(fetchNewestOnly)
                .append(", fetchNotSeenOnly=").append(fetchNotSeenOnly).append(", performFallbackWhenNoResults=").append(performFallbackWhenNoResults)
                .append(", loopResults="), loopResults, "}");
    }
}
