package animators;

import android.animation.Animator;

/** Told how a view's fade or move animation runs (see ViewUtils.fadeIn). */
public interface ViewAnimatorListener extends Animator.AnimatorListener {
}
