/*
 * Immutable holder for one Dravovio entry: its ritual, name, alarms, labelled entries and ringtone
 * tags, plus flags for lock, visibility and completion and a sort order.
 */
package app.skill2;

import app.state.LabelledEntry;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.RingtoneTable;
import java.util.ArrayList;
import java.util.List;

public final class DravoVioData {
    public final Ritual dravoVio;
    public final String name;
    public final List<Alarm> items;
    public final List<LabelledEntry> entries;
    public final List<RingtoneTable> tags;
    public final boolean locked;
    public final boolean visible;
    public final int sortOrder;
    public final boolean completed;

    /**
     * items and entries arrive as raw Lists and are stored unchecked. tags must be an ArrayList
     * even though the field is typed as List. None of the lists is copied.
     */
    public DravoVioData(Ritual dravoVio, String name, List items, List entries, ArrayList tags, boolean locked, boolean visible, int sortOrder, boolean completed) {
        this.dravoVio = dravoVio;
        this.name = name;
        this.items = items;
        this.entries = entries;
        this.tags = tags;
        this.locked = locked;
        this.visible = visible;
        this.sortOrder = sortOrder;
        this.completed = completed;
    }
}
