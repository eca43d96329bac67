package app.clicks;

import android.content.DialogInterface;

/**
 * Show listener of the goal dialogs, chosen by kind. Kind 0 (GoalAcceptDialog) checks the first
 * preset time, the choice that hour and minute start on; any other kind throws.
 */
public final class GoalAcceptShowListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final int kind;

    public GoalAcceptShowListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                GoalAcceptDialog goalAcceptDialog = (GoalAcceptDialog) this.target;
                if (goalAcceptDialog.firstChoiceButton != null) {
                    goalAcceptDialog.firstChoiceButton.setChecked(true);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
