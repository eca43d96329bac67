/*
 * Builds editorial cards for a slot that can draw on several content types, handing each request
 * to a per-type EditorialCardFactory. createCard picks one type, either from the first restored
 * identifier or at random, and forwards a narrowed descriptor. createCardCollection first credits
 * each type with the restored identifiers it claims and shares any shortfall at random. It then
 * asks each type's factory for its share and orders the merged cards. When needed, it saves their
 * identifiers and the generation time in the RandomDailyStore's store. The shared Random drives
 * both the type choice and the split.
 */
package editorial3;

import app.time.Clock;

import co.sylavik.app.deeplink.handler.DeeplinkKeyPredicate;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import app.editorial3.EditorialCardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import app.content3.MappingFunction;

import org.joda.time.DateTime;

public final class EditorialCardCollectionSelector implements EditorialCardFactory {


    /**
     * The types listed here never receive a provider, even when the constructor's map holds one
     * for them.
     */
    public static final List<EditorialCollectionContentType> excludedContentTypes = Arrays.asList(
            EditorialCollectionContentType.ALL,
            EditorialCollectionContentType.LIVE_CHALLENGE,
            EditorialCollectionContentType.COACHING_CLIP,
            EditorialCollectionContentType.VISUAL);
    /**
     * Built once in the constructor and not changed afterwards. Both methods iterate its keySet,
     * so within one call they see the types in the same HashMap order.
     */
    public final HashMap<EditorialCollectionContentType, EditorialCardFactory> providersByContentType;
    public final Random random = new Random();
    public final RandomDailyStore cache;
    public final Clock clock;

    /**
     * providers is a raw map and is cast entry by entry, so a key or value of another type fails
     * with ClassCastException during this loop.
     */
    public EditorialCardCollectionSelector(HashMap providers, RandomDailyStore cache, Clock clock) {
        HashMap<EditorialCollectionContentType, EditorialCardFactory> supportedProviders = new HashMap<>();
        for (EditorialCollectionContentType contentType : (Set<EditorialCollectionContentType>) providers.keySet()) {
            if (excludedContentTypes.contains(contentType)) {
                continue;
            }
            supportedProviders.put(contentType, (EditorialCardFactory) providers.get(contentType));
        }
        providersByContentType = supportedProviders;
        this.cache = cache;
        this.clock = clock;
    }

    /**
     * Copies parent, replacing only the values whose override is non-null: volumeOverride sets
     * volume, forceClear sets persistResolvedData, restoredIdsOverride sets restoredModelObjectIds
     * and ids sets restoredContentIdentifiers. The offset and the other four flags always come
     * from parent. For example, withOverrides(p, 3, null, x, null) keeps p's persistResolvedData
     * and content identifiers.
     */
    public static AutomatedCollectionFetchDescriptor withOverrides(AutomatedCollectionFetchDescriptor parent, Integer volumeOverride, Boolean forceClear, List<String> restoredIdsOverride, List<String> ids) {
        //@formatter:off
        return EditorialFeedConfig.createConfig(
                volumeOverride != null ? volumeOverride : parent.volume,
                parent.resultsOffset,
                restoredIdsOverride == null ? parent.restoredModelObjectIds : restoredIdsOverride,
                ids == null ? parent.restoredContentIdentifiers : ids,
                parent.randomizeOutput,
                forceClear != null ? forceClear : parent.persistResolvedData,
                parent.fetchNewestOnly,
                parent.fetchNotSeenOnly,
                parent.performFallbackWhenNoResults,
                parent.loopResults);
        //@formatter:on
    }

    /**
     * Keeps the identifiers this type claims, in their original order. An identifier claimed by
     * several types appears in each of their lists.
     */
    public static List filterByType(List<String> ids, EditorialCollectionContentType contentType) {
        return ids.stream().filter(contentType::isIdentifierOfType).collect(Collectors.toList());
    }

