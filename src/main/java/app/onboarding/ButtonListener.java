package app.onboarding;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.util.Action;

/**
 * A commit dialog answer. Kind 1 asks for the user's feedback (the survey) and kind 0 offers the
 * evening reminder; then the next action runs (at once when the dialog is switched off in the
 * properties).
 */
public final class ButtonListener implements Action {
    public final int kind;
    public final EnergyOnboardingManager manager;
    public final MainActivity activity;
    public final Action next;

    public ButtonListener(EnergyOnboardingManager manager, MainActivity activity, Action next, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
        this.next = next;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 1:
                manager.showFeedbackDialog(activity, next);
                return;
            default:
                manager.showReminderDialog(activity, next);
        }
    }
}
