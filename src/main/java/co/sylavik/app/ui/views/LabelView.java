/*
 * A CardView used as a clickable text label for a FloatingActionButton, holding one single-line,
 * end-ellipsized TextView on a card with fixed elevation and colors. Clicks go to a ClickHandler
 * built with the button, while touches are mirrored to the button's onActionDown and onActionUp.
 * draw keeps the corners rounded as a pill, and resetRipple clears a leftover pressed look.
 */
package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.MainActivity;

import anim.AnimationInterpolators;
import app.dravovio.fragments.ClickHandler;
import compat.ContextCompatHelper;
import app.ui.shared.DisplayUtils;

public final class LabelView extends CardView {
    public static final int LABEL_PADDING_HORIZONTAL = DisplayUtils.dpToPx(16);
    public static final int LABEL_PADDING_VERTICAL = DisplayUtils.dpToPx(8);
    public static final int LABEL_ELEVATION = DisplayUtils.dpToPx(6);
    /**
     * Cap on the corner radius; draw lowers it to half the card's height.
     */
    public static final int MAX_RADIUS = DisplayUtils.dpToPx(99);

    public final FloatingActionButton fab;
    /**
     * Turns the label's touches into the button's press calls: the down reaches onActionDown and a
     * tap's release reaches onActionUp.
     */
    public final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            FloatingActionButton floatingActionButton = LabelView.this.fab;
            if (floatingActionButton != null) {
                floatingActionButton.onActionDown();
            }
            return super.onDown(motionEvent);
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            FloatingActionButton floatingActionButton = LabelView.this.fab;
            if (floatingActionButton != null) {
                floatingActionButton.onActionUp();
            }
            return super.onSingleTapUp(motionEvent);
        }
    });

    public LabelView(MainActivity activity, FloatingActionButton floatingActionButton, String text, int backgroundColor, int textColor) {
        super(activity);
        this.fab = floatingActionButton;
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTypeface(Typeface.SANS_SERIF);
        textView.setPadding(LABEL_PADDING_HORIZONTAL, LABEL_PADDING_VERTICAL, LABEL_PADDING_HORIZONTAL, LABEL_PADDING_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);
        setCardElevation((float) LABEL_ELEVATION);
        setMaxCardElevation((float) LABEL_ELEVATION);
        setCardBackgroundColor(backgroundColor);
        setUseCompatPadding(false);
        setForeground(ContextCompatHelper.getDrawable(activity, R.drawable.clickable_item_foreground));
        setOnClickListener(new ClickHandler(floatingActionButton, 6));
    }

    /**
     * Hides the label: it fades alpha to 0 over 200 ms and then sets GONE, or sets GONE at once
     * when animate is false; a label already GONE (8) is left alone.
     */
    public final void setVisibleAnimated(boolean animate) {
        if (getVisibility() != 8) {
            if (animate) {
                // Stops any running animation, such as a fade-in, before this fade starts.
                animate().cancel();
                animate().alpha(0.0f).setDuration(200).setInterpolator(AnimationInterpolators.DEFAULT_INTERPOLATOR).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationStart(Animator animator) {
                        LabelView.this.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        LabelView.this.setVisibility(View.GONE);
                    }
                });
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * A ripple foreground is reset to the empty state, centered and restarted with
     * setVisible(true, true); any other stateful foreground just gets the empty state.
     */
    public final void resetRipple() {
        if (getForeground() instanceof RippleDrawable) {
            RippleDrawable foreground = (RippleDrawable) getForeground();
            foreground.setState(new int[0]);
            foreground.setHotspot((float) (getMeasuredWidth() / 2), (float) (getMeasuredHeight() / 2));
            foreground.setVisible(true, true);
        } else if (getForeground() != null && getForeground().isStateful()) {
            getForeground().setState(new int[0]);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Set at draw time, so the radius tracks the current height: a height of 40 px gives 20,
        // 41 px gives floor(20.5) = 20, and anything taller than twice MAX_RADIUS stays at
        // MAX_RADIUS.
        float radius = getRadius();
        float height = getHeight() / 2.0f;
        int maxRad = MAX_RADIUS;
        if (((float) maxRad) > height) {
            maxRad = (int) Math.floor((double) height);
        }
        // Set only when it differs, so drawing does not keep re-applying the same radius.
        if (radius != ((float) maxRad)) {
            setRadius((float) maxRad);
        }
        super.draw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // With no button, or no click listener on it, the label takes no touches at all and cannot
        // be clicked.
        if (this.fab == null || this.fab.getOnClickListener() == null) {
            return false;
        }
        // Every release reaches onActionUp here, not only a tap, so a drag off the label still
        // ends with that call.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.fab.onActionUp();
        }
        this.gestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }
}
