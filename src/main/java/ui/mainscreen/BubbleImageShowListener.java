package ui.mainscreen;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the ritual bubble icon's fade-in: the icon is made visible when the fade starts, so
 * it can be seen (the counterpart of BubbleShowListener for the bubble's body).
 */
public final class BubbleImageShowListener implements Animation.AnimationListener {
    public final MainFabController host;

    public BubbleImageShowListener(MainFabController host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        host.bubbleImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
