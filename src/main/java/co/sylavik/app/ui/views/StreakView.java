/*
 * Draws seven circles in a row, one per day from startDate, from the state that setProgress fills
 * in. Each day has a grey track and a pie of its progress running clockwise from the top, and
 * today also gets a ring and the streak count. One ValueAnimator at a time drives either an
 * endless pulse of today's radius through todayScale or a one-off fill of today's progress.
 * Starting either one cancels the other, and stopAnimations or detaching resets the pulse.
 */
package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import co.sylavik.app.R;
import co.sylavik.shared.util.ImmutablePair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * A week of the streak: seven day circles from the streak's start, each filled as far as that
 * day's progress (0 to 1) goes, today ringed, and the streak's length in the middle of today.
 */
public class StreakView extends View {

    private static final int DAYS = 7;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    /**
     * Day to progress as a fraction; a day missing from the map, or at zero or below, draws only
     * its track.
     */
    private final Map<LocalDate, Float> progress = new HashMap<>();
    private LocalDate startDate = LocalDate.now();
    private int streakCount;
    /**
     * Multiplies today's radius: 1 at rest, up to 1.15 while pulsing.
     */
    private float todayScale = 1f;
    private ValueAnimator animator;

    public StreakView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(context.getColor(R.color.very_light_pink_two));
        fillPaint.setColor(context.getColor(R.color.lipstick));
        todayPaint.setColor(context.getColor(R.color.lipstick));
        todayPaint.setStyle(Paint.Style.STROKE);
        todayPaint.setStrokeWidth(2 * density);
        textPaint.setColor(context.getColor(R.color.white));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The week from {@code start}, each day's progress, and the streak's length. */
    public void setProgress(LocalDate start, List<ImmutablePair<LocalDate, Float>> entries, int completedCount,
            boolean animate) {
        // A null start falls back to today, so the week then begins with today in the first cell.
        startDate = start != null ? start : LocalDate.now();
        progress.clear();
        if (entries != null) {
            for (ImmutablePair<LocalDate, Float> entry : entries) {
                // A date listed twice keeps its last value.
                progress.put(entry.first, entry.second);
            }
        }
        streakCount = completedCount;
        // Without animate, a pulse or fill already running is left as it is.
        if (animate) {
            animateToday();
        }
        invalidate();
    }

    /** Pulses today's circle until {@link #stopAnimations()}. */
    public void animateToday() {
        // Cancels whatever runs, so only one animator at a time writes todayScale or the map.
        stopAnimations();
        animator = ValueAnimator.ofFloat(1f, 1.15f);
        animator.setDuration(600L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE with INFINITE runs from 1 to 1.15 and back, 1.2 s a round trip, until cancelled.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            todayScale = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Fills today's circle, then tells the listener. */
    public void animateTodayDone(Animator.AnimatorListener listener) {
        stopAnimations();
        final LocalDate today = LocalDate.now();
        Float current = progress.get(today);
        // Starts from today's present fill, so a half-done day grows from 0.5 to 1 in 500 ms; the
        // final 1 stays in the map after the fill ends.
        animator = ValueAnimator.ofFloat(current != null ? current : 0f, 1f);
        animator.setDuration(500L);
        animator.addUpdateListener(a -> {
            progress.put(today, (float) a.getAnimatedValue());
            invalidate();
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public void stopAnimations() {
        if (animator != null) {
            // Cancelling a ValueAnimator calls its listeners' onAnimationCancel and then
            // onAnimationEnd, so a listener given to animateTodayDone also hears of an interrupted
            // fill.
            animator.cancel();
            animator = null;
        }
        todayScale = 1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pulse repeats forever, so it has to be stopped when the view leaves the window.
        stopAnimations();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The asked height of 40 dp is capped by an AT_MOST spec or replaced by an EXACTLY one;
        // the width takes what the parent offers.
        int height = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) DAYS;
        // At 700 by 100 px each cell is 100 px wide and the radius 35 px, so circles keep a gap
        // whichever side is shorter.
        float radius = Math.min(cell, getHeight()) * 0.35f;
        float cy = getHeight() / 2f;
        LocalDate today = LocalDate.now();
        for (int i = 0; i < DAYS; i++) {
            LocalDate day = startDate.plusDays(i);
            float cx = cell * i + cell / 2f;
            // Only today's circle grows with the pulse; its track, fill and ring all use the
            // scaled radius.
            float r = day.equals(today) ? radius * todayScale : radius;
            canvas.drawCircle(cx, cy, r, trackPaint);
            Float value = progress.get(day);
            if (value != null && value > 0f) {
                arc.set(cx - r, cy - r, cx + r, cy + r);
                // The sweep starts at -90 degrees, the top, and a value above 1 is clipped to a
                // full circle; useCenter true draws a filled pie, not a bare arc.
                canvas.drawArc(arc, -90f, 360f * Math.min(1f, value), true, fillPaint);
            }
            if (day.equals(today)) {
                canvas.drawCircle(cx, cy, r, todayPaint);
                // The count is drawn only on today's cell, so it does not show when today lies
                // outside the seven days.
                if (streakCount > 0) {
                    // ascent is negative, so subtracting half of descent plus ascent moves the
                    // baseline down until the text's middle sits on cy.
                    canvas.drawText(String.valueOf(streakCount), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
                }
            }
        }
    }
}
