// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout: a FrameLayout around a
// toolbar that holds the title and its expanded and collapsed looks.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence title;
    private int expandedTitleColor;
    private int collapsedTitleColor;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.Toolbar) {
                ((android.widget.Toolbar) getChildAt(i)).setTitle(title);
            }
        }
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setExpandedTitleColor(int color) {
        expandedTitleColor = color;
    }

    public void setCollapsedTitleTextColor(int color) {
        collapsedTitleColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.Toolbar) {
                ((android.widget.Toolbar) getChildAt(i)).setTitleTextColor(color);
            }
        }
    }

    /**
     * This does nothing in this stub, and neither does the collapsed variant below; the Material
     * layout applies the text appearance to its title.
     */
    public void setExpandedTitleTextAppearance(int resId) {
    }

    public void setCollapsedTitleTextAppearance(int resId) {
    }
}
