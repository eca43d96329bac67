// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the items one after another,
// vertically (the default) or horizontally, optionally from the end.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * Lays out every row in one pass from the list's scrolled origin, with no anchor or recycling, and
 * the find methods scan all rows by their current bounds.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    private boolean reverseLayout;
    private boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Neither here nor in setOrientation is the value checked, while the library throws
        // IllegalArgumentException for anything but HORIZONTAL or VERTICAL.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        requestLayout();
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return orientation == VERTICAL
                ? new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    int[] measureContent(RecyclerView rv, int availableWidth, int availableHeight) {
        int main = 0;
        int cross = 0;
        boolean vertical = orientation == VERTICAL;
        for (RecyclerView.ViewHolder h : rv.holders) {
            View c = h.itemView;
            if (c.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(rv, c, availableWidth, availableHeight, vertical);
            int[] e = extras(rv, c);
            if (vertical) {
                main += c.getMeasuredHeight() + e[1] + e[3];
                cross = Math.max(cross, c.getMeasuredWidth() + e[0] + e[2]);
            } else {
                main += c.getMeasuredWidth() + e[0] + e[2];
                cross = Math.max(cross, c.getMeasuredHeight() + e[1] + e[3]);
            }
        }
        return vertical ? new int[]{cross, main} : new int[]{main, cross};
    }

    @Override
    void layoutContent(RecyclerView rv, int originX, int originY) {
        boolean vertical = orientation == VERTICAL;
        int pos = 0;
        int n = rv.holders.size();
        // Stacking from the end applies only to vertical lists here, while the library honours it
        // horizontally too.
        if (stackFromEnd && vertical) {
            int visible = rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
            pos = Math.max(0, visible - rv.contentHeight);
        }
        for (int k = 0; k < n; k++) {
            // Reverse layout only reverses the order from the top, so a short list sits at the
            // top, while the library anchors item 0 at the bottom edge.
            RecyclerView.ViewHolder h = rv.holders.get(reverseLayout ? n - 1 - k : k);
            View c = h.itemView;
            if (c.getVisibility() == View.GONE) {
                continue;
            }
            int[] e = extras(rv, c);
            int w = c.getMeasuredWidth();
            int hgt = c.getMeasuredHeight();
            if (vertical) {
                int top = originY + pos + e[1];
                c.layout(originX + e[0], top, originX + e[0] + w, top + hgt);
                pos += hgt + e[1] + e[3];
            } else {
                int left = originX + pos + e[0];
                c.layout(left, originY + e[1], left + w, originY + e[1] + hgt);
                pos += w + e[0] + e[2];
            }
        }
    }

    private boolean visible(View c, boolean completely) {
        RecyclerView rv = recyclerView;
        if (rv == null || c.getVisibility() == View.GONE) {
            return false;
        }
        if (orientation == VERTICAL) {
            int top = rv.getPaddingTop();
            int bottom = rv.getHeight() - rv.getPaddingBottom();
            return completely ? c.getTop() >= top && c.getBottom() <= bottom : c.getBottom() > top && c.getTop() < bottom;
        }
        int left = rv.getPaddingLeft();
        int right = rv.getWidth() - rv.getPaddingRight();
        return completely ? c.getLeft() >= left && c.getRight() <= right : c.getRight() > left && c.getLeft() < right;
    }

    private int find(boolean first, boolean completely) {
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        int n = rv.holders.size();
        for (int k = 0; k < n; k++) {
            int i = first ? k : n - 1 - k;
            if (visible(rv.holders.get(i).itemView, completely)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return find(true, false);
    }

    /** findFirstVisibleItemPosition under its shrunk name. */
    public int N0() {
        return findFirstVisibleItemPosition();
    }

    public int findLastVisibleItemPosition() {
        return find(false, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return find(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return find(false, true);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        RecyclerView rv = recyclerView;
        View v = findViewByPosition(position);
        if (rv == null || v == null) {
            return;
        }
        if (orientation == VERTICAL) {
            rv.scrollBy(0, v.getTop() - rv.getPaddingTop() - offset);
        } else {
            rv.scrollBy(v.getLeft() - rv.getPaddingLeft() - offset, 0);
        }
    }
}
