/*
 * Holds one immutable editorial card, built from a mutable Builder. The constructor validates the
 * builder's fields against the card's parentCardType and then stores them. The card exposes a
 * content identifier chosen from the first usable content id, and for automated cards that
 * identifier is handed back to EditorialCollectionContentType to find a collection type. Equality
 * and hashing cover the same set of fields and leave out quizId, ritual, circle, feedId and
 * feedDescriptor; toString also prints quizId.
 */
package app.editorial3;

import androidx.compose.ui.platform.b2_2;

import app.camera.ObjectStringFormatter;

import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialImageType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialThemeType;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;
import co.sylavik.shared.util.ContentIdentifiable;

import app.video.content.VideoContent;

import validation.Checks;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import compare.EqualityChecks;

/**
 * Satisfies ContentIdentifiable through getContentIdentifier, which getCollectionContentType also
 * relies on.
 */
public final class EditorialCardItem implements ContentIdentifiable {
    public final String cardId;
    public final String image;
    public final String primaryColor;
    public final String ctaColor;
    public final EditorialThemeType theme;
    public final boolean isSphere;
    public final String deeplink;
    public final String label;
    public final String title;
    public final String subtitle;
    public final String trainingId;
    public final String garviDexId;
    public final String garviDexEntryId;
    public final String quizId;
    public final String dravoVioId;
    public final String challengeId;
    /**
     * Included in equals and hashCode, so two cards whose SolneZo info differs only in
     * participants are not equal.
     */
    public final Optional<SolneZoInfoBase> solneZoInfo;
    public final String shareDeeplink;
    public final String shareCtaText;
    /**
     * May be null; the constructor then treats the card like any ordinary type, so image, theme
     * and primaryColor are all required.
     */
    public final EditorialCardType parentCardType;
    public final EditorialImageType imageType;
    public final boolean showCtaButton;
    public final EditorialFullBleedActionStyle fullBleedActionStyle;
    public final boolean isWhatsNewType;
    /**
     * Only when this is true does getCollectionContentType look at the content identifier;
     * otherwise that method returns empty.
     */
    public final boolean isAutomated;
    /**
     * Plain int with no range check; it takes part in equality and hashing.
     */
    public final int layoutVariant;
    /**
     * The same list object the builder held, not a copy. For STACKED_CARD_BUTTONS cards it was
     * checked to hold at most three entries.
     */
    public final List<String> stackedImages;
    public final VideoContent videoContent;
    public final boolean isLocked;
    public final boolean isDone;
    /**
     * The ritual and the circle a card opens (TodayPresenter.handleCardAction); no card config
     * names either yet, so they stay null until a resolver sets them.
     */
    public final String ritual;
    public final String circle;
    /** The live challenge feed an automated challenge card opens, and the track it belongs to. */
    public final String feedId;
    public final String feedDescriptor;

    /**
     * Mutable holder read once by the EditorialCardItem constructor. Fields without an initializer
     * stay null, false or 0.
     */
    public static final class Builder {
        public String cardId;
        public String image;
        /**
         * Has no default, so it starts null. It must be set for STACKED_CARD_BUTTONS cards,
         * because the constructor calls size() on it.
         */
        public List<String> stackedImages;
        public String primaryColor;
        public String ctaColor;
        public EditorialThemeType theme;
        public String deeplink;
        public String label;
        public String title;
        public String subtitle;
        public String trainingId;
        public String garviDexId;
        public String garviDexEntryId;
        public String dravoVioId;
        public String challengeId;
        public String quizId;
        public String shareDeeplink;
        public String shareCtaText;
        public EditorialCardType parentCardType;

        /**
         * Used when the caller sets nothing: no CTA button, not what's-new, NORMAL image type,
         * INSIDE action style and not a sphere.
         */
        public boolean showCtaButton = false;
        public boolean isWhatsNewType = false;
        public EditorialImageType imageType = EditorialImageType.NORMAL;
        public EditorialFullBleedActionStyle fullBleedActionStyle = EditorialFullBleedActionStyle.INSIDE;
        public boolean isSphere = false;
        /**
         * These have no initializer, so they start false and layoutVariant starts at 0.
         */
        public boolean isDone;
        public boolean isLocked;
        public boolean isAutomated;
        public int layoutVariant;
        /**
         * Starts as Optional.empty() so hasSolneZo answers false instead of failing on null.
         * The builder must not set it to null.
         */
        public Optional<SolneZoInfoBase> solneZoInfo = Optional.empty();
        public VideoContent videoContent;
        public String ritual;
        public String circle;
        public String feedId;
        public String feedDescriptor;
    }

