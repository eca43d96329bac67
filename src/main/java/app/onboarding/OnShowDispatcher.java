/*
 * Runs one of two setup actions when a dialog is shown, chosen by the kind given at construction.
 * Kind 0 starts an AnimatedGoalView's animation, and any other kind styles an HmsPickerDialog's
 * buttons. The target is cast to the type its kind implies, so a mismatched pair fails with a
 * ClassCastException. The local startTime is reused: first it holds the kind, then the value
 * passed to the animation or the picker's accent color.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;

import util.Preconditions;
import co.sylavik.app.ui.views.AnimatedGoalView;
import co.sylavik.app.ui.views.pickers.hmspicker.HmsPicker;
import co.sylavik.shared.Ln;
import picker.HmsPickerDialog;

public final class OnShowDispatcher implements DialogInterface.OnShowListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public OnShowDispatcher(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int startTime = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (startTime) {
            case 0:
                AnimatedGoalView animatedGoalView = (AnimatedGoalView) callback;
                startTime = 300;
                // Throws through checkState unless init was called on the view first. On success,
                // the animation starts with 300 and the view's own goal.
                Preconditions.checkState(animatedGoalView.initialized, "Call init(...) before starting animation.");
                animatedGoalView.startAnimation(startTime, animatedGoalView.goal);
                Ln.i("AnimatedGoalView", "Successfully starting animation.");
                return;
            default:
                HmsPickerDialog hmsPickerDialog = (HmsPickerDialog) callback;
                Button button = hmsPickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                HmsPicker picker = hmsPickerDialog.picker;
                // The dialog's accent color goes to the picker's set text and to the negative
                // button. The positive button itself is handed to the picker.
                startTime = hmsPickerDialog.accentColor;
                picker.setSetTextColor(startTime);
                picker.setSetButton(button);
                hmsPickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(startTime);
                return;
        }
    }
}
