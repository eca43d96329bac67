package timepicker;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.pickers.timepicker.TimePickerLayout;

/**
 * Picks a time of day. The screen sets the start time, the clock format and the colour on both the
 * dialog and its layout; listener and callback hear the time set with OK.
 */
public class TimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    /** Hears the time picked, and a cancel. */
    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute);

        default void onTimeCancel() {
        }
    }

    /** Hears the time set with OK, and the dialog going away. */
    public abstract static class Callback {
        public abstract void onTimeSet(int hourOfDay, int minute);

        public void onDismiss() {
        }
    }

    public final TimePickerLayout timePickerLayout;
    public boolean is24Hour;
    public int hour;
    public int minute;
    /** -1 while no colour is set. */
    public int selectionColor = -1;
    public Callback callback;
    public OnTimeSetListener listener;
    /** Told when the dialog goes away, after the callback. */
    public DialogInterface.OnDismissListener dismissListener;
    private CharSequence titleText;

    public TimePickerDialog(Context context) {
        super(context);
        timePickerLayout = new TimePickerLayout(context);
        timePickerLayout.timePicker.setOnTimeChangedListener((view, hourOfDay, minuteOfHour) -> {
            hour = hourOfDay;
            minute = minuteOfHour;
        });
        setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDismiss();
            }
            if (dismissListener != null) {
                dismissListener.onDismiss(d);
            }
        });
        setView(timePickerLayout);
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), this);
    }

    /** The title shown above the picker; null shows none. */
    public CharSequence getTitleText() {
        return titleText;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        setTitle(titleText);
    }

    public OnTimeSetListener getOnTimeSetListener() {
        return listener;
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            if (listener != null) {
                listener.onTimeSet(timePickerLayout.getHour(), timePickerLayout.getMinute());
            }
            if (callback != null) {
                callback.onTimeSet(timePickerLayout.getHour(), timePickerLayout.getMinute());
            }
        } else if (listener != null) {
            listener.onTimeCancel();
        }
        dismiss();
    }
}