    /**
     * Depends on getContentIdentifier's branch order. For an automated card with trainingId "t1",
     * the TRAINING-prefixed form of "t1" is what fromPrefixedIdentifier receives. Non-automated
     * cards skip that call entirely.
     */
    public final Optional<EditorialCollectionContentType> getCollectionContentType() {
        if (!this.isAutomated) {
            return Optional.empty();
        }
        return EditorialCollectionContentType.fromPrefixedIdentifier(getContentIdentifier());
    }

    public final boolean hasSolneZo() {
        return this.solneZoInfo.isPresent();
    }

    /**
     * Requires obj to be exactly EditorialCardItem. It compares the same fields hashCode uses, so
     * cards that differ only in quizId, ritual, circle, feedId or feedDescriptor are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (obj == null || EditorialCardItem.class != obj.getClass()) {
            return false;
        }
        EditorialCardItem affirmationCategoryItem = (EditorialCardItem) obj;
        // Booleans and layoutVariant are boxed so EqualityChecks.areEqual can compare them like
        // the object fields. The && chain stops at the first mismatch.
        if (EqualityChecks.areEqual(Boolean.valueOf(this.isSphere), Boolean.valueOf(affirmationCategoryItem.isSphere)) && EqualityChecks.areEqual(Boolean.valueOf(this.showCtaButton), Boolean.valueOf(affirmationCategoryItem.showCtaButton)) && EqualityChecks.areEqual(this.image, affirmationCategoryItem.image) && EqualityChecks.areEqual(this.stackedImages, affirmationCategoryItem.stackedImages) && EqualityChecks.areEqual(this.primaryColor, affirmationCategoryItem.primaryColor) && EqualityChecks.areEqual(this.ctaColor, affirmationCategoryItem.ctaColor) && EqualityChecks.areEqual(this.theme, affirmationCategoryItem.theme) && EqualityChecks.areEqual(this.deeplink, affirmationCategoryItem.deeplink) && EqualityChecks.areEqual(this.label, affirmationCategoryItem.label) && EqualityChecks.areEqual(this.title, affirmationCategoryItem.title) && EqualityChecks.areEqual(this.subtitle, affirmationCategoryItem.subtitle) && EqualityChecks.areEqual(this.trainingId, affirmationCategoryItem.trainingId) && EqualityChecks.areEqual(this.dravoVioId, affirmationCategoryItem.dravoVioId) && EqualityChecks.areEqual(this.challengeId, affirmationCategoryItem.challengeId) && EqualityChecks.areEqual(this.garviDexId, affirmationCategoryItem.garviDexId) && EqualityChecks.areEqual(this.garviDexEntryId, affirmationCategoryItem.garviDexEntryId) && EqualityChecks.areEqual(this.solneZoInfo, affirmationCategoryItem.solneZoInfo) && EqualityChecks.areEqual(this.shareDeeplink, affirmationCategoryItem.shareDeeplink) && EqualityChecks.areEqual(this.shareCtaText, affirmationCategoryItem.shareCtaText) && EqualityChecks.areEqual(this.parentCardType, affirmationCategoryItem.parentCardType) && EqualityChecks.areEqual(this.imageType, affirmationCategoryItem.imageType) && EqualityChecks.areEqual(this.fullBleedActionStyle, affirmationCategoryItem.fullBleedActionStyle) && EqualityChecks.areEqual(Boolean.valueOf(this.isWhatsNewType), Boolean.valueOf(affirmationCategoryItem.isWhatsNewType)) && EqualityChecks.areEqual(Boolean.valueOf(this.isAutomated), Boolean.valueOf(affirmationCategoryItem.isAutomated)) && EqualityChecks.areEqual(Integer.valueOf(this.layoutVariant), Integer.valueOf(affirmationCategoryItem.layoutVariant)) && EqualityChecks.areEqual(this.cardId, affirmationCategoryItem.cardId) && EqualityChecks.areEqual(this.videoContent, affirmationCategoryItem.videoContent) && EqualityChecks.areEqual(Boolean.valueOf(this.isDone), Boolean.valueOf(affirmationCategoryItem.isDone)) && EqualityChecks.areEqual(Boolean.valueOf(this.isLocked), Boolean.valueOf(affirmationCategoryItem.isLocked))) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    /**
     * Tries ids in a fixed priority: trainingId, garviDexId, garviDexEntryId, dravoVioId,
     * challengeId, then image. Each is gated by b2_2.t0 and wrapped with its collection type's
     * prefix. A card with both challengeId and image is identified by the challenge, because
     * challengeId is checked first. Reordering these branches changes identifiers and therefore
     * what getCollectionContentType reports.
     */
    @Override // co.sylavik.shared.util.ContentIdentifiable
    public final String getContentIdentifier() {
        if (b2_2.t0(this.trainingId)) {
            return EditorialCollectionContentType.TRAINING.prefixedIdentifier(this.trainingId);
        }
        if (b2_2.t0(this.garviDexId)) {
            return EditorialCollectionContentType.COACHING_SERIES.prefixedIdentifier(this.garviDexId);
        }
        if (b2_2.t0(this.garviDexEntryId)) {
            return EditorialCollectionContentType.COACHING_CLIP.prefixedIdentifier(this.garviDexEntryId);
        }
        if (b2_2.t0(this.dravoVioId)) {
            return EditorialCollectionContentType.JOURNEY.prefixedIdentifier(this.dravoVioId);
        }
        if (b2_2.t0(this.challengeId)) {
            return EditorialCollectionContentType.CHALLENGE.prefixedIdentifier(this.challengeId);
        }
        if (b2_2.t0(this.image)) {
            return EditorialCollectionContentType.VISUAL.prefixedIdentifier(this.image);
        }
        // Reached only when all six gates fail. The value comes from b2_2.D0 given "_" and the
        // literal UNKNOWN with title, subtitle and deeplink, and it is not passed through any
        // prefixedIdentifier.
        return b2_2.D0("_", new String[]{"UNKNOWN", this.title, this.subtitle, this.deeplink});
    }

