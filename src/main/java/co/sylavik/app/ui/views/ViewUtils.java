/*
 * Stateless static helpers for views: property-animator fades, per-side margins and padding chosen
 * by a side code, and a simulated press that walks up the parents until one handles the click.
 * They also set background colour, tint and height and tint drawables. fadeOut hands the final
 * hidden state to HideViewAnimatorListener, which sets alpha and visibility once the fade ends.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import anim.AnimationInterpolators;
import animators.ViewAnimatorListener;
import compat.ContextCompatHelper;
import drawables.DrawableTint;
import tasks.ViewTask;

import co.sylavik.shared.Ln;

public final class ViewUtils {

    public static void fadeOut(final View view) {
        // Only VISIBLE views fade. The view stays VISIBLE until the 300 ms fade ends, so a second
        // call during the fade starts a new one.
        if (view.getVisibility() == View.VISIBLE) {
            view.animate()
                    .setDuration(300L)
                    .setStartDelay(0)
                    .setInterpolator(AnimationInterpolators.FADE_OUT)
                    .alpha(0f)
                    .setListener(new HideViewAnimatorListener(view))
                    .start();
        }
    }

    public static void setMarginSide(View v, int side, int sizePx) {
        // A null view, or layout params without margins, make this a no-op.
        if (v == null) {
            return;
        }
        if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        ViewUtils.applyMargin(params, side, sizePx);
        // The params were changed in place, so a layout pass has to be requested for the new
        // margin to take effect.
        v.requestLayout();
    }

    // side: 0 left, 1 top, 2 right, 3 bottom, 4 top and bottom, 5 left and right, 6 all
    public static void applyMargin(ViewGroup.MarginLayoutParams params, int side, int sizePx) {
        // Unknown side values leave the params unchanged. For example, side 4 with 16 sets top and
        // bottom to 16 and keeps left and right.
        switch (side) {
            case 1:
                params.topMargin = sizePx;
                return;
            case 3:
                params.bottomMargin = sizePx;
                return;
            case 4:
                params.topMargin = sizePx;
                params.bottomMargin = sizePx;
                return;
            case 0:
                params.leftMargin = sizePx;
                return;
            case 2:
                params.rightMargin = sizePx;
                return;
            case 5:
                params.leftMargin = sizePx;
                params.rightMargin = sizePx;
                return;
            case 6:
                params.leftMargin = sizePx;
                params.rightMargin = sizePx;
                params.topMargin = sizePx;
                params.bottomMargin = sizePx;
                return;
        }
    }

    // side uses the same values as applyMargin
    public static void setPaddingSide(View v, int side, int sizePx) {
        // Each case reads back the padding it does not set, so those sides are kept; unknown sides
        // do nothing.
        switch (side) {
            case 1:
                v.setPadding(v.getPaddingLeft(), sizePx, v.getPaddingRight(), v.getPaddingBottom());
                return;
            case 3:
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), sizePx);
                return;
            case 4:
                v.setPadding(v.getPaddingLeft(), sizePx, v.getPaddingRight(), sizePx);
                return;
            case 0:
                v.setPadding(sizePx, v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
                return;
            case 2:
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), sizePx, v.getPaddingBottom());
                return;
            case 5:
                v.setPadding(sizePx, v.getPaddingTop(), sizePx, v.getPaddingBottom());
                return;
            case 6:
                v.setPadding(sizePx, sizePx, sizePx, sizePx);
                return;
        }
    }

    public static void pressAndClick(final int maxDepth, @Nullable View view) {
        if (view == null) {
            return;
        }

        view.setPressed(true);
        int depth = 0;
        View v = view;
        // Tries the view, then up to maxDepth ancestors, and stops at the first performClick that
        // returns true; for example, maxDepth 1 tries the view and its parent, and a negative
        // maxDepth tries none. Parents are cast to View, so the walk must not climb past the top
        // View.
        while (depth <= maxDepth) {
            if (v.performClick()) {
                break;
            }
            v = (View) v.getParent();
            depth++;
        }

        // Posted on the original view, not on whichever view took the click.
        view.postDelayed(new ViewTask(view, 1), 100L);
    }

    public static void setBackgroundColor(final int color, View view) {
        // Replaces the whole background, dropping any shape or tint the old one had.
        view.setBackground(new ColorDrawable(color));
    }

    /**
     * Set the tint color of the view background.
     */
    public static void setTintColor(int color, View backgroundView) {
        if (backgroundView instanceof FloatingActionButton) {
            ((FloatingActionButton) backgroundView).setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            backgroundView.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        // Both branches set the same tint list, and drawable state is refreshed afterwards in
        // either case.
        backgroundView.refreshDrawableState();
    }

    public static void setViewHeight(int heightPx, ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Null params mean the view has none yet, commonly before it is added to a parent. The
        // height is then left unchanged and only a warning is logged.
        if (layoutParams != null) {
            layoutParams.height = heightPx;
            imageView.setLayoutParams(layoutParams);
        } else {
            Ln.w("ViewUtils", "setViewHeight: View (%s) not attached - missing LayoutParams",
                    imageView.getClass().getSimpleName());
        }
    }

    public static void fadeIn(final View view, final long duration, final int startDelay,
            ViewAnimatorListener listener) {
        // Acts only on views that are not VISIBLE, and starts them from alpha 0 so the fade is
        // seen from fully transparent.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate()
                    .setDuration(duration)
                    .setInterpolator(AnimationInterpolators.FADE_IN)
                    .setStartDelay(startDelay)
                    .alpha(1f)
                    .setListener(listener)
                    .start();
        }
    }

    public static Drawable getTintedDrawable(Context context, @DrawableRes int resId, @ColorRes int tintId) {
        Drawable drawable = ContextCompatHelper.getDrawable(context, resId);
        final int color = ContextCompatHelper.getColor(context, tintId);
        return tintDrawable(drawable, color);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate gives the drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource; the mutated drawable is what is returned.
        final Drawable wrapped = drawable.mutate();
        DrawableTint.Compat.setTint(wrapped, color);
        return wrapped;
    }
}
