/*
 * Draws one calendar month as a grid of square cells, seven columns from Monday, with one circle
 * per day of the month. bind stores the month's first day and the set of completed dates, then
 * asks for a new layout and a redraw. onMeasure sizes the height to the number of week rows, and
 * onDraw places each day by its offset from the first.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.util.ImmutablePair;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One month of a ritual as a calendar grid, a row per week from Monday: a day the ritual was
 * completed is a filled circle, every other day of the month an outlined one.
 */
public class SimpleMonthView extends View {
    private static final int DAYS_PER_WEEK = 7;

    private final Paint completedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<LocalDate> completedDays = new HashSet<>();
    private LocalDate firstDay = LocalDate.now().withDayOfMonth(1);

    public SimpleMonthView(Context context) {
        this(context, null);
    }

    public SimpleMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        completedPaint.setColor(Color.parseColor("#00A877"));
        completedPaint.setStyle(Paint.Style.FILL);
        dayPaint.setColor(Color.parseColor("#BDBDBD"));
        dayPaint.setStyle(Paint.Style.STROKE);
        dayPaint.setStrokeWidth(2f);
    }

    /** Shows month's days, filling those the progressions mark COMPLETE. */
    public void bind(List<ImmutablePair<LocalDate, ItemKind>> progressions, DateTime month) {
        firstDay = month.toLocalDate().withDayOfMonth(1);
        completedDays.clear();
        for (ImmutablePair<LocalDate, ItemKind> progression : progressions) {
            // Only COMPLETE entries fill a circle; a date listed twice is stored once.
            if (progression.second == ItemKind.COMPLETE) {
                completedDays.add(progression.first);
            }
        }
        // A month can need a different number of rows, which changes the measured height, so a
        // redraw alone would not do.
        requestLayout();
        invalidate();
    }

    private int leadingDays() {
        // Joda numbers Monday 1 to Sunday 7, so a month starting on a Sunday gets 6 empty cells
        // before day 1.
        return firstDay.getDayOfWeek() - 1;
    }

    private int weeks() {
        int days = leadingDays() + firstDay.dayOfMonth().getMaximumValue();
        // Rounds up to whole weeks: a 31-day month starting on a Sunday needs 6 + 31 = 37 cells,
        // so 6 rows.
        return (days + DAYS_PER_WEEK - 1) / DAYS_PER_WEEK;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells are square: the height asked for is one cell width per week row, then fitted to
        // the height spec.
        int cell = width / DAYS_PER_WEEK;
        setMeasuredDimension(width, resolveSize(cell * weeks(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) DAYS_PER_WEEK;
        float radius = cell * 0.35f;
        int lastDay = firstDay.dayOfMonth().getMaximumValue();
        for (int day = 1; day <= lastDay; day++) {
            // In a month starting on a Wednesday, day 10 has index 2 + 9 = 11, which puts it in
            // column 4, row 1.
            int index = leadingDays() + day - 1;
            float cx = (index % DAYS_PER_WEEK + 0.5f) * cell;
            float cy = (index / DAYS_PER_WEEK + 0.5f) * cell;
            boolean completed = completedDays.contains(firstDay.withDayOfMonth(day));
            canvas.drawCircle(cx, cy, radius, completed ? completedPaint : dayPaint);
        }
    }
}
