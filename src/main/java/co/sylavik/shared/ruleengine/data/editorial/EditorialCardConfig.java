/*
 * Describes one editorial card: display text and images, ids of linked content, optional automated
 * content configs, lock and done conditions, and a volume. Each copySetting method builds a new
 * card through the full constructor, replacing one value and passing the rest through the getters.
 * The copy therefore shares lists and nested configs with the original. validate normalizes
 * primaryColor in place and checks it, then validates the nested whatsNew and pick configs.
 * getContentIdentifier is derived from toString.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;
import co.sylavik.shared.util.ContentIdentifiable;

import java.util.List;

import validation.Preconditions;

/**
 * Represents an Editorial card to show in app.
 */
public class EditorialCardConfig implements Validatable, ContentIdentifiable {

    /**
     * toString leaves out cardId, so the content identifier does not depend on it.
     */
    private String cardId;
    private String image;
    private List<String> stackedImages;
    private String label;
    private String title;
    private String subtitle;
    private String deeplink;
    private String primaryColor;
    private EditorialThemeType theme;
    private String trainingId;
    private String dravovioId;
    private String challengeId;
    private String feedId;
    private String garviDexId;
    private String garviDexEntryId;
    private String quizId;
    private EditorialWhatsNewConfig whatsNewConfig;
    private EditorialPickContentConfig pickContent;
    private EditorialCollectionContentType contentType;
    private String lockedCondition;
    private String doneCondition;
    /**
     * Being a primitive, it is 0 unless the full constructor sets it.
     */
    private int volume;

    /**
     * Leaves every reference field null and volume at 0.
     */
    public EditorialCardConfig() {
    }

    public static boolean isInfographic(String deeplink) {
        // A literal prefix match: the deeplink must still contain the "{{APPLICATION_ID}}" token
        // as written, so a link where the token was already replaced with a real value does not
        // match. The b2_2.t0 check comes first, which keeps a null deeplink away from startsWith.
        return b2_2.t0(deeplink) && deeplink.startsWith("{{APPLICATION_ID}}://webview");
    }

    /**
     * Copy with only challengeId replaced; stackedImages and the nested configs are the same
     * objects as in this card.
     */
    public EditorialCardConfig copySettingChallengeId(String challengeId) {
        return new EditorialCardConfig(getCardId(), getImage(), getStackedImages(), getPrimaryColor(), getTheme(),
                getLabel(), getTitle(), getSubtitle(), getDeeplink(), getTrainingId(), getDravoVioId(),
                challengeId, getFeedId(), getGarviDexId(), getGarviDexEntryId(), getQuizId(), getWhatsNewConfig(),
                getPickContent(), getContentType(), getLockedCondition(), getDoneCondition(), getVolume());
    }

    /**
     * Copy with only garviDexEntryId replaced; all other values come from the getters.
     */
    public EditorialCardConfig copySettingGarviDexEntryId(String seriesEntryId) {
        return new EditorialCardConfig(getCardId(), getImage(), getStackedImages(), getPrimaryColor(), getTheme(),
                getLabel(), getTitle(), getSubtitle(), getDeeplink(), getTrainingId(), getDravoVioId(),
                getChallengeId(), getFeedId(), getGarviDexId(), seriesEntryId, getQuizId(), getWhatsNewConfig(),
                getPickContent(), getContentType(), getLockedCondition(), getDoneCondition(), getVolume());
    }

    /**
     * Copy with only garviDexId replaced; all other values come from the getters.
     */
    public EditorialCardConfig copySettingGarviDexId(String seriesId) {
        return new EditorialCardConfig(getCardId(), getImage(), getStackedImages(), getPrimaryColor(), getTheme(),
                getLabel(), getTitle(), getSubtitle(), getDeeplink(), getTrainingId(), getDravoVioId(),
                getChallengeId(), getFeedId(), seriesId, getGarviDexEntryId(), getQuizId(), getWhatsNewConfig(),
                getPickContent(), getContentType(), getLockedCondition(), getDoneCondition(), getVolume());
    }

    /**
     * Copy with only dravovioId replaced; all other values come from the getters.
     */
    public EditorialCardConfig copySettingDravoVioId(String dravovioId) {
        return new EditorialCardConfig(getCardId(), getImage(), getStackedImages(), getPrimaryColor(), getTheme(),
                getLabel(), getTitle(), getSubtitle(), getDeeplink(), getTrainingId(), dravovioId, getChallengeId(), getFeedId(),
                getGarviDexId(), getGarviDexEntryId(), getQuizId(), getWhatsNewConfig(), getPickContent(),
                getContentType(), getLockedCondition(), getDoneCondition(), getVolume());
    }

    /**
     * Copy with only trainingId replaced; all other values come from the getters.
     */
    public EditorialCardConfig copySettingTrainingId(String trainingId) {
        return new EditorialCardConfig(getCardId(), getImage(), getStackedImages(), getPrimaryColor(), getTheme(),
                getLabel(), getTitle(), getSubtitle(), getDeeplink(), trainingId, getDravoVioId(), getChallengeId(),
                getFeedId(), getGarviDexId(), getGarviDexEntryId(), getQuizId(), getWhatsNewConfig(),
                getPickContent(), getContentType(), getLockedCondition(), getDoneCondition(), getVolume());
    }

