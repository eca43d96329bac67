/*
 * Holds the three views of one alarm style button: its root row, its picture and its name label,
 * each fixed when the binding is made.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of layout_alarm_style_button, as AlarmStyleButton looks them up. */
public final class AlarmStyleButtonBinding {
    public final LinearLayout rootView;
    public final ImageView styleImageView;
    public final TextView styleNameTextView;

    /**
     * The fields are final, so a binding serves exactly one inflated layout.
     */
    public AlarmStyleButtonBinding(LinearLayout rootView, ImageView styleImageView, TextView styleNameTextView) {
        this.rootView = rootView;
        this.styleImageView = styleImageView;
        this.styleNameTextView = styleNameTextView;
    }
}
