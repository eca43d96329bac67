/*
 * Runs the show and hide animations, the background and the elevation of a floating action button
 * view. show and hide either animate scale between 0.5 and 1 and alpha between 0 and 1 over 200
 * ms, or jump to the end state when no animation is asked for, the view is not laid out yet, or it
 * is in edit mode. isAnimating is set only while a hide animation runs; during that time a further
 * hide reports onHidden at once, and a show interrupts the hide. setBackground builds the layered
 * ripple background and hands it to the ShadowDelegate, and setElevation installs a state-driven
 * translationZ animator.
 */
package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import anim.AnimationInterpolators;
import co.sylavik.app.R;
import drawables.DrawableTint;
import coreview.ViewCompatUtils;
import interpolation.DecelerateInterpolator2;

public final class FloatingActionButtonImpl {
    /**
     * Matches any state, so it serves as the fallback entry in setElevation.
     */
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public boolean isAnimating;
    public Drawable shapeDrawable;
    public StrokeRingDrawable strokeDrawable;
    /**
     * Left null in edit mode, in which case the elevation animators interpolate linearly.
     */
    public DecelerateInterpolator2 interpolator;
    /**
     * Only ever assigned the ShadowDelegate given to the constructor, which is why setBackground
     * can cast it back.
     */
    public final SearchListener owner;
    public RippleDrawable rippleDrawable;
    public final View view;

    public FloatingActionButtonImpl(View view, FloatingActionButton.ShadowDelegate shadowDelegate) {
        this.view = view;
        this.owner = shadowDelegate;
        if (!this.view.isInEditMode()) {
            this.interpolator = AnimationInterpolators.DEFAULT_INTERPOLATOR;
        }
    }

