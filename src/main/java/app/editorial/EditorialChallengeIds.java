/*
 * Gathers the challenge ids that an editorial config refers to by walking each tab and each
 * collection that the tab collates. collectAutomatedChallengeIds turns each automated id string
 * into a PeriodicChallengeId through EnumLookup. collectCardChallengeIds takes the challenge id of
 * every card that has one. Both methods are static, share no state and return a set, so an id used
 * in several collections or tabs appears only once.
 */
package app.editorial;

import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialTabConfig;

import java.util.HashSet;

import periodic.PeriodicChallengeId;

import utils.EnumLookup;

public final class EditorialChallengeIds {
    public static HashSet collectAutomatedChallengeIds(EditorialConfig editorialConfig) {
        HashSet challengeIds = new HashSet();
        for (EditorialTabConfig tabConfig : editorialConfig.getTabs()) {
            for (EditorialCardCollectionConfig editorialCardCollectionConfig : tabConfig.collateCollections()) {
                // A collection whose automated id list is null contributes nothing and is skipped,
                // not treated as an error.
                if (editorialCardCollectionConfig.getAutomatedSolneZoIds() != null) {
                    for (String config : editorialCardCollectionConfig.getAutomatedSolneZoIds()) {
                        // Each string is looked up by id in the PeriodicChallengeId enum, and the
                        // result is cast before it is added.
                        challengeIds.add((PeriodicChallengeId) EnumLookup.fromId(PeriodicChallengeId.class, config));
                    }
                }
            }
        }
        return challengeIds;
    }

    public static HashSet collectCardChallengeIds(EditorialConfig editorialConfig) {
        HashSet challengeIds = new HashSet();
        for (EditorialTabConfig tabConfig : editorialConfig.getTabs()) {
            for (EditorialCardCollectionConfig editorialCardCollectionConfig : tabConfig.collateCollections()) {
                // Ids are first gathered per collection and then merged. Duplicates collapse at
                // both steps because both are sets.
                HashSet idsPerCollection = new HashSet();
                for (EditorialCardConfig editorialCardConfig : editorialCardCollectionConfig.getCards()) {
                    // Cards without a challenge id are left out, so a collection that has only
                    // such cards adds nothing.
                    if (editorialCardConfig.getChallengeId() != null) {
                        idsPerCollection.add(editorialCardConfig.getChallengeId());
                    }
                }
                challengeIds.addAll(idsPerCollection);
            }
        }
        return challengeIds;
    }
}
