package tracklist;

import listitems.DravoVioListItem;

/**
 * A skill track row: the track item, whether the list shows upcoming tracks, and whether the row is
 * marked in progress (its reveal layout shown).
 */
public final class DravoVioRow implements JourneyAdapter.Item {
    public final DravoVioListItem item;
    public final boolean upcoming;
    public final boolean inProgress;
    public final String dravoVioId;

    public DravoVioRow(DravoVioListItem item, boolean upcoming, boolean inProgress) {
        this.item = item;
        this.upcoming = upcoming;
        this.inProgress = inProgress;
        this.dravoVioId = item.dravoVio.getUid();
    }
}
