package co.sylavik.shared.ruleengine.data.editorial;

/**
 * An editorial Today section's settings, read from remote config under "config_" and the section's
 * content config key: inherited id and collections, the display flags of inferred and big
 * challenge cards, and the full-bleed action style. Labels in inferred cards default to shown and
 * the action style to INSIDE, as in the other editorial configs.
 */
public class EditorialTodayConfig extends EditorialCollectionsConfig {
    private boolean showSubtitlesInInferredCards;
    private boolean showButtonInBigChallengeCards;
    private boolean showLabelsInInferredCards = true;
    private EditorialFullBleedActionStyle fullBleedActionStyle = EditorialFullBleedActionStyle.INSIDE;

    public EditorialTodayConfig() {
    }

    public boolean shouldShowSubtitlesInInferredCards() {
        return showSubtitlesInInferredCards;
    }

    public boolean shouldShowButtonInBigChallengeCards() {
        return showButtonInBigChallengeCards;
    }

    public boolean shouldShowLabelsInInferredCards() {
        return showLabelsInInferredCards;
    }

    public EditorialFullBleedActionStyle getFullBleedActionStyle() {
        return fullBleedActionStyle;
    }
}
