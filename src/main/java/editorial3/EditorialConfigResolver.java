/*
 * Builds the fetch descriptors for pick-content and what's-new collections, passing each through
 * EditorialFeedConfig.createConfig so its validations run. When a collection uses the random daily
 * strategy, previously picked item ids are restored from RandomDailyStore. They are stored under a
 * key made from a fixed name and the caller's tag, together with whether that cache has expired.
 * The stored generation date decides expiry, so one tag yields the same restored ids until the day
 * after generation.
 */
package editorial3;

import app.database.MiscUtils;

import co.sylavik.shared.ruleengine.data.editorial.EditorialPickContentConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialWhatsNewConfig;
import co.sylavik.shared.ruleengine.data.editorial.collection.AutomatedCollectionSortStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import app.time.AppDateTime;
import app.time.Clock;

public final class EditorialConfigResolver {
    public final RandomDailyStore storage;
    public final Clock clock;

    public EditorialConfigResolver(RandomDailyStore storage, Clock clock) {
        this.storage = storage;
        this.clock = clock;
    }

    public final AutomatedCollectionFetchDescriptor buildPickConfig(EditorialPickContentConfig param, String tag, boolean singleResult) {
        AutomatedCollectionSortStrategy sortStrategy = param.getStrategy();
        List itemIds = new ArrayList<>();
        List<String> itemIdentifiers = new ArrayList<>();
        int resultsOffset = 0;
        boolean expired = false;
        boolean shuffle;
        boolean rotate;
        if (sortStrategy != null) {
            // LOOP selects rotation and every other non-null strategy selects shuffling, keeping
            // the two flags apart as createConfig requires; only RANDOM_DAILY also restores cached
            // ids.
            rotate = sortStrategy == AutomatedCollectionSortStrategy.LOOP;
            shuffle = !rotate;

            if (sortStrategy == AutomatedCollectionSortStrategy.RANDOM_DAILY) {
                expired = isCacheExpired(tag);
                itemIdentifiers = loadCachedItemIds(tag);
                // The identifiers are mapped through MiscUtils.mapStream with 29; createConfig
                // rejects the pair if the mapping leaves both lists equal.
                itemIds = (List) MiscUtils.mapStream(29, itemIdentifiers.stream()).collect(Collectors.toList());
            }
        } else {
            shuffle = false;
            expired = false;
            rotate = false;
        }

        boolean fetchNewestOnly = false;
        boolean showOnlyNotSeenContent = false;
        boolean fallbackEnabled = true;
        // A single result forces volume 1. Offset 0 is the only offset createConfig accepts while
        // fetchNewestOnly is false.
        return EditorialFeedConfig.createConfig(!singleResult ? param.getVolume() : 1,
                resultsOffset,
                itemIds,
                itemIdentifiers,
                shuffle,
                expired,
                fetchNewestOnly,
                showOnlyNotSeenContent,
                fallbackEnabled,
                rotate);
    }

    public final AutomatedCollectionFetchDescriptor buildWhatsNewConfig(EditorialWhatsNewConfig whatsNewConfig, String cachePrefix, boolean autoRefresh) {
        EditorialWhatsNewConfig.FallbackStrategy fallbackStrategy = whatsNewConfig.getFallbackStrategy();

        List restoredModelObjectIds = new ArrayList<>();
        List<String> restoredContentIdentifiers = new ArrayList<>();
        boolean expired = false;
        if (fallbackStrategy == EditorialWhatsNewConfig.FallbackStrategy.RANDOM_DAILY) {
            expired = isCacheExpired(cachePrefix);
            restoredContentIdentifiers = loadCachedItemIds(cachePrefix);
            restoredModelObjectIds = (List) MiscUtils.mapStream(29, restoredContentIdentifiers.stream()).collect(Collectors.toList());
        }
        // Auto refresh asks for one item; otherwise the configured volume and position are used,
        // and fetchNewestOnly being true is what lets a nonzero position pass createConfig.
        int volume = autoRefresh ? 1 : whatsNewConfig.getVolume();
        int resultsOffset = whatsNewConfig.getPosition();
        boolean randomizeOutput = true;
        boolean fetchNewestOnly = true;
        boolean showOnlyNotSeenContent = whatsNewConfig.showOnlyNotSeenContent();
        // Only the HIDE strategy turns the fallback off; a null strategy keeps it on.
        boolean fallbackEnabled = fallbackStrategy != EditorialWhatsNewConfig.FallbackStrategy.HIDE;
        boolean isLoopResults = false;

        AutomatedCollectionFetchDescriptor config = EditorialFeedConfig.createConfig(volume,
                resultsOffset,
                restoredModelObjectIds,
                restoredContentIdentifiers,
                randomizeOutput,
                expired,
                fetchNewestOnly,
                showOnlyNotSeenContent,
                fallbackEnabled,
                isLoopResults);

        return config;
    }

    public final List<String> loadCachedItemIds(String tag) {
        List<String> identifiers = new ArrayList<>();
        // An expired or missing cache yields an empty list, so ids are never restored past their
        // expiry.
        if (!isCacheExpired(tag)) {
            RandomDailyStore store = this.storage;
            String key = RandomDailyStore.keyFor("item_content_ids", tag);
            ArrayList<String> defaultIds = new ArrayList<>();
            identifiers = store.store.getStringList(key, defaultIds);
        }
        return identifiers;
    }

    public final boolean isCacheExpired(String tag) {
        RandomDailyStore store = this.storage;
        String key = RandomDailyStore.keyFor("generated_at", tag);
        DateTime generatedAt = store.store.getDate(key);
        if (generatedAt == null) {
            return true;
        }
        AppDateTime.initialize();
        // Expiry is the start of the day after generation: ids generated at 22:00 stay valid
        // through 23:59 that day and expire after the next midnight, and exactly midnight still
        // counts as valid because isAfter is strict.
        DateTime tomorrowMidnight = AppDateTime.startOfDay(generatedAt.plusDays(1));
        return clock.now().isAfter(tomorrowMidnight);
    }
}
