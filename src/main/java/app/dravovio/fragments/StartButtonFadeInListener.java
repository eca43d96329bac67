package app.dravovio.fragments;

import android.animation.Animator;

import animators.ViewAnimatorListener;

/**
 * Told when the start button of the track start screen has faded in: the button then starts to
 * pulse (animateIn stops the pulse again before the button fades out).
 */
public final class StartButtonFadeInListener implements ViewAnimatorListener {
    public final DravoVioStartFragment fragment;

    public StartButtonFadeInListener(DravoVioStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.fragment.binding.buttonStartTrack.startAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
