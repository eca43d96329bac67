/*
 * Describes one collection of editorial cards, with options for automated live-challenge content,
 * picked content and stacked-button layout. newInstance fills the fields and then runs validate,
 * which checks the title, that cards or pickContent is present, that the automated type and volume
 * come as a pair, the volume format, the stacked-button limits, each card and pickContent. A bad
 * card is caught and logged by validate (validateSilently skips the log) instead of being thrown.
 * getCards later drops such cards by validating each one again on read. toString feeds
 * getContentIdentifier, while equals and hashCode compare the twelve fields that newInstance sets.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionType;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;
import co.sylavik.shared.util.ContentIdentifiable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import validation.Preconditions;

/**
 * Lists Editorial cards to present.
 */
public class EditorialCardCollectionConfig implements Validatable, ContentIdentifiable {
    private static final String TAG = "EditorialCardCollectionConfig";
    private String id;
    private String title;
    private EditorialCardType type;
    private List<EditorialCardConfig> cards;
    /**
     * Required only when type is STACKED_CARD_BUTTONS; getStackedCardsType returns it.
     */
    private EditorialStackedCardType cardSize;
    /**
     * A non-empty list by itself makes isAutomatedLiveChallengesCard true.
     */
    private List<String> automatedSolneZoIds;
    private AutomatedSolneZoCollectionType automatedSolneZoCollectionType;
    /**
     * Must be "*", an integer, or an integer followed by "%". It must be null exactly when
     * automatedSolneZoCollectionType is null.
     */
    private String automatedSolneZoVolume;
    private String deeplinkText;
    private String deeplink;
    private String footer;
    /**
     * newInstance does not assign this field. It counts in isAutomatedCollection and toString, but
     * equals and hashCode leave it out.
     */
    private EditorialWhatsNewConfig whatsNewConfig;
    private EditorialPickContentConfig pickContent;

