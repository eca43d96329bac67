// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton: a
// button with an icon and a label that can shrink to the icon alone and extend again. The shipped
// build's names x and y are its show and hide motions, and e(motion) runs one.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {
    private boolean extended = true;
    private CharSequence fullText;
    public final Runnable x = this::show;
    public final Runnable y = this::hide;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void shrink() {
        if (extended) {
            fullText = getText();
            setText(null);
            extended = false;
        }
    }

    public void extend() {
        if (!extended) {
            setText(fullText);
            extended = true;
        }
    }

    public boolean isExtended() {
        return extended;
    }

    /** Extends the button (icon and label) or shrinks it to the icon. */
    public void setExtended(boolean extended) {
        if (extended) {
            extend();
        } else {
            shrink();
        }
    }

    public void e(Runnable motion) {
        motion.run();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
