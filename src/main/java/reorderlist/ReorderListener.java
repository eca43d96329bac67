package reorderlist;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a habit row's handle is pressed, so the screen can start dragging that row
 * (ReorderHabitAdapter). The screen overrides what it handles; a row is dragged by a long press
 * in any case.
 */
public interface ReorderListener {

    default void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    }
}