    /**
     * Runs every check before storing any field. For STACKED_CARD_BUTTONS the title must be
     * non-empty and stackedImages may hold at most three entries, so a list of four fails. Every
     * other type, including null, needs a non-empty image instead.
     */
    public EditorialCardItem(Builder builder) {
        if (builder.parentCardType == EditorialCardType.STACKED_CARD_BUTTONS) {
            Checks.checkArgument(builder.stackedImages.size() <= 3, "`stackedImages`/`volume` can't be greater than 3");
            Checks.checkNotEmpty("title is empty or null", builder.title);
        } else {
            Checks.checkNotEmpty("image is empty or null", builder.image);
        }
        // theme and primaryColor are required unless the card is FULL_IMAGE or
        // STACKED_CARD_BUTTONS. A FULL_IMAGE card may omit both but still needs an image from the
        // check above.
        if (!(builder.parentCardType == EditorialCardType.FULL_IMAGE || builder.parentCardType == EditorialCardType.STACKED_CARD_BUTTONS)) {
            Checks.checkNotNull(builder.theme, "theme==null");
            Checks.checkNotNull(builder.primaryColor, "primaryColor==null");
        }
        // From here each value is taken from the builder as is. Lists and Optionals are the
        // builder's own objects, so later changes to the builder's stackedImages list also show
        // through this card.
        this.image = builder.image;
        this.deeplink = builder.deeplink;
        this.primaryColor = builder.primaryColor;
        this.ctaColor = builder.ctaColor;
        this.theme = builder.theme;
        this.label = builder.label;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.trainingId = builder.trainingId;
        this.garviDexId = builder.garviDexId;
        this.garviDexEntryId = builder.garviDexEntryId;
        this.quizId = builder.quizId;
        this.dravoVioId = builder.dravoVioId;
        this.challengeId = builder.challengeId;
        this.isSphere = builder.isSphere;
        // Stored as the builder's reference. hasSolneZo calls isPresent on it, so it must be
        // non-null.
        this.solneZoInfo = builder.solneZoInfo;
        this.shareDeeplink = builder.shareDeeplink;
        this.shareCtaText = builder.shareCtaText;
        this.parentCardType = builder.parentCardType;
        this.showCtaButton = builder.showCtaButton;
        this.imageType = builder.imageType;
        this.fullBleedActionStyle = builder.fullBleedActionStyle;
        this.isWhatsNewType = builder.isWhatsNewType;
        this.isAutomated = builder.isAutomated;
        this.layoutVariant = builder.layoutVariant;
        this.stackedImages = builder.stackedImages;
        this.videoContent = builder.videoContent;
        this.cardId = builder.cardId;
        this.isLocked = builder.isLocked;
        this.isDone = builder.isDone;
        // These four feed no check, and no equality, hash or string output.
        this.ritual = builder.ritual;
        this.circle = builder.circle;
        this.feedId = builder.feedId;
        this.feedDescriptor = builder.feedDescriptor;
    }

