/*
 * Holds the display settings of an editorial modal on top of the id and card collections kept by
 * EditorialCollectionsConfig. An instance is either built empty, keeping the field defaults, or
 * built through the full constructor, which checks id, collections and version for null before
 * storing every argument. validate runs the parent checks and then requires version. equals and
 * hashCode combine the parent's result with every field declared here.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import validation.Preconditions;

import java.util.Objects;

public class EditorialModalConfig extends EditorialCollectionsConfig {
    private String version;
    private boolean showSubtitlesInInferredCards;
    private boolean showButtonInBigChallengeCards;
    /**
     * Defaults to true, unlike the other two card flags, so an instance made with the no-argument
     * constructor shows labels in inferred cards.
     */
    private boolean showLabelsInInferredCards = true;
    private String modalTitle;
    private String accentColor;
    /**
     * INSIDE is kept only by the no-argument constructor; the full constructor stores whatever it
     * is given, so a null argument replaces this default with null.
     */
    private EditorialFullBleedActionStyle fullBleedActionStyle = EditorialFullBleedActionStyle.INSIDE;

	public EditorialModalConfig() {
	}

	/**
	 * Only id, collections and version are checked; modalTitle, accentColor and
	 * fullBleedActionStyle are stored as given and may be null.
	 */
	public EditorialModalConfig(String id, EditorialCardCollectionConfig[] collections, String version, boolean showSubtitlesInInferredCards, boolean showButtonInBigChallengeCards, boolean showLabelsInInferredCards, String modalTitle, String accentColor, EditorialFullBleedActionStyle fullBleedActionStyle) {
        Preconditions.checkNotNull(id, "id==null");
        Preconditions.checkNotNull(collections, "collections==null");
        Preconditions.checkNotNull(version, "version==null");
        this.id = id;
        this.version = version;
        this.showSubtitlesInInferredCards = showSubtitlesInInferredCards;
        this.showButtonInBigChallengeCards = showButtonInBigChallengeCards;
        this.showLabelsInInferredCards = showLabelsInInferredCards;
		this.collections = collections;
		this.fullBleedActionStyle = fullBleedActionStyle;
		this.accentColor = accentColor;
		this.modalTitle = modalTitle;
    }

    public EditorialFullBleedActionStyle getFullBleedActionStyle() {
        return fullBleedActionStyle;
    }

    public String getModalTitle() {
        return modalTitle;
    }

    public String getVersion() {
        return version;
    }

    public boolean shouldShowButtonInBigChallengeCards() {
        return showButtonInBigChallengeCards;
    }

    public boolean shouldShowLabelsInInferredCards() {
        return showLabelsInInferredCards;
    }

    public boolean shouldShowSubtitlesInInferredCards() {
        return showSubtitlesInInferredCards;
    }

    public String getAccentColor() {
		return accentColor;
	}

	@Override
	public void validate() throws RuntimeException {
		// version is checked here as well because an instance made with the no-argument
		// constructor starts with a null version and never passes through the constructor's
		// checks.
		super.validate();
        Objects.requireNonNull(version);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// The parent's equals runs first, so two modals whose inherited fields differ are unequal
		// even when every field below matches.
		if (!super.equals(o)) return false;
		EditorialModalConfig that = (EditorialModalConfig) o;
		return showSubtitlesInInferredCards == that.showSubtitlesInInferredCards
				&& showButtonInBigChallengeCards == that.showButtonInBigChallengeCards
				&& showLabelsInInferredCards == that.showLabelsInInferredCards
				&& Objects.equals(version, that.version)
				&& Objects.equals(modalTitle, that.modalTitle)
				&& Objects.equals(accentColor, that.accentColor)
				&& fullBleedActionStyle == that.fullBleedActionStyle;
	}

	@Override
	public int hashCode() {
		// The parent's hash goes in as the first value, so objects that equals accepts, which must
		// also match at the parent level, keep equal hashes.
		return Objects.hash(super.hashCode(), version, showSubtitlesInInferredCards, showButtonInBigChallengeCards,
				showLabelsInInferredCards, modalTitle, accentColor, fullBleedActionStyle);
	}

}
