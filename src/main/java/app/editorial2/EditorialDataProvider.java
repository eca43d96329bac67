/*
 * Builds displayable editorial data: loadCollection picks an editorial config and turns each tab
 * into a titled list of card stacks, or returns empty when no config is found. Each stack comes
 * from buildCollection. It either hands a whole automated collection to the router or walks the
 * configured cards one by one, sending automated cards to the router and the rest to the card
 * resolver. Stacked-button cards first get their images through prepareStackedCard, which reuses
 * stored images or asks the collection creator for new ones. Collection, card and stored-image ids
 * are all derived with buildCollectionId.
 */
package app.editorial2;

import androidx.compose.ui.platform.b2_2;

import app.editorial.EditorialAnalytics;
import app.editorial.EditorialConfigProvider;

import editorial2.EditorialStackButtonInfoModel;
import editorial2.EditorialStackedButtonsDataSource;
import editorial2.StoreItem;

import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import app.editorial3.LoadedEditorial;
import app.editorial3.EditorialTabConfigItem;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;
import co.sylavik.shared.util.ContentIdentifiable;
import co.sylavik.shared.util.RuntimeAssert;

import solnezo.LiveDravoVioManager;

import editorial3.EditorialCardRouter;
import editorial3.EditorialCollectionCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import text.TextFormatter;

import app.time.AppDateTime;
import app.time.Clock;

import validation.Preconditions;

public final class EditorialDataProvider {

    /**
     * These are the card types that the bigAndSmallAllowed flag restricts; for any other type
     * buildCollection forces that flag to true.
     */
    public static final EnumSet<EditorialCardType> bigAndSmallTypes = EnumSet.of(EditorialCardType.BIG, EditorialCardType.SMALL);

    public final EditorialConfigProvider cache;
    public final TextFormatter titleFormatter;
    public final LiveDravoVioManager feed;
    public final EditorialCardResolver cardBuilder;
    /**
     * Each load resets its selectedIndex to 0 while holding its monitor.
     */
    public final ColorPalette syncState;
    /**
     * Its cardCache is cleared at the start of each load, and it resolves automated collections
     * and cards.
     */
    public final EditorialCardRouter automatedCards;
    public final EditorialCollectionCreator stackedImagesBuilder;
    public final EditorialAnalytics analytics;

    public EditorialDataProvider(EditorialConfigProvider cache, TextFormatter titleFormatter, LiveDravoVioManager feed,
                                 EditorialCardResolver cardBuilder, ColorPalette syncState,
                                 EditorialCardRouter automatedCards,
                                 EditorialCollectionCreator stackedImagesBuilder,
                                 EditorialAnalytics analytics) {
        this.cache = cache;
        this.titleFormatter = titleFormatter;
        this.feed = feed;
        this.cardBuilder = cardBuilder;
        this.syncState = syncState;
        this.automatedCards = automatedCards;
        this.stackedImagesBuilder = stackedImagesBuilder;
        this.analytics = analytics;
    }

    /**
     * Joins the id and the source's content identifier with an underscore. For example, "home" and
     * "c1" give "home_c1", and a card inside it with identifier "x" gets "home_c1_x". A null
     * editorialId is appended as the text "null".
     */
    public static String buildCollectionId(String editorialId, ContentIdentifiable source) {
        return new StringBuilder().append(editorialId).append("_").append(source.getContentIdentifier()).toString();
    }

    public final Optional<LoadedEditorial> loadCollection(final String editorialId) {
        RuntimeAssert.assertInBackground();

        // Selection is reset under syncState's lock before anything else, so every load starts
        // from index 0.
        synchronized (syncState) {
            syncState.selectedIndex = 0;
        }
        // Cleared before any collection of this load is built.
        automatedCards.cardCache.clear();

        Optional<EditorialConfig> configOptional;
        // The default config is read without a lock, while the lookup by id holds the cache's
        // monitor.
        if (b2_2.v0(editorialId)) {
            configOptional = cache.getDefaultEditorialConfig();
        } else {
            synchronized (cache) {
                configOptional = cache.getEditorialConfig(editorialId);
            }
        }

        // Tabs keep their order, and a tab whose collections all build to nothing still appears
        // with an empty list. For each collection both size flags are true and isPreview is false.
        // Empty results are dropped, and distinct runs before unwrapping; Optional.equals compares
        // the wrapped stacks, so only the first of equal stacks is kept.
        return configOptional.map(editorial -> {
            // Full bleed actions are only displayed when the editorial isn't shown in tab mode.
            EditorialFullBleedActionStyle style = EditorialTabMode.isTabMode(editorial.getTabMode())
                    ? EditorialFullBleedActionStyle.NONE
                    : EditorialFullBleedActionStyle.DISPLAY;

            return new LoadedEditorial(editorial.getTabMode(),
                    editorial.getTabsAlignment(),
                    Arrays.stream(editorial.getTabs())
                            .map(tabConfig -> new EditorialTabConfigItem(titleFormatter.format(tabConfig.getTitle()),
                                    Arrays.stream(tabConfig.collateCollections())
                                            .map(col -> buildCollection(col, style, editorialId,
                                                    true, true, false))
                                            .filter(Optional::isPresent)
                                            .distinct()
                                            .map(Optional::get)
                                            .collect(Collectors.toList())))
                            .collect(Collectors.toList()));
        });
    }

