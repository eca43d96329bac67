/*
 * Contract for turning an automated fetch descriptor plus display flags into editorial cards. It
 * builds either a single card for one card config or a list for a whole collection config, and has
 * a separate reset call.
 */
package editorial3;

import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;

import java.util.List;
import java.util.Optional;

public interface EditorialCardFactory {
    /**
     * The Optional lets an implementation report that no card could be made for this card config.
     */
    Optional createCard(AutomatedCollectionFetchDescriptor fetchConfig,
                        EditorialFullBleedActionStyle fullBleedActionStyle,
                        boolean includeSubtitle,
                        boolean showFullBleed,
                        boolean showEntryTypeLabel,
                        String pickContentVolume,
                        EditorialCardType cardType,
                        EditorialCardConfig card);

    void reset();

    /**
     * Takes the same fetch and display arguments as createCard, with a collection config in place
     * of the card type and card config.
     */
    List createCardCollection(AutomatedCollectionFetchDescriptor fetchConfig,
                              EditorialFullBleedActionStyle fullBleedActionStyle,
                              boolean includeSubtitle,
                              boolean showFullBleed,
                              boolean showEntryTypeLabel,
                              String pickContentVolume,
                              EditorialCardCollectionConfig config);
}
