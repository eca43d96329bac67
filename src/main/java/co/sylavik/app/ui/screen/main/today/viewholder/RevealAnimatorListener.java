package co.sylavik.app.ui.screen.main.today.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.shared.RevealAnimations;
import t4.ViewVisibilityController;

/**
 * Ends a card's congratulation reveal (BaseViewHolder.revealCongrat): once the congrat view is
 * revealed its image scales in and its text fades in, and when the text is in place the caller's
 * listener hears that the congrat view's animation ended.
 */
public final class RevealAnimatorListener extends RevealAnimations.EmptyAnimatorListener {
    public final BaseViewHolder<?> holder;
    public final View congratView;
    public final ViewVisibilityController listener;
    public final ImageView imageView;
    public final TextView textView;

    public RevealAnimatorListener(BaseViewHolder<?> holder, View congratView, ViewVisibilityController listener, ImageView imageView, TextView textView) {
        this.holder = holder;
        this.congratView = congratView;
        this.listener = listener;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        congratView.setVisibility(View.VISIBLE);
        listener.onAnimationStart(congratView);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BaseViewHolder.scaleIn(imageView, 0);
        BaseViewHolder.fadeSlideIn(textView, 200, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(congratView);
            }
        });
    }
}
