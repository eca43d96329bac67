/*
 * Shows one ritual as a rounded, tappable bubble: bindRitual fills the data-bound layout with the
 * ritual's name, formatted time, done flag and background image, and tints the bubble from the
 * ritual's image name. The tint and the pill-shaped ripple background are rebuilt from colorName
 * whenever the size changes, because the corner radius depends on the height. Attaching to a
 * CoordinatorLayout installs a swipe-to-dismiss behaviour that forwards to the optional
 * DismissListener. Each attach also starts a glow animation on glowView, and detaching cancels it.
 */
package co.sylavik.app.ui.views;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.b2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import app.binding2.DalriTorBinding;
import app.animation.ReminderHelper;
import app.animation.RitualAssetsHelper;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;
import app.habit.session.HabitSession;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.behaviour.DalriTorBehaviour;
import co.sylavik.shared.data.Ritual;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Optional;

import javax.inject.Inject;

import graphicscompat.ColorHelper;
import org.joda.time.DateTime;
import viewcompat.ViewCompatHelper;

public class DalriTor extends ConstraintLayout {

    public interface DismissListener {
        void onDismissed();
    }

    @Inject
    public ReminderHelper timeFormatter;

    @Inject
    public Picasso picasso;

    public String colorName;

    public DalriTorBinding binding;

    /**
     * Empty until setOnDismissedListener is called, and emptied again on detach; a dismiss with no
     * listener present does nothing.
     */
    public Optional<DismissListener> dismissListener = Optional.empty();

    public AnimatorSet glowAnimator;

    public DalriTor(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((AppComponent) ActivityComponentFactory.from(getContext().getApplicationContext())).inject(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.ritual_bubble, this, true, null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only CoordinatorLayout.LayoutParams carry a Behavior, so in any other parent the bubble
        // cannot be swiped away.
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            SwipeDismissBehavior behavior = new DalriTorBehaviour(getContext());
            behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
                @Override
                public final void onDismiss(View view) {
                    if (dismissListener.isPresent()) {
                        dismissListener.get().onDismissed();
                    }
                }

                @Override
                public final void onDragStateChanged(int state) {
                }
            });
            ((CoordinatorLayout.LayoutParams) getLayoutParams()).setBehavior(behavior);
        }

        // Start the animation
        glowAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.cycle_ritual_bubble_glow);
        glowAnimator.setTarget(binding.glowView);
        glowAnimator.addListener(new DalriTorGlowListener(this));
        glowAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissListener = Optional.empty();
        if (glowAnimator != null) {
            // Listeners are removed before cancel because cancel notifies listeners of the cancel
            // and the end, so DalriTorGlowListener is not called for this shutdown.
            glowAnimator.removeAllListeners();
            glowAnimator.cancel();
        }
        glowAnimator = null;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (colorName != null) {
            setupBackgroundDrawable(colorName);
        }
    }

    public void setOnBubbleClickListener(OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }

    public void setOnDismissedListener(DismissListener onDismissedListener) {
        dismissListener = Optional.of(onDismissedListener);
    }

    public void setOnLaunchClickListener(OnClickListener launchClickListener) {
        binding.launchView.setOnClickListener(launchClickListener);
    }

    public final void bindRitual(HabitSession session, boolean done) {
        Ritual ritual = session.habit;
        String name = b2_2.q(ritual.getName());
        DateTime time = session.date;
        // A null session date gives an empty time label.
        String timeText = time != null ? timeFormatter.formatTime(time.getHourOfDay(), time.getMinuteOfHour(), false)
                : "";
        // Kept so onSizeChanged can rebuild the background once the real height is known; the same
        // image name also picks the picture loaded below.
        colorName = ritual.getImage();

        setupBackgroundDrawable(colorName);

        binding.setName(name);
        binding.setTime(timeText);
        binding.setActivated(done);

        RequestCreator creator = picasso.load(RitualAssetsHelper.ritualUri(ritual.getImage()));
        creator.o(R.drawable.background_dummy_ritual_launcher);
        creator.into(binding.backgroundImage, null);
    }

    private void setupBackgroundDrawable(String ritualImageName) {
        int ritualColor = RitualAssetsHelper.colorFor(getContext(), ritualImageName);
        float[] ritualHSL = new float[3];
        ColorHelper.colorToHsl(ritualHSL, ritualColor);
        // Get a darker version of the ritual color, keeping a lightness of at least 0.25
        float lightness = ritualHSL[2] - 0.5f;
        // Example: a lightness of 0.9 becomes 0.4, while 0.6 would drop to 0.1 and is raised to
        // the 0.25 floor, so light colors darken by half a unit but never go near black.
        ritualHSL[2] = lightness >= 0.25f ? lightness : 0.25f;
        ritualColor = ColorHelper.hslToColor(ritualHSL);

        // Half the height on all four corners gives a pill shape; a height of 96 px gives radii of
        // 48. Before layout the height is 0, so the corners stay square until onSizeChanged calls
        // this again.
        float roundness = getHeight() / 2.0f;
        float[] cornerRadii = new float[] {
                roundness, roundness,
                roundness, roundness,
                roundness, roundness,
                roundness, roundness };
        RoundRectShape rectShape = new RoundRectShape(cornerRadii, null, null);
        ShapeDrawable maskDrawable = new ShapeDrawable(rectShape);
        maskDrawable.getPaint().setColor(ritualColor);

        TypedArray attributes = getContext().obtainStyledAttributes(new int[] {R.attr.colorControlHighlight});
        ColorStateList rippleColor = attributes.getColorStateList(0);
        attributes.recycle();
        // The same shape serves as both content and mask, so the bubble is filled with the
        // darkened color and the ripple stays inside the rounded outline.
        RippleDrawable rippleForeground = new RippleDrawable(rippleColor, maskDrawable, maskDrawable);

        ViewCompatHelper.BackgroundSetter.setBackground(this, rippleForeground);
    }
}
