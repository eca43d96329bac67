package co.sylavik.app.ui.views;

import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.R;
import app.ui.shared.ViewUtils;

/**
 * This ViewGroup shows its adapters data on a Grid-Like view.
 * <p/>
 * To load data:
 * {@link #setAdapter(ListAdapter)}
 * and {@link #setOnItemClickListener(OnItemClickListener)} for callbacks on item click.
 * <p/>
 * To get notified when the layout is complete use {@link #setAfterLayoutListner(AfterLayoutListener)}
 */
public final class AdapterGridLayout extends ViewGroup {
    /**
     * Any change or invalidation of the adapter's data rebuilds every child view from scratch.
     */
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public final void onChanged() {
            refreshChildren();
        }

        @Override
        public final void onInvalidated() {
            refreshChildren();
        }
    };
    public AfterLayoutListener afterLayoutListener;
    public int adapterOffset;
    public int columnCount;
    public int columnHeight;
    public int columnWidth;
    public int horizontalSpacing;
    /**
     * -1 means onMeasure has not run yet, so refreshChildren cannot know how many cells fit and
     * defers itself.
     */
    public int maxChildCount = -1;
    public int numRows;
    public int verticalSpacing;


    public OnItemClickListener onItemClickListener;
    public ListAdapter adapter;

    /**
     * flag to indicate if all items in this layout are enabled
     */
    public boolean allItemsEnabled;

    public AdapterGridLayout(final FragmentActivity context) {
        super(context, null, 0);
        if (!isInEditMode()) {

            final TypedArray a = getContext().getTheme().obtainStyledAttributes(null, R.styleable.CustomGridLayout, 0, 0);

            try {
                columnWidth = a.getDimensionPixelSize(1, -1);
                columnHeight = a.getDimensionPixelSize(0, -1);
                verticalSpacing = a.getDimensionPixelSize(4, -1);
                horizontalSpacing = a.getDimensionPixelSize(2, -1);
                numRows = a.getInt(3, -1); // unlimited
            } finally {
                a.recycle();
            }

            ViewUtils.runAfterLayout(this, new OnboardingFragmentListener(this));

        }
    }

    private int getAdapterChildCount() {
        // Clamped at zero, so an offset past the end of the adapter, or no adapter, yields no
        // children instead of a negative count.
        return Math.max(0, adapter != null ? adapter.getCount() - adapterOffset : 0);
    }

    /**
     * Every column but the last needs its width plus one spacing; the last needs only its width.
     * Example: width 100, spacing 10, available 320 gives 320 / 110 = 2 with remainder 100, which
     * fits a third column (3*100 + 2*10 = 320).
     */
    public final int computeColumnCount(final int availableWidth) {
        final int firstColLeft = columnWidth + horizontalSpacing;

        // Zero width and zero spacing would divide by zero below.
        if (firstColLeft == 0) {
            return 0;
        }

        final int colCount = availableWidth / firstColLeft;
        if (availableWidth % firstColLeft >= columnWidth) {
            return colCount + 1;
        } else {
            return colCount;
        }
    }

    public final int computeRowCount(final int availableWidth) {

        final int colCount = computeColumnCount(availableWidth);

        // Rounds up so a partly filled last row still counts. Example: 7 items in 3 columns gives
        // 3 rows.
        int rowCount = (int) Math.ceil(getAdapterChildCount() * 1.0f / colCount);
        // numRows == -1 means the rows are not limited
        if (numRows != -1 && rowCount > numRows) {
            rowCount = numRows;
        }
        return rowCount;
    }

    public final void refreshChildren() {
        if (adapter == null) {
            return;
        }

        // Children are built only once onMeasure has set maxChildCount; otherwise this waits for a
        // layout pass and retries.
        if (maxChildCount != -1) {
            // Calculate the number of child views to add
            removeAllViewsInLayout(); // Remove all existing views

            // Add the correct number of child views specified by the current maxChildCount
            final int childCount = Math.min(maxChildCount, getAdapterChildCount());
            for (int i = 0; i < childCount; i++) {
                // Create a new child view and add it
                final int adapterPos = adapterOffset + i;
                // No convert view is passed, so each refresh gets new views from the adapter.
                final View newChild = adapter.getView(adapterPos, null, this);
                // Only add the OnClickListener if all items are enabled or this particular item is enabled
                if (allItemsEnabled || adapter.isEnabled(adapterPos)) {
                    newChild.setOnClickListener(new ItemClickListener(adapterPos));
                }

                LayoutParams params = newChild.getLayoutParams();
                if (params == null) {
                    // Set wrapcontent for layout param
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }

                // Adding in layout avoids one layout request per child; the single requestLayout
                // below covers all of them.
                addViewInLayout(newChild, i, params, true);
            }

            requestLayout();
        } else {
            // After a layout pass onMeasure has set maxChildCount to zero or more, so the retry
            // builds the children and reports the cell count to the listener.
            ViewUtils.runAfterLayout(this, new Runnable() {
                @Override
                public void run() {
                    refreshChildren();
                    if (afterLayoutListener != null) {
                        afterLayoutListener.onLayoutComplete(getMaxChildCount());
                    }
                }
            });
        }
    }

    public int getAdapterOffset() {
        return adapterOffset;
    }

    public int getMaxChildCount() {
        return maxChildCount;
    }

    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Centres the grid by splitting the leftover width evenly. Example: width 340 with 3
        // columns of 100 and spacing 10 (320 used) gives left = 10.
        final int left = (getWidth() - (columnWidth * columnCount + horizontalSpacing * (columnCount - 1))) / 2;

        for (int i = 0; i < getChildCount(); i++) {
            // Children fill the grid row by row, left to right.
            final int currentRow = i / columnCount;
            final int currentColumn = i % columnCount;

            final View child = getChildAt(i);
            child.layout(left + currentColumn * columnWidth + currentColumn * horizontalSpacing,
                    currentRow * columnHeight + currentRow * verticalSpacing,
                    left + currentColumn * columnWidth + currentColumn * horizontalSpacing + columnWidth,
                    currentRow * columnHeight + currentRow * verticalSpacing + columnHeight);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        // An exact width is kept as given; otherwise the width shrinks to whole columns.
        if (widthMode != MeasureSpec.EXACTLY) {
            final int colCount = computeColumnCount(width);

            // calc wrapContent width
            final int wrapWidth = (colCount * columnWidth) + ((colCount - 1) * horizontalSpacing);

            // constrains
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(wrapWidth, width);
            } else {
                width = wrapWidth;
            }
        }

        int height;
        // Height covers every row plus the spacing between rows. Example: 3 rows of 50 with
        // spacing 8 gives 166.
        int rowCount = computeRowCount(width);

        // calc wrapContent height
        height = (rowCount * columnHeight) + ((rowCount - 1) * verticalSpacing);

        // Calculate the number of columns and rows that will fit in the calculated layout
        columnCount = computeColumnCount(width);
        // Same width as above, so this equals rowCount. Example: 3 columns and 3 rows give
        // maxChildCount 9, which refreshChildren then caps at the adapter's count.
        final int rowsThatFit = computeRowCount(width);

        // Set maxChildCount appropriately based on the sizes just calculated to include remainder to "fill in the blanks"
        maxChildCount = columnCount * rowsThatFit;

        // Every child is forced to exactly one cell, whatever its own layout params say.
        measureChildren(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(columnHeight, MeasureSpec.EXACTLY));

        setMeasuredDimension(width, height);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregister from the old adapter first so its later changes no longer rebuild this grid.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;

        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataSetObserver);
            // Cached here; per-item isEnabled is only consulted when this is false.
            this.allItemsEnabled = this.adapter.areAllItemsEnabled();
        }

        refreshChildren();
    }

    /**
     * Does not rebuild children; the new offset applies on the next refresh.
     */
    public void setAdapterOffset(final int adapterOffset) {
        this.adapterOffset = adapterOffset;
    }

    public void setAfterLayoutListner(AfterLayoutListener afterLayoutListener) {
        this.afterLayoutListener = afterLayoutListener;
    }

    public void setColumnHeight(final int columnHeight) {
        this.columnHeight = columnHeight;
        requestLayout();
    }

    public void setColumnWidth(final int columnWidth) {
        this.columnWidth = columnWidth;
        requestLayout();
    }

    public void setHorizontalSpacing(final int horizontalSpacer) {
        this.horizontalSpacing = horizontalSpacer;
        requestLayout();
    }

    public void setNumRows(final int numRows) {
        this.numRows = numRows;
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setVerticalSpacing(final int verticalSpacer) {
        this.verticalSpacing = verticalSpacer;
        requestLayout();
    }

    public interface AfterLayoutListener {
        public void onLayoutComplete(final int maxChildCount);
    }

    public interface OnItemClickListener {
        /**
         * Called when an item has been clicked
         *
         * @param id The adapter position of the item that was clicked
         */
        void onItemClick(int id);
    }

    /**
     * Forwards a click on a child item to the {@link OnItemClickListener}.
     */
    public final class ItemClickListener implements OnClickListener {
        /**
         * Absolute adapter position, offset already included.
         */
        public final int adapterPos;

        /**
         * Constructs an OnClickListener for a specific child view in the grid.
         *
         * @param pos The position of the view in the <code>adapter</code> that this listener is registered to.
         */
        public ItemClickListener(final int pos) {
            this.adapterPos = pos;
        }

        private void clickItem(final View v) {
            // Clicks are dropped when there is no listener or the adapter has been cleared.
            if (onItemClickListener != null && adapter != null) {
                final int position = adapterPos;
                adapter.getItemId(position);
                onItemClickListener.onItemClick(position);
            }
        }

        @Override
        public final void onClick(final View v) {
            clickItem(v);
        }
    }
}
