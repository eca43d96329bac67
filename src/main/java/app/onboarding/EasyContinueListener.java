/*
 * A dialog button listener for an onboarding dialog. Pressing the positive button records the "Tap
 * Easy Continue WT" analytics event through the manager's tracker. It then finishes the activity
 * the listener was built with.
 */
package app.onboarding;

import android.content.DialogInterface;

import app.ui.shared.AlertDialogBuilder;
import co.sylavik.app.ui.screen.BaseActivity;

public final class EasyContinueListener extends AlertDialogBuilder.DialogButtonListener {
    public final EnergyOnboardingManager manager;
    public final BaseActivity activity;

    public EasyContinueListener(EnergyOnboardingManager manager, BaseActivity baseActivity) {
        this.manager = manager;
        this.activity = baseActivity;
    }

    @Override
    public final void onPositive(DialogInterface dialog) {
        this.manager.analytics.trackIdEvent("Tap Easy Continue WT");
        this.activity.finish();
    }
}
