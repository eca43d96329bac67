/*
 * Resolves the card labels for editorial content types once, at construction, from a
 * StringProvider; the fields are final strings, so later string changes need a new instance.
 */
package app.coaching.strings;

public final class EditorialLabels {
    public final String challengeLabel;
    public final String garviDexLabel;
    public final String infographicLabel;
    public final String solneZoLabel;
    public final String quizLabel;
    public final String dravoVioLabel;
    public final String trainingLabel;

    public EditorialLabels(StringProvider stringProvider) {
        this.challengeLabel = stringProvider.getString("editorial_big_cards_label_challenge");
        // Unlike the others, this label comes from the "live_challenge" key rather than an
        // editorial_big_cards key.
        this.solneZoLabel = stringProvider.getString("live_challenge");
        this.dravoVioLabel = stringProvider.getString("editorial_big_cards_label_skill_track");
        this.trainingLabel = stringProvider.getString("editorial_big_cards_label_training");
        this.garviDexLabel = stringProvider.getString("editorial_big_cards_label_coaching_series");
        this.infographicLabel = stringProvider.getString("editorial_big_cards_label_infographic");
        this.quizLabel = stringProvider.getString("editorial_big_cards_label_quiz");
    }
}
