// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton: a
// button with an icon and a label that can shrink to the icon alone and extend again.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {
    private boolean extended = true;
    private CharSequence fullText;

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

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
