// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: the items in spanCount
// columns (vertical) or rows (horizontal), each item going to the shortest one; full-span items
// take the whole width.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private int spanCount;
    private int orientation;
    private int[][] frames = new int[0][];

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = Math.max(1, spanCount);
        this.orientation = orientation;
    }

    public StaggeredGridLayoutManager(int spanCount) {
        this(spanCount, VERTICAL);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        requestLayout();
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Ignores its argument in this stub, unlike the library, which stores the gap strategy, throws
     * for an unknown value and requests a new layout when the strategy changes.
     */
    public void setGapStrategy(int gapStrategy) {
    }

    public void invalidateSpanAssignments() {
        requestLayout();
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        boolean fullSpan;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                fullSpan = ((LayoutParams) source).fullSpan;
            }
        }

        public void setFullSpan(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return fullSpan;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return orientation == VERTICAL
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        boolean vertical = orientation == VERTICAL;
        int crossSize = vertical ? availableWidth : availableHeight;
        int spanSize = crossSize / spanCount;
        int[] ends = new int[spanCount];
        frames = new int[rv.holders.size()][];
        for (int i = 0; i < rv.holders.size(); i++) {
            View c = rv.holders.get(i).itemView;
            if (c.getVisibility() == View.GONE) {
                continue;
            }
            boolean full = c.getLayoutParams() instanceof LayoutParams && ((LayoutParams) c.getLayoutParams()).fullSpan;
            int size = full ? crossSize : spanSize;
            if (vertical) {
                measureChild(rv, c, size, availableHeight, true);
            } else {
                measureChild(rv, c, availableWidth, size, false);
            }
            int[] e = extras(rv, c);
            int mainExtent = vertical ? c.getMeasuredHeight() + e[1] + e[3] : c.getMeasuredWidth() + e[0] + e[2];
            int span;
            int start;
            if (full) {
                span = 0;
                start = Arrays.stream(ends).max().getAsInt();
                Arrays.fill(ends, start + mainExtent);
            } else {
                span = 0;
                for (int s = 1; s < spanCount; s++) {
                    if (ends[s] < ends[span]) {
                        span = s;
                    }
                }
                start = ends[span];
                ends[span] += mainExtent;
            }
            int crossStart = span * spanSize;
            frames[i] = vertical
                    ? new int[]{crossStart + e[0], start + e[1]}
                    : new int[]{start + e[0], crossStart + e[1]};
        }
        int main = Arrays.stream(ends).max().orElse(0);
        return vertical ? new int[]{crossSize, main} : new int[]{main, crossSize};
    }

    @Override
    void layoutContent(RecyclerView rv, int originX, int originY) {
        for (int i = 0; i < rv.holders.size() && i < frames.length; i++) {
            View c = rv.holders.get(i).itemView;
            int[] f = frames[i];
            if (f == null || c.getVisibility() == View.GONE) {
                continue;
            }
            c.layout(originX + f[0], originY + f[1], originX + f[0] + c.getMeasuredWidth(), originY + f[1] + c.getMeasuredHeight());
        }
    }
}
