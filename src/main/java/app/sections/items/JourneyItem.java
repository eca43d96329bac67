package app.sections.items;

import profilestate.ProfileSectionItem;

/** The journeys row with the average progress of the journeys counted in total progress. */
public final class JourneyItem implements ProfileSectionItem {
    public final String title;
    public final String subtitle;
    public final Integer totalDravoVioProgress;

    public JourneyItem(String title, String subtitle, Integer totalDravoVioProgress) {
        this.title = title;
        this.subtitle = subtitle;
        this.totalDravoVioProgress = totalDravoVioProgress;
    }
}
