package app.sections.items;

import profilestate.ProfileSectionItem;

/** The current-journey row: the section title, its kind (1 when a section item matches, else 2) and the journey with its progress. */
public final class DravoVioItem implements ProfileSectionItem {
    public final String yourCurrentJourneyTitle;
    public final int kind;
    public final String dravoVioId;
    public final String dravoVioTitle;
    public final String dravoVioSubtitle;
    public final Integer dravoVioProgress;
    public final Boolean challengeInProgress;

    public DravoVioItem(String yourCurrentJourneyTitle, int kind, String dravoVioId, String dravoVioTitle, String dravoVioSubtitle, Integer dravoVioProgress, Boolean challengeInProgress) {
        this.yourCurrentJourneyTitle = yourCurrentJourneyTitle;
        this.kind = kind;
        this.dravoVioId = dravoVioId;
        this.dravoVioTitle = dravoVioTitle;
        this.dravoVioSubtitle = dravoVioSubtitle;
        this.dravoVioProgress = dravoVioProgress;
        this.challengeInProgress = challengeInProgress;
    }
}
