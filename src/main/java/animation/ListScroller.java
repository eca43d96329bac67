package animation;

import android.widget.ListView;

/**
 * Scrolls a list to one of its rows, smoothly, leaving the row's top the given number of pixels
 * below the list's top.
 */
public final class ListScroller {
    public final ListView list;

    public ListScroller(ListView list) {
        this.list = list;
    }

    /**
     * flags is the mask of the arguments the caller left at their defaults, as its compiled form
     * passes it; the scroll is smooth either way.
     */
    public static void scrollToPosition(ListScroller scroller, int position, int offset, int flags) {
        scroller.list.smoothScrollToPositionFromTop(position, offset);
    }
}
