// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller: scrolls so that the target item
// lines up with the start or end of the list (or just comes into view).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * Once started, the list moves in one step, and nothing happens for a position out of range; the
 * library scrolls over time and finds the target as it comes into view.
 */
public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    public LinearSmoothScroller(Context context) {
    }

    /** getVerticalSnapPreference under its shrunk name, which the app overrides. */
    public int l() {
        return SNAP_TO_ANY;
    }

    protected int getVerticalSnapPreference() {
        return l();
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    @Override
    void start(RecyclerView rv) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(getTargetPosition());
        if (h == null) {
            return;
        }
        View v = h.itemView;
        boolean vertical = rv.getLayoutManager() == null || rv.getLayoutManager().canScrollVertically();
        int pref = vertical ? getVerticalSnapPreference() : getHorizontalSnapPreference();
        int viewStart = vertical ? v.getTop() : v.getLeft();
        int viewEnd = vertical ? v.getBottom() : v.getRight();
        int boxStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int boxEnd = vertical ? rv.getHeight() - rv.getPaddingBottom() : rv.getWidth() - rv.getPaddingRight();
        int delta;
        if (pref == SNAP_TO_START) {
            delta = viewStart - boxStart;
        } else if (pref == SNAP_TO_END) {
            delta = viewEnd - boxEnd;
        } else if (viewStart < boxStart) {
            delta = viewStart - boxStart;
        } else if (viewEnd > boxEnd) {
            delta = viewEnd - boxEnd;
        } else {
            delta = 0;
        }
        if (vertical) {
            rv.smoothScrollBy(0, delta);
        } else {
            rv.smoothScrollBy(delta, 0);
        }
    }
}
