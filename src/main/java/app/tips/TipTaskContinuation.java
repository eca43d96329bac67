package app.tips;

import app.onboarding.OnboardingDialogs;
import app.task.Continuation;
import app.task.Task;

import co.sylavik.app.ui.screen.main.MainActivity;

/**
 * A continuation that shows an onboarding tip once the task before it (a delay) is done; kind
 * selects the tip. Only kind 2 is known: the card letter tip on the current tab's list, whose
 * result is whether the tip could be shown.
 */
public final class TipTaskContinuation implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public TipTaskContinuation(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 2: {
                MainActivity activity = (MainActivity) first;
                OnboardingDialogs.ViewCallback callback = (OnboardingDialogs.ViewCallback) second;
                return OnboardingDialogs.showCardLetterTip(activity, callback,
                        activity.tabNavigator.getCurrentTab().tabContent.topImageWrapper.getRecyclerView()).getResult();
            }
            default:
                throw new IllegalStateException("unknown tip kind " + kind);
        }
    }
}
