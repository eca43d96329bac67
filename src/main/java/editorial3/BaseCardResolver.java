/*
 * Turns an automated-collection fetch descriptor into editorial cards for one content source, and
 * leaves the source-specific querying and conversion to subclasses through the abstract hooks.
 * createCard settles on a single content id, either from today's newest rows or from restored ids
 * topped up with random ones. It copies that id into the card config and lets cardBuilder resolve
 * it. createCardCollection gathers items of type T the same way, converts each with toCard and
 * drops any that yield nothing. Both paths may end with storeResults, which records the output ids
 * and a clock timestamp under the collection key.
 */
package editorial3;

import androidx.compose.ui.platform.b2_2;

import app.editorial2.EditorialCardResolver;
import app.editorial3.EditorialCardItem;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.util.RuntimeAssert;

import app.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

/**
 * T is the subclass's raw item; the single-card path works on string ids only, so each subclass
 * supplies both id-level and T-level queries.
 */
public abstract class BaseCardResolver<T> implements EditorialCardFactory {

    /**
     * Resolves the final card config in createCard, and also gives subclasses the localizer and
     * default labels that toCard reads.
     */
    public final EditorialCardResolver cardBuilder;
    /**
     * Holds the per-collection id list and generation time that storeResults writes.
     */
    public final RandomDailyStore storage;
    /**
     * Supplies the generated_at timestamp written by storeResults.
     */
    public final Clock clock;

    public BaseCardResolver(EditorialCardResolver cardBuilder,
                            RandomDailyStore storage, Clock clock) {
        this.cardBuilder = cardBuilder;
        this.storage = storage;
        this.clock = clock;
    }

    @Override
    public final Optional<EditorialCardItem> createCard(
            AutomatedCollectionFetchDescriptor fetchConfig,
            EditorialFullBleedActionStyle fullBleedActionStyle,
            boolean showLabelOnCard,
            boolean showButtaOnCard,
            boolean showTagOnCard,
            String collectionIdForCaching,
            EditorialCardType parentType,
            EditorialCardConfig cardConfig) {
        // Asserts background execution before any data source is queried.
        RuntimeAssert.assertInBackground();

        String todayCardId = null;

        if (fetchConfig.fetchNewestOnly) {
            // Newest-only mode asks the subclass for the row at resultsOffset; in any other mode
            // todayCardId stays null, so the fallback below can run.
            todayCardId = queryTodayCardId(fetchConfig.resultsOffset, fetchConfig.fetchNotSeenOnly);
        }

        // Fall back to stored or random ids when no card of today was found
        boolean noStoredIds = fetchConfig.fetchNewestOnly && fetchConfig.performFallbackWhenNoResults;
        // Outside newest-only mode this block is the only source of an id; in newest-only mode it
        // is allowed only when performFallbackWhenNoResults is set.
        if (b2_2.v0(todayCardId) && (!fetchConfig.fetchNewestOnly || noStoredIds)) {
            List<String> finalResults = new ArrayList<>();

            // Load stored ids first
            List<String> restoredModelObjectIds = fetchConfig.restoredModelObjectIds;
            if (!restoredModelObjectIds.isEmpty()) {
                // Restored ids pass through filterIds, so ids the source no longer knows are
                // dropped and do not count toward volume.
                finalResults.addAll(filterIds(restoredModelObjectIds));
            }

            // Take extra or new ids
            int extraNeeded = fetchConfig.volume - finalResults.size();
            // Example: volume 5 with three restored ids, two of which survive filterIds, gives
            // extraNeeded 3; a value of zero or less skips the random query. The exclusion list
            // here is empty, so a random id may repeat a restored one.
            if (extraNeeded > 0) {
                finalResults.addAll(queryRandomCards(
                        extraNeeded,
                        Collections.emptyList(),
                        fetchConfig.randomizeOutput,
                        fetchConfig.loopResults));
            }

            if (finalResults.size() > 0) {
                // Only the first id is used, so a surviving restored id always wins over random
                // ones, even though up to volume ids were gathered.
                todayCardId = finalResults.get(0);
            }
        }

        Optional<EditorialCardItem> resolvedCard = Optional.empty();
        if (b2_2.t0(todayCardId)) {
            // The chosen id is written into a copy of the card config, and that copy is what
            // cardBuilder.resolveContent resolves.
            EditorialCardConfig editorialCardConfig = copyWithSetting(cardConfig, todayCardId);
            resolvedCard = cardBuilder.resolveContent(
                    editorialCardConfig,
                    parentType,
                    fullBleedActionStyle,
                    showLabelOnCard,
                    showButtaOnCard,
                    showTagOnCard,
                    true);

            // Caches only a resolved card, and only when persistResolvedData is set; the card is
            // stored as a one-element list, which replaces whatever list the collection key held.
            if (resolvedCard.isPresent() && fetchConfig.persistResolvedData) {
                storeResults(collectionIdForCaching, Collections.singletonList(resolvedCard.get()));
            }
        }
        return resolvedCard;
    }

    /**
     * Nothing is held between calls, so there is no work to do; the method is final, so subclasses
     * cannot hook it.
     */
    @Override
    public final void reset() {
        // empty
    }

