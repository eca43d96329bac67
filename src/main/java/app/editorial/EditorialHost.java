package app.editorial;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.EditorialCardAdapter;

/**
 * The screen part that hosts an editorial card list. The collection headers' click handlers
 * (InAppMessageClickListener, InAppMessageCircularClickListener, ViewClickDispatcher) cast the
 * adapter's collection listener to it: they track the stack, then open it by its subtitle, which
 * scrolls the list to that section's title row.
 */
public class EditorialHost {
    /** The row shown when a stack has no section title in the list (OperationFilter 2 reads it). */
    public static final int DEFAULT_POSITION = 0;

    public final EditorialAnalytics tracker;
    public final RecyclerView list;
    public final EditorialCardAdapter adapter;

    public EditorialHost(EditorialAnalytics tracker, RecyclerView list, EditorialCardAdapter adapter) {
        this.tracker = tracker;
        this.list = list;
        this.adapter = adapter;
    }

    public void openStack(String subtitle) {
        int position = adapter.findSectionTitlePosition(subtitle);
        list.scrollToPosition(position < 0 ? DEFAULT_POSITION : position);
    }
}
