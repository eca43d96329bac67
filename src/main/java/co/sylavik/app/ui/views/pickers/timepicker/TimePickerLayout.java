/*
 * Wraps a platform TimePicker and passes each setter and getter straight to it, so the dialog
 * reads and writes hours and minutes through this layout.
 */
package co.sylavik.app.ui.views.pickers.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TimePicker;

/** The time picker dialog's content: a clock in the 12- or 24-hour format, tinted in a colour. */
public class TimePickerLayout extends FrameLayout {

    public final TimePicker timePicker;

    public TimePickerLayout(Context context) {
        this(context, null);
    }

    public TimePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        timePicker = new TimePicker(context);
        addView(timePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void set24Hour(boolean is24Hour) {
        timePicker.setIs24HourView(is24Hour);
    }

    /**
     * Takes 0-23 in both formats; the 12-hour view shows the hour with AM or PM.
     */
    public void setHour(int hour) {
        timePicker.setHour(hour);
    }

    public void setMinute(int minute) {
        timePicker.setMinute(minute);
    }

    public int getHour() {
        return timePicker.getHour();
    }

    public int getMinute() {
        return timePicker.getMinute();
    }

    /** The colour of the selected hour and minute. */
    public void setSelectionColor(int color) {
        // Tints the picker's foreground with one colour for every state.
        timePicker.setForegroundTintList(ColorStateList.valueOf(color));
    }
}
