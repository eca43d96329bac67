// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: swipe-to-dismiss and drag-to-reorder
// of a RecyclerView's items by touch. Its Callback is called by the app's shrunk member names:
// b (movement flags), d (swipe enabled), e (child draw), f (move), h (swiped).
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches reach this stub through the list's single OnTouchListener, which replaces any listener
 * the app set, with fixed pixel thresholds and no animation; the library hooks an item touch
 * listener and a decoration into the list, starts drags on long press and animates rows back or
 * away.
 */
public class ItemTouchHelper {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    public abstract static class Callback {
        /**
         * The bit layout differs from the library, which puts the union of both in the low byte,
         * swipe in the next and drag in the third.
         */
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return (swipeFlags << 8) | dragFlags | ((dragFlags | swipeFlags) << 16);
        }

        /** getMovementFlags: drag directions in the low byte, swipe directions in the next. */
        public abstract int b(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** isItemViewSwipeEnabled. */
        public boolean d() {
            return true;
        }

        /** onChildDraw: moves the item with the finger. */
        public void e(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        /** onMove: true when the dragged item took the target's place. */
        public abstract boolean f(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        /** onSwiped. */
        public abstract void h(RecyclerView.ViewHolder viewHolder);
    }

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder active;
    private int actionState;
    private float downX;
    private float downY;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView == rv) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.setOnTouchListener(null);
        }
        recyclerView = rv;
        if (rv != null) {
            rv.setOnTouchListener(this::onTouch);
        }
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        active = viewHolder;
        actionState = ACTION_STATE_DRAG;
        // The real helper takes the gesture over from the pressed row: here the row's own touches
        // (it holds the gesture) come to the helper, in the list's coordinates, until it ends.
        viewHolder.itemView.setOnTouchListener((v, e) -> {
            MotionEvent inList = MotionEvent.obtain(e);
            inList.offsetLocation(v.getLeft() + v.getTranslationX(), v.getTop() + v.getTranslationY());
            boolean handled = onTouch(recyclerView, inList);
            inList.recycle();
            if (actionState == ACTION_STATE_IDLE) {
                v.setOnTouchListener(null);
            }
            return handled;
        });
    }

    public void startSwipe(RecyclerView.ViewHolder viewHolder) {
        active = viewHolder;
        actionState = ACTION_STATE_SWIPE;
    }

    private boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                if (actionState != ACTION_STATE_DRAG) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    active = child == null ? null : recyclerView.getChildViewHolder(child);
                    actionState = ACTION_STATE_IDLE;
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (active == null) {
                    return false;
                }
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                int flags = callback.b(recyclerView, active);
                // Any horizontal move past 16 px starts a swipe whatever direction bits are set,
                // while the library also checks the direction against the flags and uses the
                // system touch slop.
                if (actionState == ACTION_STATE_IDLE && callback.d() && ((flags >> 8) & 0xFF) != 0
                        && Math.abs(dx) > 16 && Math.abs(dx) > Math.abs(dy)) {
                    actionState = ACTION_STATE_SWIPE;
                }
                if (actionState == ACTION_STATE_SWIPE) {
                    callback.e(null, recyclerView, active, dx, 0f, ACTION_STATE_SWIPE, true);
                    return true;
                }
                if (actionState == ACTION_STATE_DRAG) {
                    callback.e(null, recyclerView, active, 0f, dy, ACTION_STATE_DRAG, true);
                    View under = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    RecyclerView.ViewHolder target = under == null || under == active.itemView ? null : recyclerView.getChildViewHolder(under);
                    if (target != null && callback.f(active, target)) {
                        // The list rebinds its rows in place: the dragged item now sits in the target's row.
                        active.itemView.setTranslationY(0f);
                        active = target;
                        downY = e.getY();
                    }
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (active == null) {
                    return false;
                }
                RecyclerView.ViewHolder h = active;
                boolean handled = actionState != ACTION_STATE_IDLE;
                if (actionState == ACTION_STATE_SWIPE && Math.abs(e.getX() - downX) > h.itemView.getWidth() / 2f
                        && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    callback.h(h);
                } else {
                    h.itemView.setTranslationX(0f);
                    h.itemView.setTranslationY(0f);
                }
                active = null;
                actionState = ACTION_STATE_IDLE;
                return handled;
            }
            default:
                return false;
        }
    }
}
