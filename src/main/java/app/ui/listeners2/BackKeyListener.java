/*
 * Dialog key listener that turns a released back key into dismissing the wizard step dialog and
 * passing the current step to the fragment's listener through onStepRetry.
 */
package app.ui.listeners2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import circlemodel.CircleSetupConfig;

import co.sylavik.app.ui.screen.circles.create.TorsaBexWizardStepDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final TorsaBexWizardStepDialogFragment fragment;

    public BackKeyListener(TorsaBexWizardStepDialogFragment torsaBexWizardStepDialogFragment) {
        this.fragment = torsaBexWizardStepDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        TorsaBexWizardStepDialogFragment dialogFragment = this.fragment;
        // Returning false for other keys, and for the back key's press, leaves those events to the
        // dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                // The dialog is dismissed before the listener is told about the step.
                dialogFragment.dismiss();
                TorsaBexWizardStepDialogFragment.TorsaBexWizardListener listener = dialogFragment.listener;
                // Even with no listener the release is consumed, so the dialog's default back
                // handling does not run for it.
                if (listener != null) {
                    CircleSetupConfig.TorsaBexStep step = dialogFragment.getStep();
                    // A null step is treated as an uninitialized lateinit property:
                    // throwUninitializedPropertyAccessException throws, so the throw null after it
                    // is not reached.
                    if (step == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("step");
                        throw null;
                    }
                    // Going back skips the step, as cancelling the dialog does (onStepRetry).
                    listener.onStepRetry(step);
                    return true;
                }
                return true;
            }
        }
        return false;
    }
}
