package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list under a top image: the image fills the top, the list container sits over it and scrolls.
 * It can tell whether a view of the list shows and scroll one into sight; its callbacks run when
 * a scroll it started has settled.
 */
public class TopImageRecyclerViewWrapper extends FrameLayout {

    /** Told when a scroll has settled. */
    public interface Callback {
        void call();
    }

    public final ImageView topImage;
    public final FrameLayout listContainer;
    public final RecyclerView recyclerView;
    /** The list whose items the onboarding tips point at; the same list as {@link #recyclerView}. */
    public final RecyclerView secondaryRecyclerView;
    public final List<Callback> callbacks = new ArrayList<>();
    /** Told once, when the scroll that adjustScroll starts has settled; then dropped. */
    public final List<Callback> pendingListeners = new ArrayList<>();

    public TopImageRecyclerViewWrapper(Context context) {
        this(context, null);
    }

    public TopImageRecyclerViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        topImage = new ImageView(context);
        topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(topImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listContainer = new FrameLayout(context);
        addView(listContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView = new RecyclerView(context);
        listContainer.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        secondaryRecyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** How many pixels at the wrapper's top lie under the host's top bar; views there do not show. */
    public int hiddenTop;

    public void setHiddenTop(int hiddenTop) {
        this.hiddenTop = hiddenTop;
    }

    /** Shows the top image above the list (the Today screen's top-image mode). */
    public void showTopImage() {
        topImage.setVisibility(VISIBLE);
    }

    /** Whether the whole view shows inside this wrapper. */
    public boolean isViewVisible(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect bounds = new Rect();
        getGlobalVisibleRect(bounds);
        Rect item = new Rect();
        return view.getGlobalVisibleRect(item) && bounds.contains(item) && item.height() == view.getHeight();
    }

    public boolean isItemVisible(View itemView) {
        return isViewVisible(itemView);
    }

    /**
     * How far the list has to scroll for the view to show whole, with extra room above and below;
     * negative scrolls up.
     */
    public int computeOffset(View view, int extraTop, int extraBottom) {
        int[] wrapperLocation = new int[2];
        getLocationOnScreen(wrapperLocation);
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int top = viewLocation[1] - wrapperLocation[1] - hiddenTop - extraTop;
        int bottom = viewLocation[1] - wrapperLocation[1] + view.getHeight() + extraBottom;
        if (top < 0) {
            return top;
        }
        if (bottom > getHeight()) {
            return Math.min(bottom - getHeight(), top);
        }
        return 0;
    }

    /** Scrolls the view into sight and returns the distance scrolled. */
    public int scrollToView(View view, int extraTop, int extraBottom) {
        int offset = computeOffset(view, extraTop, extraBottom);
        if (offset != 0) {
            recyclerView.smoothScrollBy(0, offset);
            postDelayed(this::runCallbacks, Math.abs(offset));
        }
        return Math.abs(offset);
    }

    public int scrollToChild(View child, int extraTop, int extraBottom) {
        return scrollToView(child, extraTop, extraBottom);
    }

    /** The view's top on the screen, in pixels. */
    public int getViewOffset(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Scrolls the view into sight together with a highlight that reaches extraTop (zero or less)
     * above it and extraBottom (zero or more) below it; the pending listeners run once it settled.
     */
    public void adjustScroll(View view, int extraTop, int extraBottom) {
        int offset = computeOffset(view, -extraTop, extraBottom);
        if (offset != 0) {
            recyclerView.smoothScrollBy(0, offset);
            postDelayed(this::runPendingListeners, Math.abs(offset));
        } else {
            runPendingListeners();
        }
    }

    private void runPendingListeners() {
        List<Callback> listeners = new ArrayList<>(pendingListeners);
        pendingListeners.clear();
        for (Callback listener : listeners) {
            listener.call();
        }
    }

    private void runCallbacks() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.call();
        }
    }
}
