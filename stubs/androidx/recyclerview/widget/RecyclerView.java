// Stand-in for androidx.recyclerview.widget.RecyclerView: a ViewGroup that shows every item of its
// Adapter as a child view (made once by onCreateViewHolder, filled by onBindViewHolder, rebound on
// each change), placed by its LayoutManager, scrolled by offset, with scroll listeners, item
// decorations' offsets and child attach listeners. Views are not recycled: each item keeps its own.
// As the real list, a new adapter's rows are attached at the next layout, and a list without a
// LayoutManager takes no touch.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item is measured and laid out on each pass, so positions are plain indices into holders
 * and look-ups find rows the user cannot see; scrolls, smooth or not, take effect at once, and
 * range notifications rebuild the whole list.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator = new SimpleItemAnimator() {
    };
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (adapterPending) {
                requestLayout();
            } else {
                rebuild();
            }
        }
    };
    int scrollX;
    int scrollY;
    int contentWidth;
    int contentHeight;
    private float lastTouchX;
    private float lastTouchY;
    /** A new adapter whose rows wait for the next layout; a scroll asked for before it. */
    private boolean adapterPending;
    private int pendingScrollPosition = NO_POSITION;
    /**
     * Rows whose items went in a change, kept on the window until the messages already posted have
     * run, and taken again by a new item of their type at their place, as the library's list keeps
     * its rows until its next layout: a row taken off would drop the click that a touch on it has
     * posted, and the items set again (cleared, then filled) keep their rows.
     */
    private final ArrayList<ViewHolder> scrap = new ArrayList<>();
    private final Runnable dropScrap = this::dropScrap;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        removeAllHolders();
        adapterPending = adapter != null;
        requestLayout();
        invalidate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setItemViewCacheSize(int size) {
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        decorations.remove(decor);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.add(listener);
    }

    public void removeOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.remove(listener);
    }

    private void removeAllHolders() {
        dropScrap();
        for (ViewHolder h : new ArrayList<>(holders)) {
            detachHolder(h);
        }
        holders.clear();
    }

    private void detachHolder(ViewHolder h) {
        removeView(h.itemView);
        for (OnChildAttachStateChangeListener l : new ArrayList<>(attachListeners)) {
            l.onChildViewDetachedFromWindow(h.itemView);
        }
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(h);
            adapter.onViewRecycled(h);
        }
        h.owner = null;
    }

    private void dropScrap() {
        removeCallbacks(dropScrap);
        for (ViewHolder h : new ArrayList<>(scrap)) {
            detachHolder(h);
        }
        scrap.clear();
    }

    private ViewHolder takeScrap(int position, int type) {
        for (ViewHolder h : scrap) {
            if (h.position == position && h.itemViewType == type) {
                scrap.remove(h);
                return h;
            }
        }
        return null;
    }

    /** Makes or rebinds one holder per item, keeping a holder where its item keeps its view type. */
    void rebuild() {
        attachHolders();
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void attachHolders() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        ArrayList<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        ArrayList<ViewHolder> fresh = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder h = null;
            // Holders are matched by index and view type only, with no use of stable ids, while
            // the library keeps a row with its item's id when ids are stable.
            if (i < old.size() && old.get(i) != null && old.get(i).itemViewType == type) {
                h = old.get(i);
                old.set(i, null);
            }
            if (h == null) {
                h = takeScrap(i, type);
            }
            if (h == null) {
                h = adapter.createViewHolder(this, type);
                fresh.add(h);
            }
            h.position = i;
            h.itemId = adapter.hasStableIds() ? adapter.getItemId(i) : NO_ID;
            h.owner = this;
            holders.add(h);
        }
        for (ViewHolder h : old) {
            if (h != null) {
                h.owner = null;
                scrap.add(h);
            }
        }
        if (!isAttachedToWindow()) {
            dropScrap();
        } else if (!scrap.isEmpty()) {
            removeCallbacks(dropScrap);
            post(dropScrap);
        }
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder h = holders.get(i);
            if (h.itemView.getParent() == null) {
                ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
                if (!(lp instanceof LayoutParams)) {
                    lp = lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp);
                }
                addViewInLayout(h.itemView, i, lp, true);
                adapter.onViewAttachedToWindow(h);
                for (OnChildAttachStateChangeListener l : new ArrayList<>(attachListeners)) {
                    l.onChildViewAttachedToWindow(h.itemView);
                }
            }
        }
        for (int i = 0; i < holders.size(); i++) {
            // Each row is rebound with an empty payload list, so a payload passed to
            // notifyItemChanged never reaches onBindViewHolder, while the library hands it on for
            // a partial bind.
            adapter.onBindViewHolder(holders.get(i), i, java.util.Collections.emptyList());
        }
    }

    // ---- look-ups ----

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Any position in range gives its holder, on screen or not, since every item keeps a row;
        // the library gives null for a position with no laid-out view.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder findViewHolderForItemId(long id) {
        for (ViewHolder h : holders) {
            if (h.itemId == id) {
                return h;
            }
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : holders) {
            if (h.itemView == child) {
                return h;
            }
        }
        // A view that is not a row gives null here, while the library throws
        // IllegalArgumentException for a view whose parent is another group.
        return null;
    }

    public ViewHolder findContainingViewHolder(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v == null ? null : getChildViewHolder(v);
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.position;
    }

    public int getChildLayoutPosition(View child) {
        return getChildAdapterPosition(child);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (x >= c.getLeft() + c.getTranslationX() && x <= c.getRight() + c.getTranslationX()
                    && y >= c.getTop() + c.getTranslationY() && y <= c.getBottom() + c.getTranslationY()) {
                return c;
            }
        }
        return null;
    }

    public boolean isComputingLayout() {
        // Always false here, while the library answers true during layout or scrolling, when an
        // adapter must not be notified.
        return false;
    }

    public boolean isAnimating() {
        return false;
    }

    // ---- measure and layout ----

    void getDecoratedInsets(View child, Rect out) {
        out.setEmpty();
        Rect r = new Rect();
        for (ItemDecoration d : decorations) {
            r.setEmpty();
            d.getItemOffsets(r, child, this, new State(adapter == null ? 0 : adapter.getItemCount()));
            out.left += r.left;
            out.top += r.top;
            out.right += r.right;
            out.bottom += r.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adapterPending) {
            adapterPending = false;
            attachHolders();
        }
        // With no LayoutManager the rows are still measured and laid out vertically by a throwaway
        // LinearLayoutManager; the library skips layout then and shows no rows.
        LayoutManager lm = layoutManager != null ? layoutManager : new LinearLayoutManager(getContext());
        lm.recyclerView = this;
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthSpec);
        int[] size = lm.measureContent(this, w - getPaddingLeft() - getPaddingRight(), MeasureSpec.getSize(heightSpec));
        contentWidth = size[0];
        contentHeight = size[1];
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LayoutManager lm = layoutManager != null ? layoutManager : new LinearLayoutManager(getContext());
        clampScroll();
        lm.layoutContent(this, getPaddingLeft() - scrollX, getPaddingTop() - scrollY);
        if (pendingScrollPosition != NO_POSITION) {
            int position = pendingScrollPosition;
            pendingScrollPosition = NO_POSITION;
            scrollToPosition(position);
        }
    }

    private void clampScroll() {
        int maxX = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        int maxY = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        scrollX = Math.max(0, Math.min(scrollX, maxX));
        scrollY = Math.max(0, Math.min(scrollY, maxY));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return layoutManager != null ? layoutManager.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        State state = new State(adapter == null ? 0 : adapter.getItemCount());
        for (ItemDecoration d : decorations) {
            d.onDraw(canvas, this, state);
        }
        super.dispatchDraw(canvas);
        for (ItemDecoration d : decorations) {
            d.onDrawOver(canvas, this, state);
        }
    }

    // ---- scrolling ----

    @Override
    public void scrollBy(int x, int y) {
        int oldX = scrollX;
        int oldY = scrollY;
        // Only one axis moves, and with no LayoutManager it is the vertical one, while the library
        // ignores scrollBy without a LayoutManager.
        boolean vertical = layoutManager == null || layoutManager.canScrollVertically();
        if (vertical) {
            scrollY += y;
        } else {
            scrollX += x;
        }
        clampScroll();
        int dx = scrollX - oldX;
        int dy = scrollY - oldY;
        if (dx != 0 || dy != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                c.offsetLeftAndRight(-dx);
                c.offsetTopAndBottom(-dy);
            }
            invalidate();
            dispatchOnScrolled(dx, dy);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Turned into a relative scroll here; the library's list does not support scrollTo and
        // leaves its position unchanged.
        scrollBy(x - scrollX, y - scrollY);
    }

    void dispatchOnScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    public void onScrolled(int dx, int dy) {
    }

    void dispatchScrollState(int state) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    public void scrollToPosition(int position) {
        if (adapterPending) {
            pendingScrollPosition = position;
            return;
        }
        ViewHolder h = findViewHolderForAdapterPosition(position);
        if (h == null) {
            return;
        }
        if (getWidth() == 0 && getHeight() == 0) {
            post(() -> scrollToPosition(position));
            return;
        }
        scrollBy(h.itemView.getLeft() - getPaddingLeft(), h.itemView.getTop() - getPaddingTop());
    }

    public void smoothScrollToPosition(int position) {
        // The jump is immediate, wrapped in SETTLING and IDLE states, while the library animates
        // through the LayoutManager's smooth scroller.
        dispatchScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        dispatchScrollState(SCROLL_STATE_IDLE);
    }

    public void smoothScrollBy(int dx, int dy) {
        dispatchScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        dispatchScrollState(SCROLL_STATE_IDLE);
    }

    public void stopScroll() {
    }

    @Override
    public int computeVerticalScrollOffset() {
        return scrollY;
    }

    @Override
    public int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return scrollX;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (layoutManager != null && !layoutManager.canScrollVertically()) {
            return false;
        }
        int max = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        return direction < 0 ? scrollY > 0 : scrollY < max;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
            return false;
        }
        int max = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        return direction < 0 ? scrollX > 0 : scrollX < max;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (layoutManager == null) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = e.getX();
            lastTouchY = e.getY();
        }
        // Never intercepts, so a gesture whose down a child consumed stays with that child and
        // never scrolls the list, while the library takes it over once it passes the touch slop.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (layoutManager == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                // DRAGGING is told on the down itself, not after the touch slop is passed as in
                // the library, and a release never flings.
                dispatchScrollState(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(Math.round(lastTouchX - e.getX()), Math.round(lastTouchY - e.getY()));
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dispatchScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    // ---- nested types ----

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    public static class State {
        private final int itemCount;

        public State(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType = INVALID_TYPE;
        long itemId = NO_ID;
        RecyclerView owner;
        private boolean recyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }

        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getAbsoluteAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final long getItemId() {
            return itemId;
        }

        public final boolean isRecyclable() {
            return recyclable;
        }

        public final void setIsRecyclable(boolean recyclable) {
            this.recyclable = recyclable;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + position + "}";
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * These defaults pass every range call on to onChanged; in the library they are empty, so
         * an observer overriding only onChanged hears just notifyDataSetChanged.
         */
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();
        private boolean stableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            // No check here, while the library throws IllegalStateException when this changes
            // while observers are registered.
            stableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return stableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A second registration is ignored, while the library throws IllegalStateException.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // Removing an observer that is not registered does nothing, while the library throws
            // IllegalStateException.
            observers.remove(observer);
        }

        public final boolean hasObservers() {
            return !observers.isEmpty();
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Places the children: measureContent sizes them and returns the content size; layoutContent puts them. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollVertically() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        abstract int[] measureContent(RecyclerView rv, int availableWidth, int availableHeight);

        abstract void layoutContent(RecyclerView rv, int originX, int originY);

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter a = recyclerView == null ? null : recyclerView.getAdapter();
            return a == null ? 0 : a.getItemCount();
        }

        public View findViewByPosition(int position) {
            ViewHolder h = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        }

        public int getPosition(View view) {
            return recyclerView == null ? NO_POSITION : recyclerView.getChildAdapterPosition(view);
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (recyclerView != null) {
                smoothScroller.start(recyclerView);
            }
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            // The library's default only logs an error and does not scroll; here it forwards to
            // the list.
            recyclerView.smoothScrollToPosition(position);
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        public int getWidth() {
            return recyclerView == null ? 0 : recyclerView.getWidth();
        }

        public int getHeight() {
            return recyclerView == null ? 0 : recyclerView.getHeight();
        }

        /** Measures a child with its decoration insets and margins inside the given width and height. */
        void measureChild(RecyclerView rv, View child, int width, int height, boolean vertical) {
            Rect insets = new Rect();
            rv.getDecoratedInsets(child, insets);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int ml = 0, mt = 0, mr = 0, mb = 0;
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) lp;
                ml = m.leftMargin;
                mt = m.topMargin;
                mr = m.rightMargin;
                mb = m.bottomMargin;
            }
            int w = Math.max(0, width - insets.left - insets.right - ml - mr);
            int h = Math.max(0, height - insets.top - insets.bottom - mt - mb);
            int wSpec = spec(lp.width, w, vertical);
            int hSpec = spec(lp.height, h, !vertical);
            child.measure(wSpec, hSpec);
        }

        private static int spec(int dim, int avail, boolean bounded) {
            if (dim >= 0) {
                return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
            }
            if (!bounded) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (dim == ViewGroup.LayoutParams.MATCH_PARENT) {
                return MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
            }
            return MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST);
        }

        /** The child's full extent (insets and margins included) as left, top, right, bottom extras. */
        static int[] extras(RecyclerView rv, View child) {
            Rect insets = new Rect();
            rv.getDecoratedInsets(child, insets);
            int[] e = {insets.left, insets.top, insets.right, insets.bottom};
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) child.getLayoutParams();
                e[0] += m.leftMargin;
                e[1] += m.topMargin;
                e[2] += m.rightMargin;
                e[3] += m.bottomMargin;
            }
            return e;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Told when an item view joins or leaves the list. The app overrides either these names or the
     * shipped build's shrunk ones, H (taken as attached) and A (taken as detached).
     */
    public interface OnChildAttachStateChangeListener {
        default void onChildViewAttachedToWindow(View view) {
            H(view);
        }

        default void onChildViewDetachedFromWindow(View view) {
            A(view);
        }

        default void H(View view) {
        }

        default void A(View view) {
        }
    }

    /** Item change animations; changes here show at once, so it only reports that it is done. */
    public abstract static class ItemAnimator {
        public interface ItemAnimatorFinishedListener {
            void onAnimationsFinished();
        }

        private long changeDuration = 250;

        /** The add animation's duration in ms (the shipped build's shrunk name c). */
        public long c = 120;

        public boolean isRunning() {
            return false;
        }

        public final boolean isRunning(ItemAnimatorFinishedListener listener) {
            if (listener != null) {
                listener.onAnimationsFinished();
            }
            return false;
        }

        public long getChangeDuration() {
            return changeDuration;
        }

        public void setChangeDuration(long changeDuration) {
            this.changeDuration = changeDuration;
        }

        public void endAnimations() {
        }
    }

    /** Scrolls to a target position when started. */
    public abstract static class SmoothScroller {
        private int targetPosition = NO_POSITION;

        public void setTargetPosition(int targetPosition) {
            this.targetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return targetPosition;
        }

        void start(RecyclerView rv) {
            rv.smoothScrollToPosition(targetPosition);
        }
    }
}
