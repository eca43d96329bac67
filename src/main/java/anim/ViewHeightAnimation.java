/*
 * Animates a view's layout height in pixels, setting it on every frame by linear interpolation
 * between the start and end heights.
 */
package anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view's height from one pixel size to another as the animation runs.
 */
public final class ViewHeightAnimation extends Animation {
    public final View target;
    public final int fromHeight;
    public final int toHeight;

    public ViewHeightAnimation(View target, int fromHeight, int toHeight) {
        this.target = target;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // For example, going from 100 to 300 at interpolated time 0.25 gives 100 + 200 × 0.25 =
        // 150; the cast truncates toward zero.
        params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        // Setting the params back makes the view lay out again at its new height.
        target.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