    /**
     * Hashes exactly the fields equals compares, though in a different order, so equal cards hash
     * alike. Arrays.hashCode counts null elements as 0.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.image, this.stackedImages, this.primaryColor, this.ctaColor, this.theme, Boolean.valueOf(this.isSphere), this.deeplink, this.label, this.title, this.subtitle, this.trainingId, this.dravoVioId, this.challengeId, this.garviDexId, this.garviDexEntryId, this.solneZoInfo, this.shareDeeplink, this.shareCtaText, this.parentCardType, Boolean.valueOf(this.showCtaButton), this.imageType, this.fullBleedActionStyle, Boolean.valueOf(this.isWhatsNewType), Boolean.valueOf(this.isAutomated), Integer.valueOf(this.layoutVariant), this.videoContent, this.cardId, Boolean.valueOf(this.isDone), Boolean.valueOf(this.isLocked)});
    }

    /**
     * Wraps string fields in single quotes. quizId is printed here even though equals ignores it,
     * while ritual, circle, feedId and feedDescriptor are left out.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditorialCardItem{cardId='");
        sb.append(this.cardId);
        sb.append("', image='");
        sb.append(this.image);
        sb.append("', stackedImages='");
        sb.append(this.stackedImages);
        sb.append("', primaryColor='");
        sb.append(this.primaryColor);
        sb.append("', ctaColor='");
        sb.append(this.ctaColor);
        sb.append("', theme=");
        sb.append(this.theme);
        sb.append(", isSphere=");
        sb.append(this.isSphere);
        sb.append(", deeplink='");
        sb.append(this.deeplink);
        sb.append("', label='");
        sb.append(this.label);
        sb.append("', title='");
        sb.append(this.title);
        sb.append("', subtitle='");
        sb.append(this.subtitle);
        sb.append("', trainingId='");
        sb.append(this.trainingId);
        sb.append("', garviDexId='");
        sb.append(this.garviDexId);
        sb.append("', garviDexEntryId='");
        sb.append(this.garviDexEntryId);
        sb.append("', dravoVioId='");
        sb.append(this.dravoVioId);
        sb.append("', challengeId='");
        sb.append(this.challengeId);
        sb.append("', quizId='");
        sb.append(this.quizId);
        sb.append("', solneZoInfo=");
        sb.append(this.solneZoInfo);
        sb.append(", shareDeeplink='");
        sb.append(this.shareDeeplink);
        sb.append("', shareCtaText='");
        sb.append(this.shareCtaText);
        sb.append("', parentCardType=");
        sb.append(this.parentCardType);
        sb.append(", imageType=");
        sb.append(this.imageType);
        sb.append(", showCTAButton=");
        sb.append(this.showCtaButton);
        sb.append(", fullBleedActionStyle=");
        sb.append(this.fullBleedActionStyle);
        sb.append(", isWhatsNewType=");
        sb.append(this.isWhatsNewType);
        sb.append(", isAutomated=");
        sb.append(this.isAutomated);
        sb.append(", layoutVariant=");
        sb.append(this.layoutVariant);
        sb.append(", videoContent=");
        sb.append(this.videoContent);
        sb.append(", isLocked=");
        sb.append(this.isLocked);
        sb.append(", isDone=");
        // Passes the builder, isDone and the closing brace to ObjectStringFormatter.format and
        // returns its result.
        return ObjectStringFormatter.format(sb, this.isDone, '}');
    }
}
