/*
 * Kotlin no-argument function that, when invoked, builds and shows a tutorial tooltip on the main
 * activity, pointing at the stored view with the stored text. The tip is set to dismiss on a
 * target tap and to cancel on a touch outside. Its SkipTourListener runs the tooltip helper
 * handler on cancel and on click, and forwards clicks to the callback.
 */
package app.onboarding;

import android.view.View;

import co.sylavik.app.ui.screen.main.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import tooltip.TutorialBuilder;

public final class ShowTipAction implements Function0 {

    public final MainActivity activity;
    public final View view;
    public final String message;
    public final OnboardingDialogs.ViewCallback callback;

    public ShowTipAction(View view, OnboardingDialogs.ViewCallback callback, MainActivity activity, String message) {
        this.activity = activity;
        this.view = view;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        TutorialBuilder builder = new TutorialBuilder(activity);
        builder.targetView = view;
        builder.dismissOnTargetClick = true;
        builder.targetPadding = 40;
        builder.cancelOnTouchOutside = true;
        builder.text = message;
        builder.delay = 1000;
        builder.listener = new SkipTourListener(activity, callback);
        builder.build().show(activity);
        // Returns Unit.INSTANCE because Function0 must produce a value.
        return Unit.INSTANCE;
    }
}