    /**
     * Returns empty when no card could be built. Each size flag is OR-ed with a type test, so it
     * only restricts matching collection types. For example, bigAllowed false becomes true for a
     * SMALL collection but stays false for a BIG one.
     */
    public final Optional<EditorialCardStack> buildCollection(EditorialCardCollectionConfig tab,
                                                              EditorialFullBleedActionStyle fullBleedStyle,
                                                              String editorialId,
                                                              boolean bigAndSmallAllowed,
                                                              boolean bigAllowed,
                                                              boolean isPreview) {
        List<EditorialCardItem> cards = new ArrayList<>();

        EditorialCardType cardType = tab.getType();
        bigAndSmallAllowed = bigAndSmallAllowed || !bigAndSmallTypes.contains(cardType);
        bigAllowed = bigAllowed || cardType != EditorialCardType.BIG;

        // The collection id is nested under the editorial id and is the prefix for every card id
        // in this collection.
        String collectionId = buildCollectionId(editorialId, tab);
        // An automated collection is resolved entirely by the router, and the configured card list
        // is not read.
        if (tab.isAutomatedCollection()) {
            cards = automatedCards.resolveCollection(tab, fullBleedStyle, collectionId,
                    bigAndSmallAllowed, bigAllowed, isPreview);
        } else {
            List<EditorialCardConfig> cardConfigs = tab.getCards();
            for (int i = 0, count = cardConfigs.size(); i < count; i++) {
                EditorialCardConfig card = cardConfigs.get(i);

                // Each card is tried on its own. An exception is logged with the card's index and
                // that card is skipped, so one bad entry does not drop the rest.
                try {
                    Optional<EditorialCardItem> optionalItem;
                    if (card.isAutomatedCard()) {
                        String cardId = buildCollectionId(collectionId, card);
                        optionalItem = automatedCards.resolveCard(tab, card, fullBleedStyle,
                                bigAndSmallAllowed, bigAllowed, isPreview, cardId);
                    } else {
                        // Stacked-button cards get their images prepared first, because the check
                        // just below depends on them.
                        if (cardType == EditorialCardType.STACKED_CARD_BUTTONS) {
                            prepareStackedCard(card, collectionId);

                            //if tab is stack card button type, we can build content only if stacked images are present
                            if (card.getStackedImages() == null || card.getStackedImages().isEmpty()) {
                                continue;
                            }
                        }
                        optionalItem = cardBuilder.resolveContent(card, tab.getType(), fullBleedStyle,
                                bigAndSmallAllowed, bigAllowed, isPreview, false);
                    }

                    // Add prepared `EditorialCardItem` to the list in case it was built successfully
                    optionalItem.ifPresent(cards::add);
                } catch (Exception e) {
                    Ln.wtf("EditorialDataProvider", e, "Invalid editorial card #%d, in a collection: `%s`, editorial ID: `%s`",
                            i, tab.getDebugId(), editorialId);
                }
            }
        }

        // An empty list, from the router or because every card failed or was skipped, yields no
        // stack at all.
        if (cards.isEmpty()) {
            return Optional.empty();
        } else {
            EditorialCardStack stack = new EditorialCardStack(
                    titleFormatter.format(tab.getTitle()),
                    cardType,
                    cards,
                    tab.getStackedCardsType(),
                    tab.getDeeplinkText(),
                    tab.getDeeplink(),
                    tab.getFooter(),
                    tab.isAutomatedCollection()
            );

            // Without a CTA, Coaching Clip cards stay only when every card shares one present
            // content type. Types [A, A] keep everything, while [A, B] or [A, none] count as
            // mixed, and in that case COACHING_CLIP cards are removed.
            if (!stack.showCta) {
                final List<EditorialCardItem> stackCardItems = stack.cards;
                boolean sameContentType = false;
                if (!stackCardItems.isEmpty()
                        && stackCardItems.stream().allMatch(cardItem -> cardItem.getCollectionContentType().isPresent())) {
                    Optional<EditorialCollectionContentType> collectionType =
                            stackCardItems.get(0).getCollectionContentType();

                    if (collectionType.isPresent()) {
                        sameContentType = stackCardItems.stream()
                                .filter(cardItem -> !collectionType.equals(cardItem.getCollectionContentType()))
                                .collect(Collectors.toList()).isEmpty();
                    }
                }
                if (!sameContentType) {
                    List<EditorialCardItem> filteredCardItems = stackCardItems.stream()
                            .filter(cardItem -> cardItem.parentCardType != EditorialCardType.COACHING_CLIP)
                            .collect(Collectors.toList());
                    // The stack is logged and rebuilt only when at least one Coaching Clip was
                    // removed; otherwise the original stack object is returned.
                    if (filteredCardItems.size() < stackCardItems.size()) {
                        Ln.wtf("EditorialDataProvider",
                                "Coaching Clip cards have dynamic size and CANNOT be mixed with other content type cards. "
                                        + "Found %d Coaching Clip cards in collection: '%s'",
                                stackCardItems.size() - filteredCardItems.size(), stack.getTitleOrEmpty());
                        stack = new EditorialCardStack(stack.getTitleOrEmpty(), stack.cardType, filteredCardItems,
                                stack.stackedCardType, stack.imageUrl, stack.subtitle,
                                stack.deeplink, stack.showCta);
                    }
                }
            }
            return Optional.of(stack);
        }
    }

