package co.sylavik.app.ui.views.pickers.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * The date picker dialog's content: a calendar limited to a range of days. Months count from 0,
 * as in Calendar.
 */
public class DatePickerLayout extends FrameLayout {

    /** The calendar, set to one day with setDate(day, month, year). */
    public static class DatePickerView extends DatePicker {
        public DatePickerView(Context context) {
            super(context);
        }

        public void setDate(int day, int month, int year) {
            updateDate(year, month, day);
        }
    }

    public final DatePickerView datePickerView;

    public DatePickerLayout(Context context) {
        this(context, null);
    }

    public DatePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        datePickerView = new DatePickerView(context);
        addView(datePickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Offers only the days from the start day to the end day, both included. */
    public void setDateRange(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(startYear, startMonth, startDay);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(endYear, endMonth, endDay, 23, 59, 59);
        datePickerView.setMinDate(start.getTimeInMillis());
        datePickerView.setMaxDate(end.getTimeInMillis());
    }

    public int getDay() {
        return datePickerView.getDayOfMonth();
    }

    public int getMonth() {
        return datePickerView.getMonth();
    }

    public int getYear() {
        return datePickerView.getYear();
    }
}
