/*
 * Keeps a head view in its own overlay window and moves that window by hand. attach adds the
 * window and a touch listener, the listener turns each press into a tap, a drag or a drop, and
 * release takes the windows down. The listener, showTrash, hideTrash and isOverTrash share
 * headParams and trashShown, so the trash window is added once per drag and removed on each
 * let-go. attach must run before the head is touched and before release has anything to remove.
 */
package floatinghead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Shows a head view floating over other apps, lets the user drag it, and shows a trash target at
 * the bottom of the screen while it is dragged. Dropping the head on the trash dismisses it; a tap
 * is passed on to the head's click listener.
 */
public final class TrashView {
    /**
     * How the head is placed: its scale, its margin from the screen edges and the screen size.
     */
    public static final class Params {
        /**
         * Applied to the head view's X and Y scale on attach; 1 leaves the head at its own size.
         */
        public float scale = 1f;
        /**
         * Used three ways: as the head's inset from the left or right edge, doubled as the trash's
         * lift above the bottom edge, and halved as the drag threshold in pixels.
         */
        public int margin;
        /**
         * Its x decides which edge a dragged head snaps to, and its y places the head a third of
         * the way down on attach.
         */
        public Point screenSize = new Point();
    }

    public final Context context;
    public final AlarmHeadView headView;
    public final TrashViewHolder holder;
    public final WindowManager windowManager;
    /**
     * Null before attach and after release; release checks it, so a second call removes nothing.
     */
    private FrameLayout headContainer;
    private WindowManager.LayoutParams headParams;
    /**
     * True only while the trash window is added; it keeps that window from being added or removed
     * twice.
     */
    private boolean trashShown;

    public TrashView(Context context, AlarmHeadView headView) {
        this.context = context;
        this.headView = headView;
        this.holder = new TrashViewHolder(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on, while older releases take
     * TYPE_PHONE.
     */
    private static int overlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attach(final View head, final Params params) {
        headContainer = new FrameLayout(context);
        head.setScaleX(params.scale);
        head.setScaleY(params.scale);
        headContainer.addView(head);
        headParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                overlayType(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        headParams.gravity = Gravity.TOP | Gravity.START;
        headParams.x = params.margin;
        // On a screen 1920 px tall the head starts at y 640.
        headParams.y = params.screenSize.y / 3;
        windowManager.addView(headContainer, headParams);

        // Works in raw screen coordinates, since the head's own coordinates shift whenever its
        // window moves.
        head.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX;
            private float downRawY;
            private int downX;
            private int downY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        // The window position at the press. Each move sets the position from this
                        // plus the finger's total offset, so small rounding errors do not build
                        // up.
                        downX = headParams.x;
                        downY = headParams.y;
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - downRawX);
                        int dy = (int) (event.getRawY() - downRawY);
                        // With a margin of 40 the threshold is 20: dx 15 and dy 10 sum to 25 and
                        // start a drag, while smaller jitter still ends as a tap.
                        if (!dragging && Math.abs(dx) + Math.abs(dy) > params.margin / 2) {
                            dragging = true;
                            showTrash(params);
                        }
                        if (dragging) {
                            headParams.x = downX + dx;
                            headParams.y = downY + dy;
                            windowManager.updateViewLayout(headContainer, headParams);
                            // The action icon shows that letting go here will dismiss the head.
                            holder.actionIcon.setVisibility(isOverTrash(event) ? View.VISIBLE : View.INVISIBLE);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Read before hideTrash, because isOverTrash answers false once the trash
                        // is gone.
                        boolean dropped = dragging && isOverTrash(event);
                        hideTrash();
                        if (dropped) {
                            headView.dismiss();
                        } else if (!dragging) {
                            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                                v.performClick();
                            }
                        } else {
                            // Snap the head to the nearer screen edge.
                            int width = headContainer.getWidth();
                            // Compares the head's centre with the screen's. With screen width
                            // 1080, head width 100 and margin 40, x 400 gives centre 450, which is
                            // under 540, so x becomes 40; x 600 would become 940.
                            headParams.x = headParams.x + width / 2 < params.screenSize.x / 2
                                    ? params.margin : params.screenSize.x - width - params.margin;
                            windowManager.updateViewLayout(headContainer, headParams);
                        }
                        return true;
                    default:
                        // Other actions, such as a second pointer going down, are not consumed.
                        return false;
                }
            }
        });
    }

    /**
     * Hit-tests the finger's raw position against the trash root's on-screen bounds; while no
     * trash is shown, nothing counts as over it.
     */
    private boolean isOverTrash(MotionEvent event) {
        if (!trashShown) {
            return false;
        }
        int[] location = new int[2];
        holder.root.getLocationOnScreen(location);
        Rect bounds = new Rect(location[0], location[1],
                location[0] + holder.root.getWidth(), location[1] + holder.root.getHeight());
        return bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }

    private void showTrash(Params params) {
        if (trashShown) {
            return;
        }
        WindowManager.LayoutParams trashParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                overlayType(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        // FLAG_NOT_TOUCHABLE above lets touches pass through the trash window. With BOTTOM
        // gravity, y lifts the trash twice the margin above the bottom edge.
        trashParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        trashParams.y = params.margin * 2;
        windowManager.addView(holder.root, trashParams);
        trashShown = true;
    }

    /**
     * Hides the action icon on every call, even with no trash shown, so each later drag starts
     * with it hidden.
     */
    private void hideTrash() {
        if (trashShown) {
            windowManager.removeView(holder.root);
            trashShown = false;
        }
        holder.actionIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Removes the head and the trash from the screen.
     */
    public void release() {
        // Removes the trash first, then the head window. Emptying the container leaves the head
        // view with no parent.
        hideTrash();
        if (headContainer != null) {
            windowManager.removeView(headContainer);
            headContainer.removeAllViews();
            headContainer = null;
        }
    }
}
