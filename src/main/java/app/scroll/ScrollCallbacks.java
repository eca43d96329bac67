package app.scroll;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

/**
 * ObservableScrollView's callbacks under the names the content screens use: a touch going down
 * starts a drag, and lifting it stops the scroll and, when the content moved, reports the
 * direction. onScrollChanged(position, dragging) is the view's own callback.
 */
public interface ScrollCallbacks extends ObservableScrollViewCallbacks {

    void onScrollStopped();

    void onDragStarted();

    void onScrollDirectionChanged(ScrollDirection direction);

    @Override
    default void onDownMotionEvent() {
        onDragStarted();
    }

    @Override
    default void onUpOrCancelMotionEvent(ScrollState scrollState) {
        onScrollStopped();
        if (scrollState == ScrollState.UP) {
            onScrollDirectionChanged(ScrollDirection.UP);
        } else if (scrollState == ScrollState.DOWN) {
            onScrollDirectionChanged(ScrollDirection.DOWN);
        }
    }
}