    /**
     * Any exception from validate yields false, including the NullPointerException a null card
     * raises. EditorialCardConfig.validate writes a normalized primaryColor back into the card, so
     * this filter can change the cards it checks.
     */
    public static boolean isValidCard(EditorialCardConfig card) {
        try {
            card.validate();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * validate runs with logging on, so an invalid card is only logged and construction goes on. A
     * failing collection-level check throws out of this method and no instance is returned.
     */
    public static EditorialCardCollectionConfig newInstance(String id, String title,
                                                            EditorialCardType type,
                                                            List<EditorialCardConfig> cards,
                                                            List<String> automatedSolneZoIds,
                                                            AutomatedSolneZoCollectionType automatedSolneZoCollectionType,
                                                            String automatedSolneZoVolume,
                                                            String deeplinkText,
                                                            String deeplink,
                                                            String footer,
                                                            EditorialPickContentConfig pickContent,
                                                            EditorialStackedCardType cardSize) {
        EditorialCardCollectionConfig config = new EditorialCardCollectionConfig();
        config.id = id;
        config.title = title;
        config.type = type;
        config.cards = cards;
        config.automatedSolneZoIds = automatedSolneZoIds;
        config.automatedSolneZoVolume = automatedSolneZoVolume;
        config.automatedSolneZoCollectionType = automatedSolneZoCollectionType;
        config.deeplinkText = deeplinkText;
        config.deeplink = deeplink;
        config.footer = footer;
        config.pickContent = pickContent;
        config.cardSize = cardSize;
        config.validate();
        return config;
    }

    private void validateAutomatedSolneZoVolume() {
        // Volume is either "*", a plain number or a percentage such as "50%"
        if (automatedSolneZoVolume != null && !automatedSolneZoVolume.equals("*")) {
            boolean isPercentage = automatedSolneZoVolume.endsWith("%");
            String number = automatedSolneZoVolume.replace("%", "");
            Integer numberAsInt;
            try {
                numberAsInt = Integer.valueOf(number);
            } catch (NumberFormatException ex) {
                // Swaps the bare parse error for one that names the accepted forms.
                throw new NumberFormatException("automatedSolneZoCollectionVolume NOT \"*\", number or percentage");
            }
            if (isPercentage) {
                // The range excludes 0 and includes 100, so "0%" is rejected and "100%" is
                // accepted.
                Preconditions.checkArgument(numberAsInt > 0 && numberAsInt <= 100, "automatedSolneZoCollectionVolume percentage not in (0, 100] range");
            }
        }
    }

    private void validateStackedButtons() {
        Preconditions.checkArgument(cardSize != null, "no card size was provided for stacked button cards");
        // Allows one to four cards: five cards fail, and so does an empty list.
        Preconditions.checkArgument(cards.size() <= 4 && cards.size() >= 1, "cards count must be at least 1 and at most 4");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, whereas EditorialCollectionsConfig.equals requires
        // the exact same class.
        if (!(o instanceof EditorialCardCollectionConfig)) return false;
        EditorialCardCollectionConfig that = (EditorialCardCollectionConfig) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(title, that.title) &&
                type == that.type &&
                Objects.equals(cards, that.cards) &&
                Objects.equals(automatedSolneZoIds, that.automatedSolneZoIds) &&
                automatedSolneZoCollectionType == that.automatedSolneZoCollectionType &&
                Objects.equals(automatedSolneZoVolume, that.automatedSolneZoVolume) &&
                Objects.equals(deeplinkText, that.deeplinkText) &&
                Objects.equals(deeplink, that.deeplink) &&
                Objects.equals(footer, that.footer) &&
                Objects.equals(cardSize, that.cardSize) &&
                Objects.equals(pickContent, that.pickContent);
    }

    public AutomatedSolneZoCollectionType getAutomatedSolneZoCollectionType() {
        return automatedSolneZoCollectionType;
    }

    public List<String> getAutomatedSolneZoIds() {
        return automatedSolneZoIds;
    }

    public String getAutomatedSolneZoVolume() {
        return automatedSolneZoVolume;
    }

    /**
     * Builds a new list on each call and revalidates every card through isValidCard. For three
     * cards where the second fails validation, the result holds the first and third. A null list
     * gives an empty list.
     */
    public List<EditorialCardConfig> getCards() {
        if (cards == null) {
            return Collections.emptyList();
        } else {
            return cards.stream().filter(EditorialCardCollectionConfig::isValidCard).collect(Collectors.toList());
        }
    }

    @Override
    public String getContentIdentifier() {
        // Derived from the whole toString text, so any printed field change alters the identifier,
        // including whatsNewConfig and each nested card's own toString.
        return b2_2.T0(toString());
    }

    /**
     * Falls back from id to title depending on what b2_2.t0 returns for each. It gives null when
     * neither is accepted; it serves only as a label in log messages.
     */
    public String getDebugId() {
        if (b2_2.t0(id)) {
            return id;
        }
        if (b2_2.t0(title)) {
            return title;
        }
        return null;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDeeplinkText() {
        return deeplinkText;
    }

    public String getFooter() {
        return footer;
    }

    public String getId() {
        return id;
    }

    public EditorialPickContentConfig getPickContent() {
        return pickContent;
    }

    public EditorialStackedCardType getStackedCardsType() {
        return cardSize;
    }

    public String getTitle() {
        return title;
    }

    public EditorialCardType getType() {
        return type;
    }

    public EditorialWhatsNewConfig getWhatsNewConfig() {
        return whatsNewConfig;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, type, cards, automatedSolneZoIds, automatedSolneZoCollectionType, automatedSolneZoVolume, deeplinkText, deeplink, footer, pickContent, cardSize);
    }

    /**
     * A collection counts as automated if any one of three sources is present. Picked content
     * needs a content type, and whatsNew needs getAllContentTypes to be non-null.
     */
    public boolean isAutomatedCollection() {
        boolean hasPickContent = (pickContent != null && pickContent.getContentType() != null);
        boolean hasWhatsNewContent = (whatsNewConfig != null && whatsNewConfig.getAllContentTypes() != null);
        return hasPickContent || hasWhatsNewContent || isAutomatedLiveChallengesCard();
    }

    public boolean isAutomatedLiveChallengesCard() {
        // Either a volume or at least one id is enough. A null volume with an empty id list gives
        // false.
        return automatedSolneZoVolume != null || !(automatedSolneZoIds == null || automatedSolneZoIds.isEmpty());
    }

    @Override
    public String toString() {
        return "EditorialCardCollectionConfig{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", cards=" + cards +
                ", cardSize=" + cardSize +
                ", automatedSolneZoIds=" + automatedSolneZoIds +
                ", automatedSolneZoCollectionType=" + automatedSolneZoCollectionType +
                ", automatedSolneZoVolume='" + automatedSolneZoVolume + '\'' +
                ", deeplinkText='" + deeplinkText + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", footer='" + footer + '\'' +
                ", pickContent=" + pickContent +
                ", whatsNewConfig" + whatsNewConfig +
                '}';
    }

    @Override
    public void validate() {
        // Same checks as validateSilently, but each invalid card is also reported through Ln.wtf.
        validate(true);
    }

    /**
     * Only the logging of card failures is suppressed. Collection-level checks still throw, which
     * EditorialCollectionsConfig relies on to exclude collections.
     */
    public void validateSilently() {
        validate(false);
    }

    private void validate(boolean wtf) {
        // Title is optional only for the full-bleed, full-image and stacked-button layouts; every
        // other type, including a null type, requires it.
        if (type != EditorialCardType.FULL_BLEED && type != EditorialCardType.FULL_IMAGE && type != EditorialCardType.STACKED_CARD_BUTTONS) {
            Preconditions.checkNotNull(title, "title==null");
        }
        Preconditions.checkArgument(cards != null || pickContent != null, "cards==null and pickContent==null");
        // Passes when both values are null or both are set. A type given without a volume fails,
        // and so does a volume without a type.
        Preconditions.checkArgument((automatedSolneZoCollectionType == null) == (automatedSolneZoVolume == null), // xnor
                "automatedSolneZoCollectionType==null or automatedSolneZoVolume==null"
        );
        validateAutomatedSolneZoVolume();
        if (type == EditorialCardType.STACKED_CARD_BUTTONS) {
            validateStackedButtons();
        }
        if (cards != null) {
            // Each card is validated in its own try block so that one bad card neither stops the
            // loop nor fails the collection. The index in the log is zero-based.
            for (int i = 0; i < cards.size(); i++) {
                final EditorialCardConfig card = cards.get(i);
                try {
                    card.validate();
                } catch (Exception e) {
                    if (wtf) {
                        Ln.wtf(TAG, e, "Invalid Editorial card #%d in collection: `%s`", i, getDebugId());
                    }
                }
            }
        }

        if (pickContent != null) {
            pickContent.validate();
            // Picked VISUAL content is accepted only in a FULL_IMAGE collection; other content
            // types allow any layout.
            Preconditions.checkArgument(pickContent.getContentType() != EditorialCollectionContentType.VISUAL || type == EditorialCardType.FULL_IMAGE, "VISUAL can only have FULL_IMAGE type");
        }
    }
}
