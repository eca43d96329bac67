package toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the screen's title in the toolbar only once the list's own header (its first row) has
 * scrolled out of sight: the title slides up into the toolbar then, and slides back down out of it
 * when the header is back in view.
 */
public class TitleScrollListener extends RecyclerView.OnScrollListener {
    private static final long DURATION_MS = 200;

    private final TextView titleView;
    private Boolean shown;

    public TitleScrollListener(TextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateTitle(recyclerView);
    }

    /** Sets the title for the list's current position, e.g. when the screen comes back. */
    public void updateTitle(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean headerGone = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() > 0
                : recyclerView.computeVerticalScrollOffset() > 0;
        setShown(headerGone);
    }

    /** The same as updateTitle, for a list that this listener is already added to. */
    public void attachTo(RecyclerView recyclerView) {
        updateTitle(recyclerView);
    }

    private void setShown(boolean show) {
        if (shown != null && shown == show) {
            return;
        }
        shown = show;
        titleView.setVisibility(View.VISIBLE);
        float height = titleView.getHeight();
        titleView.animate()
                .translationY(show ? 0f : height)
                .alpha(show ? 1f : 0f)
                .setDuration(DURATION_MS)
                .start();
    }
}
