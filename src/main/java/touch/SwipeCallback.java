package touch;

/**
 * Told when a dragged row takes another row's place (ItemTouchCallback.f): from and to are adapter
 * positions. The screen overrides what it handles.
 */
public interface SwipeCallback {

    default void onItemMoved(int fromPosition, int toPosition) {
    }
}
