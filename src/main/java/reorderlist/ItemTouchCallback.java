package reorderlist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import touch.SwipeCallback;

/**
 * The reorder list's touch rules: rows are dragged up and down and never swiped away; a move is
 * handed to the screen's SwipeCallback with the two adapter positions.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final SwipeCallback callback;

    public ItemTouchCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    @Override
    public int b(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public boolean f(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        callback.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void h(RecyclerView.ViewHolder viewHolder) {
        // Rows have no swipe direction (b), so no row is ever swiped.
    }
}
