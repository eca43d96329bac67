/*
 * Runs when the reactivate-rituals button is tapped. It tracks the tap, animates the banner away
 * and removes it, then reschedules all reminders and restarts the activity. The animation is the
 * same as in AlarmSavingModeClickListener: a 180 ms fade, a 250 ms decelerating slide down by the
 * sliding view's height, and a fresh fade when the slide starts. The "alarm_saving_mode" flag is
 * written right after the slide starts, well before the reschedule and restart.
 */
package co.sylavik.app.ui.screen.editritual;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.analytics.AnalyticsEvent;

import animlistener.ViewAnimationListener;

import interpolation.Interpolators;

import app.ui.shared.ActivityUtils;

import viewanim.ViewAnimations;
import viewanim.ViewPropertyAnimation;

public final class ReactivateRitualsClickListener implements View.OnClickListener {
    public final EditRitualActivity activity;
    public final View button;
  public final View fadingView;
  public final View slidingView;
  public final View bannerView;

    public ReactivateRitualsClickListener(EditRitualActivity activity, View button,
                                   View fadingView, View slidingView,
                                   View bannerView) {
      this.activity = activity;
        this.button = button;
      this.fadingView = fadingView;
      this.slidingView = slidingView;
      this.bannerView = bannerView;
    }

  @Override
    public void onClick(View v) {
        // The button's listener is cleared first, so further taps on it during the animation
        // neither track the event again nor restart the animation.
        button.setOnClickListener(null);
        AnalyticsEvent.track("Reactivate Rituals More Details",
          new AnalyticsEvent.EventParams("Screen", "EditRitualActivity"), true);
        ViewPropertyAnimation fadeAnimation = ViewAnimations.animate(fadingView);
        fadeAnimation.alpha(0f);
        fadeAnimation.setDuration(180L);
        fadeAnimation.start();
        ViewPropertyAnimation slideAnimation = ViewAnimations.animate(slidingView);
        slideAnimation.translationY(slidingView.getHeight());
        slideAnimation.setInterpolator(Interpolators.DECELERATE);
        slideAnimation.setDuration(250L);
        slideAnimation.setListener(new ViewAnimationListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        fadingView.setAlpha(1f);
                        ViewPropertyAnimation fade = ViewAnimations.animate(fadingView);
                        fade.alpha(0f);
                        fade.setDuration(180L);
                        fade.start();
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        ViewParent viewParent = bannerView.getParent();
                        // A parent that is not a ViewGroup only skips removing the banner;
                        // rescheduling and the restart still run.
                        if (viewParent instanceof ViewGroup) {
                            ((ViewGroup) viewParent).removeView(bannerView);
                            ((ViewGroup) viewParent).invalidate();
                        }
                        // Rescheduling is called after the banner is gone and before the activity
                        // restarts.
                        activity.rescheduleReminders.reminderScheduler.rescheduleAllReminders();
                        ActivityUtils.restartActivity(
                                activity);
                    }
                });
        slideAnimation.start();
        activity.eventTracker.storage.putBoolean("alarm_saving_mode", true);
    }

}