    /**
     * Fills the card's stacked images from one of three sources: the card's own images, a stored
     * entry, or a newly created one. The uid is the collection id joined with the card's
     * identifier.
     */
    public final void prepareStackedCard(EditorialCardConfig card, String collectionId) {
        String uid = buildCollectionId(collectionId, card);
        EditorialCollectionCreator creator = stackedImagesBuilder;
        List<String> stackedImages = card.getStackedImages();
        EditorialCollectionContentType contentType = card.getContentType();
        int volume = card.getVolume();
        Clock clock = creator.clock;
        Optional<StoreItem> collection;
        // Explicit images take precedence: a model is built from them with the current time, and a
        // contentType set alongside is only logged. A null uid, time, title or image list throws
        // NullPointerException.
        if (stackedImages != null && !stackedImages.isEmpty()) {
            if (contentType != null) {
                Ln.wtf("StackedImagesProvider",
                        "`stackedImages` and `contentType` are being used together in Editorial Card config - `stackedImages` will be used and `contentType` will be ignored");
            }
            EditorialStackButtonInfoModel.Builder builder = new EditorialStackButtonInfoModel.Builder();
            if (uid == null) {
                throw new NullPointerException("Null uid");
            }
            builder.uid = uid;
            DateTime generatedAt = clock.now();
            if (generatedAt == null) {
                throw new NullPointerException("Null generatedAt");
            }
            builder.generatedAt = generatedAt;
            String title = card.getTitle();
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            builder.title = title;
            List<String> cardImages = card.getStackedImages();
            if (cardImages == null) {
                throw new NullPointerException("Null stackedImages");
            }
            builder.stackedImages = cardImages;
            collection = Optional.of(builder.build());
        } else {
            // Without explicit images, the card must name a contentType other than ALL or
            // LIVE_CHALLENGE and a nonzero volume. The volume is the image count a stored entry
            // has to match.
            Preconditions.require(contentType != null && volume != 0, "`contentType` and `stackedImages` are null");
            Preconditions.require(contentType != EditorialCollectionContentType.ALL
                            && contentType != EditorialCollectionContentType.LIVE_CHALLENGE,
                    "`ALL` and `LIVE_CHALLENGE` are not supported for stackedImages `contentType`");
            EditorialStackedButtonsDataSource repository = creator.publisherLock.dataSource;
            Optional<List<String>> uids = Optional.of(Collections.singletonList(uid));
            // Looks up stored entries for this single uid and takes the first, if any.
            collection = repository.getButtons(uids).stream().findFirst();
            if (collection.isPresent()) {
                // A stored entry is reused only when it has exactly volume images and has not
                // expired. A size mismatch or a missing entry makes the creator build a new one.
                if (collection.get().getStackedImages().size() == volume) {
                    DateTime generatedAt = collection.get().getGeneratedAt();
                    AppDateTime.ensureInitialized();
                    // Stored images are regenerated once the day after their generation has started
                    DateTime expiresAt = AppDateTime.atStartOfDay(generatedAt.plusDays(1));
                    // For example, images generated at 23:50 expire at the start of the next day,
                    // ten minutes later, while ones generated at 00:10 last nearly a full day.
                    if (clock.now().isAfter(expiresAt)) {
                        collection = creator.createCollection(card, uid);
                    }
                } else {
                    collection = creator.createCollection(card, uid);
                }
            } else {
                collection = creator.createCollection(card, uid);
            }
        }
        // The chosen images reach the card only through setStackedImagesIfEmpty. When the lookup
        // and creation give nothing, the card is left unchanged.
        collection.ifPresent(images -> card.setStackedImagesIfEmpty(images.getStackedImages()));
    }
}