    @Override
    public final Optional createCard(AutomatedCollectionFetchDescriptor fetchDescriptor, EditorialFullBleedActionStyle actionStyle, boolean isPremium, boolean isRTL, boolean isInterestAdaptiveUi, String deeplinkKey, EditorialCardType type, EditorialCardConfig segmentationConfig) {
        final List<String> ids = fetchDescriptor.restoredContentIdentifiers;
        Optional<EditorialCollectionContentType> fromId = Optional.empty();
        // Only the first identifier decides the type; among the providers, the first in keySet
        // order that claims it wins.
        if (!ids.isEmpty()) {
            String firstId = ids.get(0);
            for (EditorialCollectionContentType type1 : providersByContentType.keySet()) {
                if (type1.isIdentifierOfType(firstId)) {
                    fromId = Optional.of(type1);
                    break;
                }
            }
        }

        EditorialCollectionContentType target;
        if (fromId.isPresent()) {
            target = fromId.get();
        } else {
            // With no identifiers, or none claimed, a provider type is picked uniformly at random.
            // With no providers at all, nextInt(0) throws IllegalArgumentException.
            List<EditorialCollectionContentType> available = new ArrayList<>(providersByContentType.keySet());
            target = available.get(random.nextInt(available.size()));
        }
        // Every identifier goes through the chosen type's removePrefixFromIdentifier, including
        // identifiers that other types claim.
        final List<String> remappedIds = ids.stream().map(i -> target.removePrefixFromIdentifier(i)).collect(Collectors.toList());

        EditorialCardFactory factory = providersByContentType.get(target);
        // factory is null only if the constructor stored a null value for this type.
        if (factory != null) {
            // The stripped identifiers replace restoredModelObjectIds, while volume,
            // persistResolvedData and the prefixed content identifiers stay as in fetchDescriptor.
            AutomatedCollectionFetchDescriptor singleTypeFetchDescriptor = withOverrides(fetchDescriptor, null, null, remappedIds, null);
            return factory.createCard(singleTypeFetchDescriptor, actionStyle, isPremium, isRTL, isInterestAdaptiveUi, deeplinkKey, type, segmentationConfig);
        } else {
            return Optional.empty();
        }
    }

