package app.ui.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a sideways card list: once a scroll settles, the card whose left edge lies nearest the
 * list's start padding is scrolled to it.
 */
public final class RecyclerViewSnapper extends RecyclerView.OnScrollListener {

    private boolean snapping;

    public void attach(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(this);
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || snapping) {
            return;
        }
        int start = recyclerView.getPaddingLeft();
        Integer distance = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int dx = child.getLeft() - start;
            if (distance == null || Math.abs(dx) < Math.abs(distance)) {
                distance = dx;
            }
        }
        if (distance != null && distance != 0) {
            // The snap's own settling is not snapped again.
            snapping = true;
            try {
                recyclerView.smoothScrollBy(distance, 0);
            } finally {
                snapping = false;
            }
        }
    }
}
