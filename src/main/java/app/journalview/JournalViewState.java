package app.journalview;

import com.google.common.collect.j0_2;

/**
 * One entry as the journal tab shows it: its id and type, the label (entry type name and time),
 * subtitle, icon, link and tags.
 */
public final class JournalViewState {
    public final String id;
    public final String type;
    public final String label;
    public final String subtitle;
    public final String icon;
    public final String deeplink;
    public final j0_2<TagViewState> tags;

    public JournalViewState(String id, String type, String label, String subtitle, String icon, String deeplink,
                            j0_2<TagViewState> tags) {
        this.id = id;
        this.type = type;
        this.label = label;
        this.subtitle = subtitle;
        this.icon = icon;
        this.deeplink = deeplink;
        this.tags = tags;
    }
}