    public final void hide(boolean animated, final VisibilityCallback listener) {
        // Visibility 0 is VISIBLE; when the view is already hidden or a hide is running, the
        // listener hears onHidden right away and nothing else changes.
        if (this.isAnimating || this.view.getVisibility() != 0) {
            if (listener != null) {
                listener.onHidden();
            }
            return;
        }
        if (!animated || !ViewCompatUtils.LayoutImpl.isLaidOut(this.view) || this.view.isInEditMode()) {
            this.view.setVisibility(View.GONE);
            if (listener != null) {
                listener.onHidden();
                return;
            }
            return;
        }
        // Stops any running show or hide before this one starts.
        this.view.animate().cancel();
        this.view.animate().scaleX(0.5f).scaleY(0.5f).alpha(0.0f).setDuration(200).setInterpolator(AnimationInterpolators.DEFAULT_INTERPOLATOR).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                FloatingActionButtonImpl.this.isAnimating = true;
                FloatingActionButtonImpl.this.view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FloatingActionButtonImpl.this.isAnimating = false;
                FloatingActionButtonImpl.this.view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onHidden();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Only clears the flag and leaves visibility as it is.
                FloatingActionButtonImpl.this.isAnimating = false;
            }
        });
    }

    public final void setBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, int rippleColor, int borderWidth) {
        GradientDrawable contentBackground = new GradientDrawable();
        // Shape 1 is an oval; the fill is opaque white, so the tint list alone sets the visible
        // color.
        contentBackground.setShape(1);
        contentBackground.setColor(-1);
        this.shapeDrawable = contentBackground;
        DrawableTint.Impl.setTintList(this.shapeDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableTint.Impl.setTintMode(this.shapeDrawable, backgroundTintMode);
        }
        Drawable rippleContent;
        // With a positive border, a stroke ring sits under the oval in a LayerDrawable, whose
        // layers paint in array order; otherwise the ripple wraps the oval alone and
        // strokeDrawable is cleared.
        if (borderWidth > 0) {
            Resources resources = this.view.getResources();
            this.strokeDrawable = new StrokeRingDrawable(null);
            StrokeRingDrawable.RingState ringState = this.strokeDrawable.ringState;
            ringState.topOuterStrokeColor = resources.getColor(R.color.design_fab_stroke_top_outer_color);
            ringState.topInnerStrokeColor = resources.getColor(R.color.design_fab_stroke_top_inner_color);
            ringState.endInnerStrokeColor = resources.getColor(R.color.design_fab_stroke_end_inner_color);
            ringState.endOuterStrokeColor = resources.getColor(R.color.design_fab_stroke_end_outer_color);
            float width = (float) borderWidth;
            // The stroke and its shader are rebuilt only when the width changes; a border of 3
            // gives a paint stroke of 3 × 1.3333 ≈ 4.0.
            if (ringState.borderWidth != width) {
                ringState.borderWidth = width;
                // The paint stroke is wider than the border width it represents.
                ringState.paint.setStrokeWidth(width * 1.3333f);
                this.strokeDrawable.ringState.invalidateShader = true;
                this.strokeDrawable.invalidateSelf();
            }
            this.strokeDrawable.setStrokeTint(backgroundTint);
            Drawable borderDrawable = this.strokeDrawable;
            rippleContent = new LayerDrawable(new Drawable[]{borderDrawable, this.shapeDrawable});
        } else {
            this.strokeDrawable = null;
            rippleContent = this.shapeDrawable;
        }
        // No mask is given, so the ripple is bounded by the content layers under it.
        this.rippleDrawable = new RippleDrawable(ColorStateList.valueOf(rippleColor), rippleContent, null);
        ((FloatingActionButton.ShadowDelegate) this.owner).setBackgroundDrawable(this.rippleDrawable);
        FloatingActionButton.ShadowDelegate fabShadowImpl = (FloatingActionButton.ShadowDelegate) this.owner;
        FloatingActionButton fabShadowImpl2 = fabShadowImpl.fab;
        // The shadow padding is zeroed and every side gets contentPadding, so the padding comes
        // from contentPadding alone.
        fabShadowImpl2.shadowPadding.set(0, 0, 0, 0);
        int initialPadding = fabShadowImpl2.contentPadding + 0;
        fabShadowImpl2.setPadding(initialPadding, initialPadding, initialPadding, initialPadding);
    }

    /**
     * Pressed and focused states animate translationZ up to the elevation, and any other state
     * animates it back to 0. The empty state set matches everything, so it must stay the last
     * state added or it would shadow the other two. A running old animator is jumped to its end
     * state before it is replaced, so translationZ is not left midway.
     */
    public final void setElevation(float elevation) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        Animator ofFloat = ObjectAnimator.ofFloat(this.view, "translationZ", new float[]{elevation});
        ofFloat.setInterpolator(this.interpolator);
        stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, ofFloat);
        ofFloat = ObjectAnimator.ofFloat(this.view, "translationZ", new float[]{elevation});
        ofFloat.setInterpolator(this.interpolator);
        stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, ofFloat);
        ofFloat = ObjectAnimator.ofFloat(this.view, "translationZ", new float[]{0.0f});
        ofFloat.setInterpolator(this.interpolator);
        stateListAnimator.addState(EMPTY_STATE_SET, ofFloat);
        StateListAnimator stateListAnimatorFromElevation = this.view.getStateListAnimator();
        if (stateListAnimatorFromElevation != null) {
            stateListAnimatorFromElevation.jumpToCurrentState();
        }
        this.view.setStateListAnimator(stateListAnimator);
    }

    public final void show(boolean animated, final VisibilityCallback listener) {
        // Nothing happens, and the listener is never called, while the view is VISIBLE and no
        // hide animation is running.
        if (this.view.getVisibility() != 0 || this.isAnimating) {
            // If a hide is running, this cancel fires that hide's cancel handler, which clears
            // isAnimating.
            this.view.animate().cancel();
            if (!animated || !ViewCompatUtils.LayoutImpl.isLaidOut(this.view) || this.view.isInEditMode()) {
                this.view.setVisibility(View.VISIBLE);
                this.view.setAlpha(1.0f);
                this.view.setScaleY(1.0f);
                this.view.setScaleX(1.0f);
                if (listener != null) {
                    listener.onShown();
                    return;
                }
                return;
            }
            // Starts from the same half-size, transparent state that a hide ends at; the view
            // becomes VISIBLE only once the animation starts.
            this.view.setAlpha(0.0f);
            this.view.setScaleY(0.5f);
            this.view.setScaleX(0.5f);
            this.view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200).setInterpolator(AnimationInterpolators.DEFAULT_INTERPOLATOR).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    FloatingActionButtonImpl.this.view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onShown();
                    }
                }
            });
        }
    }

    /**
     * onShown follows a finished or instant show; onHidden follows a finished or instant hide,
     * including the early return when no hide is needed.
     */
    public interface VisibilityCallback {
        void onShown();

        void onHidden();
    }
}
