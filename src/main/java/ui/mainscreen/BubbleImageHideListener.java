package ui.mainscreen;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the ritual bubble icon's fade-out: the icon is hidden once the fade ends, so it stays
 * visible while animating (the counterpart of BubbleHideListener for the bubble's body).
 */
public final class BubbleImageHideListener implements Animation.AnimationListener {
    public final MainFabController host;

    public BubbleImageHideListener(MainFabController host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.bubbleImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
