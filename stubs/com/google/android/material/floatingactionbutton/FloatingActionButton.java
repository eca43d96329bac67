// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton: a round
// ImageButton that can be shown and hidden, telling a listener when it has.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;
    public static final int SIZE_AUTO = -1;

    public abstract static class OnVisibilityChangedListener {
        public void onShown(FloatingActionButton fab) {
        }

        public void onHidden(FloatingActionButton fab) {
        }
    }

    private int size = SIZE_AUTO;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(getBackgroundTintList() != null ? getBackgroundTintList() : ColorStateList.valueOf(0xFF2196F3));
        setBackground(circle);
    }

    public void show() {
        show(null);
    }

    /**
     * Switches visibility at once and calls the listener before returning, while Material animates
     * the change and calls the listener only when the animation ends.
     */
    public void show(OnVisibilityChangedListener listener) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShown(this);
        }
    }

    public void hide() {
        hide(null);
    }

    public void hide(OnVisibilityChangedListener listener) {
        setVisibility(GONE);
        if (listener != null) {
            listener.onHidden(this);
        }
    }

    public boolean isOrWillBeShown() {
        return getVisibility() == VISIBLE;
    }

    public boolean isOrWillBeHidden() {
        return getVisibility() != VISIBLE;
    }

    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    public int getSize() {
        return size;
    }

    /**
     * Stores the value in the same field as setSize, so getSize then returns it, while Material
     * keeps a custom size in pixels apart from the size mode.
     */
    public void setCustomSize(int size) {
        this.size = size;
        requestLayout();
    }
}
