/*
 * Routes card and collection requests to the EditorialCardFactory registered for the content type
 * that a config names, so one entry point serves every source. For a single card, the type comes
 * from the pick-content settings, or else from the what's-new settings. For a collection, the
 * automated live challenge flag takes the what's-new role instead. A what's-new collection that
 * lists several content types is resolved by each matching factory in turn, and the results are
 * concatenated. Configs with no type, or with no registered factory, are logged and answered with
 * an empty result.
 */
package editorial3;

import app.editorial3.EditorialCardItem;
import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialWhatsNewConfig;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

public final class CompoundAutomatedCollectionResolver implements EditorialCardFactory {

    /**
     * The constructor keeps the passed map itself, not a copy, so entries its owner adds
     * afterwards are visible here.
     */
    public final HashMap<EditorialCollectionContentType, EditorialCardFactory> resolvers;

    public CompoundAutomatedCollectionResolver(HashMap<EditorialCollectionContentType, EditorialCardFactory> resolvers) {
        this.resolvers = resolvers;
    }

    @Override
    public final void reset() {
        // Forwards reset to each registered factory in HashMap iteration order, which is
        // unspecified.
        for (EditorialCollectionContentType type : resolvers.keySet()) {
            resolvers.get(type)
                    .reset();
        }
    }

    @Override
    public final Optional<EditorialCardItem> createCard(AutomatedCollectionFetchDescriptor config,
                                                        EditorialFullBleedActionStyle fullBleedActionStyle,
                                                        boolean showLabelOnCard,
                                                        boolean showButtaOnCard,
                                                        boolean showTagOnCard,
                                                        String collectionIdForCaching,
                                                        EditorialCardType parentType,
                                                        EditorialCardConfig cardConfig) {
        RuntimeAssert.assertInBackground();

        // Pick content takes precedence over what's-new; when neither is present the type stays
        // null and the call ends below with a logged empty result.
        EditorialCollectionContentType type = cardConfig.getPickContent() != null
                ? cardConfig.getPickContent().getContentType()
                : (cardConfig.getWhatsNewConfig() != null)
                    ? cardConfig.getWhatsNewConfig().getContentType()
                    : null;

        if (type == null) {
            Ln.wtf(CompoundAutomatedCollectionResolver.class.getSimpleName(),
                    "Attempted to resolve automated cards for config that does NOT specifies content type!");
            return Optional.empty();
        }

        EditorialCardFactory resolver = resolvers.get(type);
        if (resolver == null) {
            Ln.wtf(CompoundAutomatedCollectionResolver.class.getSimpleName(),
                    "Failed to resolved automated cards! No resolver registered for type: " + type);
            return Optional.empty();
        }
        // All arguments pass through unchanged, so the chosen factory sees the same caching id and
        // card config.
        return resolver.createCard(config, fullBleedActionStyle,
                showLabelOnCard, showButtaOnCard, showTagOnCard,
                collectionIdForCaching, parentType, cardConfig);
    }

    @Override
    public final List<EditorialCardItem> createCardCollection(AutomatedCollectionFetchDescriptor fetchConfig,
                                                              EditorialFullBleedActionStyle fullBleedActionStyle,
                                                              boolean showLabelOnEachCard,
                                                              boolean showButtaOnEachCard,
                                                              boolean showTagOnEachCard,
                                                              String collectionIdForCaching,
                                                              EditorialCardCollectionConfig parentCollectionConfig) {
        RuntimeAssert.assertInBackground();

        // A fresh empty list, returned by both failure paths below.
        List<EditorialCardItem> results = new ArrayList<>();

        // Here the live challenge flag is the fallback in place of what's-new; the what's-new
        // branch below is checked before this type is used.
        EditorialCollectionContentType type = parentCollectionConfig.getPickContent() != null
                ? parentCollectionConfig.getPickContent().getContentType()
                : (parentCollectionConfig.isAutomatedLiveChallengesCard())
                ? EditorialCollectionContentType.LIVE_CHALLENGE
                : null;

        // A what's-new list of content types overrides the type computed above, even when pick
        // content is also set.
        if (parentCollectionConfig.getWhatsNewConfig() != null
                && parentCollectionConfig.getWhatsNewConfig().getAllContentTypes() != null) {
            List<EditorialCardItem> all = new ArrayList<>();
            for (EditorialCollectionContentType inType : parentCollectionConfig.getWhatsNewConfig().getAllContentTypes()) {
                EditorialCardFactory resolver = resolvers.get(inType);
                // Unregistered types are logged and skipped, so the remaining types still resolve.
                if (resolver == null) {
                    Ln.wtf(CompoundAutomatedCollectionResolver.class.getSimpleName(),
                            String.format("Attempted to resolve automated cards for config that does NOT specifies content type! (%s)", inType));
                    continue;
                }
                // Each factory gets the same fetch descriptor and caching id; where a
                // BaseCardResolver-based factory stores its results, each write lands on the same
                // collection key and replaces the previous one.
                List<EditorialCardItem> colResults = resolver.createCardCollection(fetchConfig,
                        fullBleedActionStyle,
                        showLabelOnEachCard, showButtaOnEachCard, showTagOnEachCard,
                        collectionIdForCaching,
                        parentCollectionConfig);

                // Reversal applies to each factory's list separately, not to the joined list;
                // groups keep the order of getAllContentTypes, so lists [a, b] and [x, y] become
                // [b, a, y, x].
                boolean reverseList = parentCollectionConfig.getWhatsNewConfig().getSortOrder() == EditorialWhatsNewConfig.SortOrder.CREATED_AT_DESC;
                if (reverseList) {
                    Collections.reverse(colResults);
                }

                all.addAll(colResults);
            }
            return all;
        } else if (type == null) {
            Ln.wtf(CompoundAutomatedCollectionResolver.class.getSimpleName(),
                    "Attempted to resolve automated cards for config that does NOT specifies content type!");
            return results;
        }

        EditorialCardFactory resolver = resolvers.get(type);
        if (resolver == null) {
            Ln.wtf(CompoundAutomatedCollectionResolver.class.getSimpleName(),
                    "Failed to resolved automated cards! No resolver registered for type: " + type);
            return results;
        }
        // A single-type collection is returned exactly as the factory produced it, with no
        // reversal.
        return resolver.createCardCollection(fetchConfig,
                fullBleedActionStyle,
                showLabelOnEachCard, showButtaOnEachCard, showTagOnEachCard,
                collectionIdForCaching,
                parentCollectionConfig);
    }
}
