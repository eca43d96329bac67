/*
 * A platform ProgressBar set to indeterminate in its constructor. The one-argument constructor
 * routes through the two-argument one, so the flag is set whether the view is built in code or
 * inflated.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate spinning progress circle. */
public class MaterialProgressBar extends ProgressBar {

    public MaterialProgressBar(Context context) {
        this(context, null);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
