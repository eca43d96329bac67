/*
 * Builds the full set of content-type factories from shared services and offers two synchronized
 * entry points: one for a single card and one for a collection. Each entry point turns the
 * pick-content or what's-new settings into an AutomatedCollectionFetchDescriptor through
 * contentResolver, then hands it to the compound resolver, which picks the factory by content
 * type. Single cards are memoized per caching id in cardCache under cardLock. Collections are not
 * cached here; they are only serialized under collectionLock. Configs with neither setting throw
 * IllegalStateException, except automated live challenge collections, which get an all-default
 * descriptor.
 */
package editorial3;

import app.editorial3.EditorialCardItem;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialPickContentConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialWhatsNewConfig;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

public final class EditorialCardRouter {

    /**
     * Turns pick-content and what's-new settings into fetch descriptors for both entry points.
     */
    public final EditorialConfigResolver contentResolver;
    public final CompoundAutomatedCollectionResolver compoundResolver;

    /**
     * Both locks are static, so every router instance shares them, while cardCache belongs to one
     * instance; because cards and collections use separate locks, one of each can resolve at the
     * same time.
     */
    public static final Object collectionLock = new Object();
    public static final Object cardLock = new Object();

    /**
     * Single cards already resolved, by card id; EditorialDataProvider clears it at the start of
     * every load, so a card resolves once per load.
     */
    public final HashMap<String, Optional<EditorialCardItem>> cardCache = new HashMap<>();

    public EditorialCardRouter(EditorialConfigResolver contentResolver,
                               EditorialServices services) {
        this.contentResolver = contentResolver;

        // Filled type by type below; the compound resolver's map ends up with the ALL entry as
        // well.
        HashMap<EditorialCollectionContentType, EditorialCardFactory> allResolvers = new HashMap<>();

        AutomatedChallengeCardResolver challengeResolver = new AutomatedChallengeCardResolver(
                services.remoteConfigFetcher,
                services.queryExecutor,
                services.database,
                services.cardResolver
        );
        allResolvers.put(EditorialCollectionContentType.LIVE_CHALLENGE, challengeResolver);

        // The CHALLENGE and JOURNEY factories both read the challenge repository, and the
        // COACHING_SERIES and COACHING_CLIP factories both read getGarviDexDao, each with its own
        // conversion.
        ChallengeCardProvider provider = new ChallengeCardProvider(
                services.firestoreProvider.getChallengeRepository(),
                services.cardResolver,
                services.storage,
                services.clock);
        allResolvers.put(EditorialCollectionContentType.CHALLENGE, provider);

        DravoVioCardProvider dravoVioCardProvider = new DravoVioCardProvider(
                services.firestoreProvider.getChallengeRepository(),
                services.cardResolver,
                services.storage,
                services.clock
        );
        allResolvers.put(EditorialCollectionContentType.JOURNEY, dravoVioCardProvider);

        TrainingCardResolver trainingProvider = new TrainingCardResolver(
                services.firestoreProvider.getTrainingRepository(),
                services.cardResolver,
                services.storage,
                services.clock);
        allResolvers.put(EditorialCollectionContentType.TRAINING, trainingProvider);

        ContentCardSource contentSource = new ContentCardSource(
                services.firestoreProvider.getGarviDexDao(),
                services.cardResolver,
                services.storage,
                services.clock);
        allResolvers.put(EditorialCollectionContentType.COACHING_SERIES, contentSource);

        GarviDexCardSource garviDexCardSource = new GarviDexCardSource(
                services.clock,
                services.cardResolver,
                services.storage,
                services.firestoreProvider.getGarviDexDao(),
                services.firestoreProvider.getCriterionDao());
        allResolvers.put(EditorialCollectionContentType.COACHING_CLIP, garviDexCardSource);

        VisualCardResolver visualCardResolver = new VisualCardResolver(
                services.dailyStateProvider,
                services.cardResolver,
                services.storage,
                services.clock,
                services.daysSinceOnboardingProvider);
        allResolvers.put(EditorialCollectionContentType.VISUAL, visualCardResolver);


        // The ALL selector gets a copy taken before its own entry is added, so it sees the other
        // seven factories but never itself.
        EditorialCardCollectionSelector collectionResolver = new EditorialCardCollectionSelector(
                new HashMap<>(allResolvers),
                services.storage,
                services.clock);
        allResolvers.put(EditorialCollectionContentType.ALL, collectionResolver);

        // Built last so that its map holds every type, ALL included.
        this.compoundResolver = new CompoundAutomatedCollectionResolver(allResolvers);
    }

