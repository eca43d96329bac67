package datepicker;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.pickers.datepicker.DatePickerLayout;

/**
 * Picks a day. The screen sets the offered range (start and end day, month and year, or -1L
 * millis when those fields describe it), the day shown first and the listener on both the dialog
 * and its layout; the listener hears the day set with OK. Months count from 0.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    /** Hears the day picked with OK. */
    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }

    /** Hears a range of days picked with OK; this dialog picks one day, which is both ends. */
    public interface OnDateRangeSetListener {
        void onDateRangeSet(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);
    }

    public final DatePickerLayout datePickerLayout;
    public int startDay = -1;
    public int startMonth = -1;
    public int startYear = -1;
    public int endDay = -1;
    public int endMonth = -1;
    public int endYear = -1;
    /** -1L while the day, month and year fields describe the range. */
    public long rangeStartMillis = -1L;
    public long rangeEndMillis = -1L;
    public int selectedDay = -1;
    public int selectedMonth = -1;
    public int selectedYear = -1;
    /** -1L while the day, month and year fields describe the selection. */
    public long selectedMillis = -1L;
    public OnDateSetListener dateSetListener;
    public OnDateRangeSetListener dateRangeSetListener;

    public DatePickerDialog(Context context) {
        super(context);
        datePickerLayout = new DatePickerLayout(context);
        setView(datePickerLayout);
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            int year = datePickerLayout.getYear();
            int month = datePickerLayout.getMonth();
            int day = datePickerLayout.getDay();
            if (dateSetListener != null) {
                dateSetListener.onDateSet(year, month, day);
            }
            if (dateRangeSetListener != null) {
                dateRangeSetListener.onDateRangeSet(year, month, day, year, month, day);
            }
        }
        dismiss();
    }
}
