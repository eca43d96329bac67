/*
 * Groups editorial cards under one heading with a card type, an optional stacked type, an image, a
 * subtitle, a deeplink and a CTA flag. The constructor requires a cardType and, for every type
 * except FULL_BLEED, FULL_IMAGE and STACKED_CARD_BUTTONS, a title. buildKey combines the title or
 * an empty string, the deeplink and a per-card mapping of the cards into one key. equals and
 * hashCode cover every field.
 */
package app.editorial3;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialStackedCardType;
import co.sylavik.shared.util.CollectionUtils;

import compare.EqualityChecks;

import editorial3.MappingFunction;

import java.util.List;
import java.util.stream.Collectors;

import validation.Checks;

public final class EditorialCardStack {
    public final String title;
    public final EditorialCardType cardType;
    public final List<EditorialCardItem> cards;
    public final String subtitle;
    public final String imageUrl;
    public final String deeplink;
    public final boolean showCta;
    public final EditorialStackedCardType stackedCardType;

    public EditorialCardStack(String title, EditorialCardType cardType, List<EditorialCardItem> cards, EditorialStackedCardType stackedCardType, String imageUrl, String subtitle, String deeplink, boolean showCta) {
        // The title check runs before the cardType check. A null cardType matches none of the
        // three exemptions, so a null title with a null cardType fails on the title first.
        if (!(cardType == EditorialCardType.FULL_BLEED || cardType == EditorialCardType.FULL_IMAGE || cardType == EditorialCardType.STACKED_CARD_BUTTONS)) {
            Checks.checkNotNull(title, "title==null");
        }
        Checks.checkNotNull(cardType, "cardType==null");
        this.title = title;
        this.cardType = cardType;
        this.cards = cards;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.deeplink = deeplink;
        this.showCta = showCta;
        this.stackedCardType = stackedCardType;
    }

    /**
     * Needs a non-null cards list. Each card is mapped by MappingFunction and the results are
     * joined with "_", which gives "" for an empty list, before b2_2.D0 combines them with the
     * title and deeplink.
     */
    public String buildKey() {
        return b2_2.D0("_", new String[]{getTitleOrEmpty(), this.deeplink, this.cards.stream().map(new MappingFunction<String>(2)).collect(Collectors.joining("_"))});
    }

    /**
     * Turns a missing title, which the exempt card types allow, into "" for buildKey and other
     * callers.
     */
    public String getTitleOrEmpty() {
        String title = this.title;
        return title == null ? "" : title;
    }

    /**
     * Both imageUrl and subtitle must pass b2_2.t0; one alone is not enough.
     */
    public boolean hasContent() {
        return b2_2.t0(this.imageUrl) && b2_2.t0(this.subtitle);
    }

    /**
     * Cards are compared through CollectionUtils.listsEqual; all other fields go through
     * EqualityChecks.areEqual.
     */
    public boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (obj == null || EditorialCardStack.class != obj.getClass()) {
            return false;
        }
        EditorialCardStack affirmationCategory = (EditorialCardStack) obj;
        if (EqualityChecks.areEqual(this.title, affirmationCategory.title) && EqualityChecks.areEqual(this.cardType, affirmationCategory.cardType) && EqualityChecks.areEqual(this.imageUrl, affirmationCategory.imageUrl) && EqualityChecks.areEqual(this.deeplink, affirmationCategory.deeplink) && EqualityChecks.areEqual(this.subtitle, affirmationCategory.subtitle) && EqualityChecks.areEqual(this.stackedCardType, affirmationCategory.stackedCardType) && EqualityChecks.areEqual(Boolean.valueOf(this.showCta), Boolean.valueOf(affirmationCategory.showCta)) && CollectionUtils.listsEqual(this.cards, affirmationCategory.cards)) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    /**
     * Folds the fields with a multiplier of 31 in this order: title, cardType, cards, showCta,
     * imageUrl, deeplink, subtitle, stackedCardType. Null nullable fields add 0, and showCta adds
     * 1231 when true and 1237 when false. cardType is non-null by construction, but cards must
     * also be non-null here.
     */
    public int hashCode() {
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        result = (this.cardType.hashCode() + result) * 31;
        result = (this.cards.hashCode() + result) * 31;
        result = (Boolean.valueOf(this.showCta).hashCode() + result) * 31;
        result = (result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31;
        result = (result + (this.deeplink != null ? this.deeplink.hashCode() : 0)) * 31;
        result = (result + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
        return result + (this.stackedCardType != null ? this.stackedCardType.hashCode() : 0);
    }
}
