package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding2.LayoutLikeBinding;
import co.sylavik.app.R;

/**
 * A like icon that turns from unliked to liked with an animation. A like that comes while an
 * animation runs is kept in animationPending and played when that one ends
 * (LikeViewAnimationListener).
 */
public class LikeView extends FrameLayout {
    public final LayoutLikeBinding binding;
    public boolean animationPending;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_like, this, true, null);
    }

    /**
     * The liked icon grows from its centre over 300 ms; at the end LikeAnimationListener hides the
     * unliked icon and shows the liked one.
     */
    public void runPendingAnimation() {
        ScaleAnimation grow = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(300L);
        grow.setAnimationListener(new LikeAnimationListener(this));
        binding.likedIcon.startAnimation(grow);
    }
}
