/*
 * Builds an AutomatedCollectionFetchDescriptor from ten values and checks them together before
 * returning it. Also declares the matching accessors that a concrete fetch configuration
 * implements. The checks read the descriptor's fields after construction, so they test what it
 * stored.
 */
package editorial3;

import java.util.List;

import validation.Checks;

public abstract class EditorialFeedConfig {

    /**
     * Creates `AutomatedCollectionFetchDescriptor` with number of validations
     */
    public static AutomatedCollectionFetchDescriptor createConfig(int volume,
                                                                  int resultsOffset,
                                                                  List restoredModelObjectIds,
                                                                  List restoredContentIdentifiers,
                                                                  boolean randomizeOutput,
                                                                  boolean shouldRegenerate,
                                                                  boolean isFetchNewestOnly,
                                                                  boolean showOnlyNotSeenContent,
                                                                  boolean isFallbackEnabled,
                                                                  boolean isLoopResults) {

        AutomatedCollectionFetchDescriptor config = new AutomatedCollectionFetchDescriptor(volume,
                resultsOffset,
                restoredModelObjectIds,
                restoredContentIdentifiers,
                randomizeOutput,
                shouldRegenerate,
                isFetchNewestOnly,
                showOnlyNotSeenContent,
                isFallbackEnabled,
                isLoopResults);


        // Volume 0 passes; only negative volumes are rejected.
        Checks.checkArgument(config.volume >= 0, "`volume` must be unsigned integer");

        boolean randomize = config.randomizeOutput;
        boolean loop = config.loopResults;
        // Looping and randomised output are mutually exclusive; the two checks cover the same pair
        // from each side, each with its own message.
        if (loop) {
            Checks.checkArgument(!randomize, "`randomizeOutput` cannot be used together with `loopResults`(check `VISUAL` content type)");
        }
        if (randomize) {
            Checks.checkArgument(!loop, "`loopResults` cannot be used together with `randomizeOutput`(check `VISUAL` content type)");
        }
        boolean fetchNewestOnly = config.fetchNewestOnly;
        // Outside newest-only fetches the offset must be 0, so an offset such as 3 is accepted
        // only when fetchNewestOnly is true.
        if (!fetchNewestOnly) {
            Checks.checkArgument(config.resultsOffset == 0, "`resultsOffset` is only supported for fetching only newest entities (`whatsNewConfig`)");
            Checks.checkArgument(!fetchNewestOnly, "`fetchNewestOnly` is only supported for fetching only newest entities (`whatsNewConfig`)");
        }

        List contentIdentifiers = config.restoredContentIdentifiers;
        // Restored ids are checked only when content identifiers exist: model ids ["c","d"]
        // against identifiers ["a","b"] pass. A size mismatch fails the argument check, and two
        // equal lists fail the state check. An empty identifier list skips both checks whatever
        // the model ids hold.
        if (!contentIdentifiers.isEmpty()) {
            List modelObjectIds = config.restoredModelObjectIds;
            Checks.checkArgument(modelObjectIds.size() == contentIdentifiers.size(),
                    "`restoredModelObjectIds` size does NOT match size of `restoredContentIdentifiers`, should be the same list which means saved data could be corrupted, restoredModelObjectIds=" + modelObjectIds + ", restoredContentIdentifiers=" + contentIdentifiers);
            Checks.checkState(!modelObjectIds.equals(contentIdentifiers),
                    "`restoredModelObjectIds` should contain model object identifiers without prefix, restoredModelObjectIds=" + modelObjectIds + ", restoredContentIdentifiers=" + contentIdentifiers);
        }

        return config;
    }

    /**
     * Abstract accessors for the fetch settings, implemented by concrete subclasses.
     */
    public abstract boolean performFallbackWhenNoResults();

    public abstract boolean persistResolvedData();

    public abstract boolean fetchNotSeenOnly();

    public abstract boolean loopResults();

    public abstract boolean randomizeOutput();

    public abstract boolean fetchNewestOnly();

    public abstract List<String> restoredContentIdentifiers();

    public abstract List<String> restoredModelObjectIds();

    public abstract int volume();

    public abstract int resultsOffset();
}
