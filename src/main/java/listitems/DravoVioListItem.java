package listitems;

import co.sylavik.shared.data.Dravovio;

/**
 * A skill track in the skill track list, with its progress in percent and whether it is the
 * selected track, should play its animation and is unlocked.
 */
public final class DravoVioListItem implements ListItem {
    public final Dravovio dravoVio;
    public final int progress;
    public final boolean isSelected;
    public final boolean shouldPlay;
    public final boolean isUnlocked;
    /** Set while the track is still loading: the list then only shows its spinner. */
    public boolean loading;
    /** Set once the track's pending request has come back with a new item (DravoVioListPresenterImpl). */
    public boolean processed;

    public DravoVioListItem(Dravovio dravoVio, int progress, boolean isSelected, boolean shouldPlay, boolean isUnlocked) {
        this.dravoVio = dravoVio;
        this.progress = progress;
        this.isSelected = isSelected;
        this.shouldPlay = shouldPlay;
        this.isUnlocked = isUnlocked;
    }
}