    /**
     * The visual URL goes into the image field, so the copy shows that URL as its image.
     */
    public EditorialCardConfig copySettingVisualUrl(String visualUrl) {
        return new EditorialCardConfig(getCardId(), visualUrl, getStackedImages(), getPrimaryColor(), getTheme(),
                getLabel(), getTitle(), getSubtitle(), getDeeplink(), getTrainingId(), getDravoVioId(), getChallengeId(),
                getFeedId(), getGarviDexId(), getGarviDexEntryId(), getQuizId(), getWhatsNewConfig(),
                getPickContent(), getContentType(), getLockedCondition(), getDoneCondition(), getVolume());
    }

    public String getCardId() {
        return cardId;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getGarviDexEntryId() {
        return garviDexEntryId;
    }

    public String getGarviDexId() {
        return garviDexId;
    }

    @Override
    public String getContentIdentifier() {
        return b2_2.T0(toString());
    }

    public EditorialCollectionContentType getContentType() {
        return contentType;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDoneCondition() {
        return doneCondition;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getLockedCondition() {
        return lockedCondition;
    }

    public EditorialPickContentConfig getPickContent() {
        return pickContent;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getDravoVioId() {
        return dravovioId;
    }

    public List<String> getStackedImages() {
        return stackedImages;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public EditorialThemeType getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public int getVolume() {
        return volume;
    }

    public EditorialWhatsNewConfig getWhatsNewConfig() {
        return whatsNewConfig;
    }

    /**
     * && binds tighter than ||, so a non-null whatsNewConfig is enough by itself, while
     * pickContent also needs a content type. The collection-level isAutomatedCollection
     * additionally requires getAllContentTypes to be non-null for whatsNew.
     */
    public boolean isAutomatedCard() {
        return pickContent != null && pickContent.getContentType() != null || whatsNewConfig != null;
    }

    public void setStackedImagesIfEmpty(List<String> imageUrls) {
        // Only a null or empty list is replaced, so a non-empty list is kept. Calling this with
        // null on a card that has no images leaves the field null.
        if (this.stackedImages == null || this.stackedImages.isEmpty()) {
            this.stackedImages = imageUrls;
        }
    }

    @Override
    public String toString() {
        // cardId is not printed, which keeps it out of getContentIdentifier.
        return "EditorialCardConfig{" +
                "image='" + image + "'" + "stackedImage='" + stackedImages + "'" +
                ", label='" + label + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", primaryColor='" + primaryColor + '\'' +
                ", theme=" + theme +
                ", trainingId='" + trainingId + '\'' +
                ", dravovioId='" + dravovioId + '\'' +
                ", challengeId='" + challengeId + '\'' +
                ", feedId='" + feedId + '\'' +
                ", garviDexId='" + garviDexId + '\'' +
                ", garviDexEntryId='" + garviDexEntryId + '\'' +
                ", quizId='" + quizId + '\'' +
                ", whatsNewConfig=" + whatsNewConfig +
                ", pickContentConfig=" + pickContent +
                ", contentType=" + contentType +
                ", lockedCondition=" + lockedCondition +
                ", doneCondition=" + doneCondition +
                ", volume=" + volume +
                '}';
    }

    @Override
    public void validate() {
        // b2_2.Z0's result is stored back into primaryColor before checkColor runs, so validating
        // a card changes it. This also happens through isValidCard and getCards in the collection.
        Preconditions.checkColor("primaryColor", primaryColor = b2_2.Z0(primaryColor));

        if (whatsNewConfig != null) {
            whatsNewConfig.validate();
            // A whatsNew card is rejected unless its config has a contentType, even when the
            // config's own validate passes.
            Preconditions.checkNotNull(whatsNewConfig.getContentType(), "Missing `contentType` for whatsNew card");
        }

        if (pickContent != null) {
            pickContent.validate();
        }
    }

    /**
     * Parameters run cardId, image, stackedImages, primaryColor, theme, label, which differs from
     * the field order. Every copySetting call depends on this exact positional order.
     */
    public EditorialCardConfig(String cardId, String image, List<String> stackedImages, String primaryColor, EditorialThemeType theme, String label,
                               String title, String subtitle, String deeplink, String trainingId, String dravovioId,
                               String challengeId, String feedId, String garviDexId, String garviDexEntryId,
                               String quizId, EditorialWhatsNewConfig whatsNewConfig, EditorialPickContentConfig pickContentConfig,
                               EditorialCollectionContentType contentType, String lockedCondition, String doneCondition, int volume) {
        this.cardId = cardId;
        this.image = image;
        this.stackedImages = stackedImages;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.deeplink = deeplink;
        this.primaryColor = primaryColor;
        this.theme = theme;
        this.trainingId = trainingId;
        this.dravovioId = dravovioId;
        this.challengeId = challengeId;
        this.feedId = feedId;
        this.whatsNewConfig = whatsNewConfig;
        this.garviDexId = garviDexId;
        this.garviDexEntryId = garviDexEntryId;
        this.quizId = quizId;
        this.pickContent = pickContentConfig;
        this.contentType = contentType;
        this.lockedCondition = lockedCondition;
        this.doneCondition = doneCondition;
        this.volume = volume;
    }

    /**
     * Applies the static check to this card's own deeplink.
     */
    public boolean isInfographic() {
        return isInfographic(deeplink);
    }
}
