/*
 * Hides a banner when it is tapped and records the choice. The fading view goes to transparent
 * over 180 ms while the sliding view moves down by its own height over 250 ms with deceleration,
 * and once the slide ends the banner view is taken out of its parent. The "alarm_saving_mode" flag
 * is written to the activity's event-tracker storage as soon as the slide starts, not when it
 * ends.
 */
package co.sylavik.app.ui.screen.editritual;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import animlistener.ViewAnimationListener;

import interpolation.Interpolators;

import viewanim.ViewAnimations;
import viewanim.ViewPropertyAnimation;

public final class AlarmSavingModeClickListener implements View.OnClickListener {
    public final EditRitualActivity activity;
    public final View fadingView;
    public final View slidingView;

    public final View bannerView;

    public AlarmSavingModeClickListener(EditRitualActivity activity, View fadingView, View slidingView, View bannerView) {
        this.activity = activity;
        this.fadingView = fadingView;
        this.slidingView = slidingView;
        this.bannerView = bannerView;
    }

    @Override
    public void onClick(View v) {
        ViewPropertyAnimation fadeAnimation = ViewAnimations.animate(fadingView);
        fadeAnimation.alpha(0f);
        fadeAnimation.setDuration(180L);
        fadeAnimation.start();
        ViewPropertyAnimation slideAnimation = ViewAnimations.animate(slidingView);
        // The height is read at click time; a view not yet laid out reports 0 and so does not
        // move.
        slideAnimation.translationY(slidingView.getHeight());
        slideAnimation.setInterpolator(Interpolators.DECELERATE);
        slideAnimation.setDuration(250L);
        slideAnimation.setListener(new ViewAnimationListener() {
            @Override
            public void onAnimationStart(View view) {
                // When the slide starts, the fading view is made opaque again and a new 180 ms
                // fade begins, so the fade runs alongside the slide.
                fadingView.setAlpha(1f);
                ViewPropertyAnimation fade = ViewAnimations.animate(fadingView);
                fade.alpha(0f);
                fade.setDuration(180L);
                fade.start();
            }

            @Override
            public void onAnimationEnd(View view) {
                ViewParent viewParent = bannerView.getParent();
                // A parent that is not a ViewGroup, or no parent at all, leaves the banner where
                // it is; invalidating redraws the parent without it.
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(bannerView);
                    ((ViewGroup) viewParent).invalidate();
                }
            }
        });
        slideAnimation.start();
        activity.eventTracker.storage.putBoolean("alarm_saving_mode", true);
    }
}
