/*
 * Load callback for the share picture. On success it fades the picture view in over 300
 * milliseconds, using an AlphaAnimation from AnimationFactory.
 */
package app.alnotra.listeners;

import android.view.animation.AlphaAnimation;

import app.animation.AnimationFactory;
import app.binding2.ChallengeShareBinding;

public final class ShareImageLoadCallback extends xc0.b_2.a_2 {

    public final ChallengeShareBinding binding;

    public ShareImageLoadCallback(final ChallengeShareBinding binding0) {
        super();
        this.binding = binding0;
    }

    @Override
    public final void onSuccess() {
        long duration = 300L;

        final AlphaAnimation alphaAnim = AnimationFactory.fadeIn(duration);
        // No other outcome of the load is handled in this class.
        binding.picture.startAnimation(alphaAnim);

    }
}
