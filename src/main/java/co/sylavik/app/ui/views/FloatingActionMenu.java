package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import app.garvolix.ViewClickHandler;
import app.ui.shared.DisplayUtils;
import co.sylavik.app.R;

/**
 * The main screen's floating action menu: a menu button at the bottom right that opens a column
 * of buttons above it, each with its label (a LabelView kept in the button's fab_label tag) to its
 * left. Closed, only the menu button shows; the screen hides and shows the menu button itself as
 * the tab and offers change.
 */
public class FloatingActionMenu extends ViewGroup {
    /** Told when the menu opens or closes. */
    public interface OnMenuToggleListener {
        void updateMenuState(boolean opened, boolean animated);
    }

    private static final long SHOW_DELAY_MS = 40L;
    private static final long CLOSE_DURATION_MS = 200L;
    private final int spacing = DisplayUtils.dpToPx(16);
    private final int labelSpacing = DisplayUtils.dpToPx(8);

    public final FloatingActionButton menuButton;
    public boolean opened;
    /** Whether opening and closing from the menu button animate. */
    public boolean animated = true;
    /** Whether the screen wants the menu button shown. */
    public boolean shouldBeVisible = true;
    public boolean menuButtonVisible = true;
    /** The buttons added to the menu (the menu button not counted). */
    public int buttonCount;
    public OnMenuToggleListener toggleListener;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuButton = new FloatingActionButton(context);
        menuButton.setImageResource(R.drawable.ic_add);
        menuButton.setContentDescription(context.getString(R.string.fab_menu));
        menuButton.setOnClickListener(new ViewClickHandler(this, 2));
        addView(menuButton);
    }

    /** The icon of the menu button, which the toggle listener animates. */
    public ImageView getMenuIconView() {
        return menuButton;
    }

    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        this.toggleListener = listener;
    }

    /** Adds a button (and its label) at the top of the column; it shows while the menu is open. */
    public void addButton(FloatingActionButton fab) {
        addView(fab, buttonCount + 1);
        LabelView label = (LabelView) fab.getTag(R.id.fab_label);
        if (label != null) {
            addView(label);
        }
        int visibility = opened ? View.VISIBLE : View.GONE;
        fab.setVisibility(visibility);
        if (label != null) {
            label.setVisibility(visibility);
        }
        buttonCount++;
    }

    /** Opens the menu: its buttons come in one after another from the bottom. */
    public void open(boolean animate, Runnable onOpened) {
        if (opened) {
            return;
        }
        opened = true;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton && child != menuButton) {
                postDelayed(new ShowFabRunnable(this, null, (FloatingActionButton) child, animate), animate ? index * SHOW_DELAY_MS : 0L);
                index++;
            }
        }
        if (onOpened != null) {
            postDelayed(onOpened, animate ? index * SHOW_DELAY_MS : 0L);
        }
        if (toggleListener != null) {
            toggleListener.updateMenuState(true, animate);
        }
    }

    /** Closes the menu, hiding its buttons and their labels. */
    public void close(boolean animate) {
        if (!opened) {
            return;
        }
        opened = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton && child != menuButton) {
                ((FloatingActionButton) child).hide(animate);
            } else if (child instanceof LabelView) {
                ((LabelView) child).setVisibleAnimated(animate);
            }
        }
        if (toggleListener != null) {
            toggleListener.updateMenuState(false, animate);
        }
    }

    public void collapse(boolean animate) {
        close(animate);
    }

    /** Closes the menu, then runs the action once it has closed. */
    public void collapseAndRun(boolean animate, Runnable action) {
        boolean wasOpened = opened;
        close(animate);
        postDelayed(action, wasOpened && animate ? CLOSE_DURATION_MS : 0L);
    }

    /** Shows the menu button, growing it in, when the screen wants the menu. */
    public void showMenu() {
        shouldBeVisible = true;
        if (!menuButtonVisible) {
            menuButtonVisible = true;
            menuButton.animate().cancel();
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setScaleX(0f);
            menuButton.setScaleY(0f);
            menuButton.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator())
                    .setDuration(CLOSE_DURATION_MS).setListener(null).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            child.measure(wrap, wrap);
            if (child instanceof FloatingActionButton) {
                int rowWidth = child.getMeasuredWidth();
                LabelView label = (LabelView) child.getTag(R.id.fab_label);
                if (label != null && label.getVisibility() != View.GONE) {
                    label.measure(wrap, wrap);
                    rowWidth += labelSpacing + label.getMeasuredWidth();
                }
                width = Math.max(width, rowWidth);
                height += child.getMeasuredHeight() + (height > 0 ? spacing : 0);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = r - l - getPaddingRight() - menuButton.getMeasuredWidth() / 2;
        int bottom = b - t - getPaddingBottom();
        // The menu button first (at the bottom), then the added buttons upwards in their order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof FloatingActionButton) || child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int left = centerX - childWidth / 2;
            int top = bottom - childHeight;
            child.layout(left, top, left + childWidth, bottom);
            LabelView label = (LabelView) child.getTag(R.id.fab_label);
            if (label != null && label.getVisibility() != View.GONE) {
                int labelRight = left - labelSpacing;
                int labelTop = top + (childHeight - label.getMeasuredHeight()) / 2;
                label.layout(labelRight - label.getMeasuredWidth(), labelTop, labelRight, labelTop + label.getMeasuredHeight());
            }
            bottom = top - spacing;
        }
    }
}