    @Override
    public final List createCardCollection(AutomatedCollectionFetchDescriptor fetchDescriptor, EditorialFullBleedActionStyle actionStyle, boolean isPremium, boolean isRTL, boolean isInterestAdaptiveUi, String deeplinkKey, EditorialCardCollectionConfig collectionCardSelection) {
        // Handle a fetchDescriptor with Volume 0
        int volume = fetchDescriptor.volume;
        // Returns before any factory call or storage write, giving an immutable empty list.
        if (volume == 0) {
            return Collections.emptyList();
        }
        List result = new ArrayList();
        HashMap<EditorialCollectionContentType, Integer> itemDistribution = new HashMap<>();

        int itemCountFromIDs = 0;
        final List<String> contentIdentifiers = fetchDescriptor.restoredContentIdentifiers;

        // Each type is first credited with the restored identifiers it claims, so restored cards
        // keep their types; itemCountFromIDs sums these counts.
        if (!contentIdentifiers.isEmpty()) {
            for (EditorialCollectionContentType contentType : providersByContentType.keySet()) {
                List itemCardCollectionConfigs = filterByType(contentIdentifiers, contentType);
                itemCountFromIDs += itemCardCollectionConfigs.size();
                itemDistribution.put(contentType, itemCardCollectionConfigs.size());
            }
        }

        // Only the shortfall is shared out at random. Each position before the last gets
        // nextInt(left), which is below left, so with at least one type the last position always
        // receives the remainder. Example: volume 5, one restored identifier and three types leave
        // 4 to share; draws of 2 and then 1 leave 1 for the last slot, giving [2, 1, 1]. The
        // counts always add up to the shortfall.
        if (itemCountFromIDs < volume) {
            int typeCount = providersByContentType.size();
            List<Integer> distribution = new ArrayList<>(Collections.nCopies(typeCount, 0));
            int pos = 0;
            for (int leftToAllocate = volume - itemCountFromIDs; leftToAllocate > 0 && pos < typeCount; pos++) {
                if (pos == typeCount - 1) {
                    distribution.set(pos, leftToAllocate);
                    break;
                } else {
                    int rand = random.nextInt(leftToAllocate);
                    distribution.set(pos, rand);
                    leftToAllocate -= rand;
                }
            }
            // Without the shuffle, the first type in keySet order would always draw from the whole
            // shortfall and the last would always take the remainder.
            Collections.shuffle(distribution);
            int index = 0;
            // distribution is indexed by each type's position in keySet order. The map is
            // unchanged between the two iterations, so the positions line up.
            for (EditorialCollectionContentType contentType : providersByContentType.keySet()) {
                Integer preAllocatedCount = itemDistribution.get(contentType);
                if (preAllocatedCount != null) {
                    itemDistribution.put(contentType, preAllocatedCount + distribution.get(index));
                } else {
                    itemDistribution.put(contentType, distribution.get(index));
                }
                index++;
            }
        }

        // When the restored identifiers already reach volume, no random share is added, and each
        // type asks only for the identifiers it claims.
        for (EditorialCollectionContentType contentType : providersByContentType.keySet()) {
            Integer itemsRemaining = itemDistribution.get(contentType);
            EditorialCardFactory factory = providersByContentType.get(contentType);

            if (itemsRemaining != null && itemsRemaining > 0 && factory != null) {
                List<String> contentIdentifiersForType = filterByType(contentIdentifiers, contentType);
                List<String> remappedContentIdentifiers = contentIdentifiersForType.stream().map(i -> contentType.removePrefixFromIdentifier(i)).collect(Collectors.toList());
                // For the per-type descriptor, volume becomes that type's count and
                // persistResolvedData is false, while the merged result is saved below.
                // restoredModelObjectIds holds the prefix-stripped identifiers and
                // restoredContentIdentifiers the prefixed ones.
                AutomatedCollectionFetchDescriptor singleTypeFetchDescriptor = withOverrides(fetchDescriptor, itemsRemaining, false, remappedContentIdentifiers, contentIdentifiersForType);
                List itemCardCollectionConfigs = factory.createCardCollection(singleTypeFetchDescriptor, actionStyle, isPremium, isRTL, isInterestAdaptiveUi, deeplinkKey, collectionCardSelection);
                result.addAll(itemCardCollectionConfigs);
            }
        }

        List<String> restoredModelObjectIds = fetchDescriptor.restoredModelObjectIds;
        // Without restored model identifiers the cards are shuffled; with them, the cards are put
        // back in the order of the restored content identifiers.
        if (restoredModelObjectIds.isEmpty()) {
            Collections.shuffle(result);
        } else {
            List reordered = new ArrayList();
            List remaining = new ArrayList(result);
            // For each restored identifier in turn, the first remaining card accepted by a
            // DeeplinkKeyPredicate built from it moves to reordered. Cards that no identifier
            // matched follow in their merged order.
            for (String contentIdentifier : contentIdentifiers) {
                Optional<EditorialCardItem> first = remaining.stream().filter(new DeeplinkKeyPredicate(contentIdentifier, 6)).findFirst();
                if (first.isPresent()) {
                    reordered.add(first.get());
                    remaining.remove(first.get());
                }
            }
            reordered.addAll(remaining);
            result = reordered;
        }

        // Saves when the descriptor asks for it, or when a restored set no longer matches the
        // result, for example four restored model identifiers but only three cards produced. The
        // identifiers mapped from the cards and the clock's current time are written under keys
        // that RandomDailyStore.keyFor builds with deeplinkKey.
        if (fetchDescriptor.persistResolvedData || (!restoredModelObjectIds.isEmpty() && result.size() != restoredModelObjectIds.size())) {
            List<String> modelIdsFromResult = (List<String>) result.stream().map(new MappingFunction(15)).collect(Collectors.toList());
            String contentIdsKey = RandomDailyStore.keyFor("item_content_ids", deeplinkKey);
            cache.store.putStringList(contentIdsKey, modelIdsFromResult);
            DateTime now = clock.now();
            String generatedAtKey = RandomDailyStore.keyFor("generated_at", deeplinkKey);
            cache.store.putDate(generatedAtKey, now);
        }
        return result;
    }

    @Override
    public final void reset() {
        // nothing to do here
    }
}
