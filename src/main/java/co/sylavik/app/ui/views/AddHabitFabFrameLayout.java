package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * The habit detail screen's add button: a frame whose checked state (the habit is in the ritual)
 * is part of its drawable state, so a state-list background shows it. Set with animated, the
 * background plays its change; else it jumps straight to the new state.
 */
public class AddHabitFabFrameLayout extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    public AddHabitFabFrameLayout(Context context) {
        super(context);
    }

    public AddHabitFabFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked, boolean animated) {
        setChecked(checked);
        Drawable background = getBackground();
        if (!animated && background != null) {
            background.jumpToCurrentState();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
