package co.sylavik.app.ui.views.pickers.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

        /** How long, in ms, a day view's selection animation lasts. */
        public int animationDuration = 300;

        public void setDate(int day, int month, int year) {
            updateDate(year, month, day);
        }

        /**
         * One day of the calendar. While animating, animationRunnable (app.dispatch4.DispatchRunnable
         * kind 17) moves animationProgress from 0 to 1 over the owner's animationDuration, counted
         * from animationStartTime (uptime ms), one frame at a time.
         */
        public static class DayView extends View {
            public static final int FLAGS = 0;
            public final DatePickerView owner;
            public long animationStartTime;
            public float animationProgress = 1.0f;
            public boolean animating;
            public Runnable animationRunnable;

            public DayView(Context context, DatePickerView owner) {
                super(context);
                this.owner = owner;
            }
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