    @Override
    public final List<EditorialCardItem> createCardCollection(AutomatedCollectionFetchDescriptor fetchConfig,
                                                              EditorialFullBleedActionStyle fullBleedActionStyle,
                                                              boolean showLabelOnEachCard,
                                                              boolean showButtaOnEachCard,
                                                              boolean showTagOnEachCard,
                                                              String collectionIdForCaching,
                                                              EditorialCardCollectionConfig parentConfig) {
        RuntimeAssert.assertInBackground();

        List<EditorialCardItem> outputContent = new ArrayList<>();

        // Starts mutable because the non-newest branch appends to it; the newest branch replaces
        // it with the subclass's list.
        List<T> results = new ArrayList<>();
        int contentToFetch = fetchConfig.volume;
        List<String> restoredModelObjectIds = fetchConfig.restoredModelObjectIds;
        if (fetchConfig.fetchNewestOnly) {
            // Newest-only mode ignores restored ids and never tops up, so it can return fewer than
            // volume items.
            results = queryTodayCards(contentToFetch, fetchConfig.fetchNotSeenOnly);
        } else {
            if (!restoredModelObjectIds.isEmpty()) {
                results.addAll(resolveByIds(restoredModelObjectIds));
            }

            int extraNeeded = contentToFetch - results.size();
            if (extraNeeded > 0) {
                // Unlike createCard, this passes the restored ids on, so the subclass sees which
                // ids are already taken.
                results.addAll(queryCards(
                    extraNeeded,
                        restoredModelObjectIds,
                    fetchConfig.randomizeOutput,
                    fetchConfig.loopResults));
            }
        }

        for (T item : results) {
            Optional<EditorialCardItem> convertedCard = toCard(item, parentConfig,
                    showLabelOnEachCard, showButtaOnEachCard, showTagOnEachCard,
                    fullBleedActionStyle);
            // Items whose conversion yields empty are dropped, so the output can be shorter than
            // results.
            convertedCard.ifPresent(outputContent::add);
        }

        // Cache when configured to or when the restored ids no longer match the output
        boolean shouldCache = fetchConfig.persistResolvedData
                || (!restoredModelObjectIds.isEmpty() && outputContent.size() != restoredModelObjectIds.size());
        // Example: three restored ids but only two cards produced makes the sizes differ, so the
        // shorter list is stored even without persistResolvedData; with no restored ids, only the
        // flag decides.
        if (shouldCache) {
            storeResults(collectionIdForCaching, outputContent);
        }

        return outputContent;
    }

    /**
     * Caches the content identifier of each card (its type-prefixed id), in output order, under the
     * collection key, plus the time the list was generated.
     */
    public final void storeResults(String collectionIdForCaching, List<EditorialCardItem> cardItemList) {
        // The id list mirrors the card list, so an empty card list stores an empty id list along
        // with a fresh timestamp.
        List<String> itemTrainingIds = cardItemList.stream()
                .map(EditorialCardItem::getContentIdentifier)
                .collect(Collectors.toList());
        String itemIdsKey = RandomDailyStore.keyFor("item_content_ids", collectionIdForCaching);
        storage.store.putStringList(itemIdsKey, itemTrainingIds);

        DateTime activityDate = clock.now();
        String generatedAtKey = RandomDailyStore.keyFor("generated_at", collectionIdForCaching);
        storage.store.putDate(generatedAtKey, activityDate);
    }

    /**
     * createCardCollection passes the number of extra items it needs as the first argument and the
     * restored ids as the second.
     */
    public abstract List<T> queryCards(int offset,
                                       List<String> restoredModelObjectIds,
                                       boolean randomizeOutput,
                                       boolean loopResults);

    /**
     * Loads items for the given ids; createCardCollection puts the result ahead of any extra
     * picks.
     */
    public abstract List<T> resolveByIds(List<String> candidateIds);

    /**
     * Id-only counterpart of queryCards, used by createCard's fallback.
     */
    public abstract List<String> queryRandomCards(int offset,
                                                  List<String> restoredModelObjectIds,
                                                  boolean randomizeOutput,
                                                  boolean loopResults);

    /**
     * Keeps the candidates that still resolve; the size of its output sets how many random ids
     * createCard requests.
     */
    public abstract List<String> filterIds(List<String> candidateIds);

    /**
     * Called only in newest-only mode, with the descriptor's volume as the count.
     */
    public abstract List<T> queryTodayCards(int offset, boolean seenFilter);

    /**
     * Returns the id of the row at the given offset, or null when there is none.
     */
    public abstract String queryTodayCardId(int offset, boolean seenFilter);

    /**
     * Returns empty to drop the item from the collection.
     */
    public abstract Optional<EditorialCardItem> toCard(T item, EditorialCardCollectionConfig parentConfig,
                                                       boolean isLargeImage, boolean showParentCollectionButta,
                                                       boolean showParentCollectionTag,
                                                       EditorialFullBleedActionStyle fullBleedActionStyle);

    /**
     * Returns a copy of the config that carries the chosen id in the field this subclass's content
     * type uses.
     */
    public abstract EditorialCardConfig copyWithSetting(EditorialCardConfig cardConfig, String query);
}