    public final Optional<EditorialCardItem> resolveCard(EditorialCardCollectionConfig parentConfig,
                                                         EditorialCardConfig cardConfig,
                                                         EditorialFullBleedActionStyle style,
                                                         boolean isLargeImageCollection,
                                                         boolean showParentCollectionCta,
                                                         boolean showCollectionLabelOnEachCard,
                                                         String collectionIdForCaching) {
        // Lookup, resolution and store all run under cardLock, so a second call for the same id
        // waits and then reads the cached result.
        synchronized (cardLock) {
            // The key is collectionIdForCaching. An empty Optional is cached and returned too, so
            // a card that failed to resolve is not retried; only a missing key, seen as null,
            // triggers resolution.
            Optional<EditorialCardItem> cached = cardCache.get(collectionIdForCaching);
            if (cached != null) {
                return cached;
            }
            EditorialPickContentConfig pickContent = cardConfig.getPickContent();
            EditorialWhatsNewConfig whatsNewConfig = cardConfig.getWhatsNewConfig();
            AutomatedCollectionFetchDescriptor config;
            if (pickContent != null) {
                // The card path passes true as the last argument, while resolveCollection passes
                // false.
                config = contentResolver.buildPickConfig(pickContent, collectionIdForCaching, true);
            } else {
                if (whatsNewConfig == null) {
                    // A card with neither setting fails with an exception instead of returning
                    // empty.
                    throw new IllegalStateException("Editorial card conf does not have `pickContent` nor `whatsNewConfig` config!");
                }
                config = contentResolver.buildWhatsNewConfig(whatsNewConfig, collectionIdForCaching, true);
            }

            // The flags are passed by position: isLargeImageCollection becomes showLabelOnCard,
            // showParentCollectionCta becomes showButtaOnCard and showCollectionLabelOnEachCard
            // becomes showTagOnCard.
            Optional<EditorialCardItem> card = compoundResolver.createCard(
                    config,
                    style,
                    isLargeImageCollection,
                    showParentCollectionCta,
                    showCollectionLabelOnEachCard,
                    collectionIdForCaching,
                    parentConfig.getType(),
                    cardConfig);
            cardCache.put(collectionIdForCaching, card);
            return card;
        }
    }

    public final List<EditorialCardItem> resolveCollection(EditorialCardCollectionConfig config,
                                                           EditorialFullBleedActionStyle fullBleedActionStyle,
                                                           String collectionIdForCaching,
                                                           boolean isLargeImageCollection,
                                                           boolean showParentCollectionCta,
                                                           boolean showCollectionLabelOnEachCard) {
        // Collections are resolved afresh on every call; the lock only serializes them.
        synchronized (collectionLock) {
            EditorialPickContentConfig pickContent = config.getPickContent();
            EditorialWhatsNewConfig whatsNewConfig = config.getWhatsNewConfig();
            AutomatedCollectionFetchDescriptor sharedConfig;
            if (pickContent != null) {
                sharedConfig = contentResolver.buildPickConfig(pickContent, collectionIdForCaching, false);
            } else if (whatsNewConfig != null) {
                sharedConfig = contentResolver.buildWhatsNewConfig(whatsNewConfig, collectionIdForCaching, false);
            } else {
                if (!config.isAutomatedLiveChallengesCard()) {
                    throw new IllegalStateException("Editorial collection does not have `pickContent` config nor is automated live challenge card!");
                }
                // Zero counts, empty id lists and every flag false; with neither pick content nor
                // what's-new, the compound resolver maps this config to LIVE_CHALLENGE through the
                // automated live challenge flag.
                sharedConfig = new AutomatedCollectionFetchDescriptor(0, 0, Collections.emptyList(), Collections.emptyList(),
                        false, false, false, false, false, false);
            }

            // The three flags follow the same positional mapping as in resolveCard.
            return compoundResolver.createCardCollection(
                    sharedConfig,
                    fullBleedActionStyle,
                    isLargeImageCollection,
                    showParentCollectionCta,
                    showCollectionLabelOnEachCard,
                    collectionIdForCaching,
                    config);
        }
    }
}
