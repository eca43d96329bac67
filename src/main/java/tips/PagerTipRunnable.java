package tips;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.onboarding.OnboardingDialogs;

import tooltip.TutorialBuilder;
import tutorial.Tutorial;

/**
 * Shows an onboarding tip over the ritual's habit pager once the pager is laid out. Tapping the
 * pager hands it to the callback; nothing shows once the fragment has left its activity.
 */
public final class PagerTipRunnable implements Runnable {
    public final Fragment fragment;
    public final Activity activity;
    public final String message;
    public final OnboardingDialogs.ViewCallback callback;
    public final View pager;

    public PagerTipRunnable(Fragment fragment, Activity activity, String message, OnboardingDialogs.ViewCallback callback, View pager) {
        this.fragment = fragment;
        this.activity = activity;
        this.message = message;
        this.callback = callback;
        this.pager = pager;
    }

    @Override
    public final void run() {
        if (!fragment.isAdded()) {
            return;
        }
        TutorialBuilder builder = new TutorialBuilder(activity);
        builder.targetView = pager;
        builder.dismissOnTargetClick = true;
        builder.targetPadding = 40;
        builder.cancelOnTouchOutside = true;
        builder.text = message;
        builder.listener = new Tutorial.StepListener() {
            @Override
            public void onClick(View view) {
                callback.onViewReady(view);
            }
        };
        builder.build().show(activity);
    }
}
