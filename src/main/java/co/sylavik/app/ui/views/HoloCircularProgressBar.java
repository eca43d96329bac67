/*
 * Adds nothing to SimpleCircularProgressbar, since both constructors pass straight through, so its
 * drawing and state are the parent's.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/** The audio letter's progress ring. */
public class HoloCircularProgressBar extends SimpleCircularProgressbar {

    public HoloCircularProgressBar(Context context) {
        super(context);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
