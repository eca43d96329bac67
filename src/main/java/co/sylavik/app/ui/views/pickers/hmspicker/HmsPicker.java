/*
 * Lays out a title, a subtitle and two wheels side by side, hours 0-23 and minutes 0-59, with a
 * colon between them. The set button is a dialog button handed in through setSetButton. Every
 * wheel change, and each call to setSetButton or setSetTextColor, checks the button again, so it
 * is enabled and coloured only for a nonzero duration.
 */
package co.sylavik.app.ui.views.pickers.hmspicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Picks a duration in hours and minutes, under a title and a subtitle. The dialog's set button is
 * enabled only while the duration is longer than zero.
 */
public class HmsPicker extends LinearLayout {

    private final TextView titleView;
    private final TextView subtitleView;
    private final NumberPicker hoursPicker;
    private final NumberPicker minutesPicker;
    private Button setButton;
    /**
     * Starts at 0, so the enabled colour applies only once setSetTextColor has been called.
     */
    private int setTextColor;

    public HmsPicker(Context context) {
        this(context, null);
    }

    public HmsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, 0);
        titleView = new TextView(context);
        // setTextSize with no unit is in sp.
        titleView.setTextSize(20);
        subtitleView = new TextView(context);
        addView(titleView);
        addView(subtitleView);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        hoursPicker = numberPicker(context, 23);
        minutesPicker = numberPicker(context, 59);
        pickers.addView(hoursPicker);
        TextView separator = new TextView(context);
        separator.setText(":");
        pickers.addView(separator);
        pickers.addView(minutesPicker);
        addView(pickers);
    }

    private NumberPicker numberPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Shows each value with two digits: 7 becomes 07.
        picker.setFormatter(value -> String.format("%02d", value));
        picker.setOnValueChangedListener((view, oldValue, newValue) -> updateSetButton());
        return picker;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }

    public int getHours() {
        return hoursPicker.getValue();
    }

    public int getMinutes() {
        return minutesPicker.getValue();
    }

    /** The colour of the set button while it is enabled. */
    public void setSetTextColor(int color) {
        setTextColor = color;
        updateSetButton();
    }

    public void setSetButton(Button button) {
        setButton = button;
        updateSetButton();
    }

    private void updateSetButton() {
        // There is nothing to update until a button is handed in; the wheels can change before
        // that.
        if (setButton == null) {
            return;
        }
        // 0:00 disables the button and turns it grey; 0:01 or 1:00 enables it in setTextColor.
        boolean enabled = getHours() > 0 || getMinutes() > 0;
        setButton.setEnabled(enabled);
        setButton.setTextColor(enabled ? setTextColor : android.graphics.Color.GRAY);
    }
}
