/*
 * Runs one of two continuation bodies, chosen by the kind given at construction, and reads its
 * five untyped slots as that branch's arguments. Kind 0 takes the Skill produced by the preceding
 * task and opens the commit-to-goal dialog through OnboardingDialogs, unless the host activity is
 * finishing; this body matches kind 0 of CommitGoalTask. Any other kind hands the four Capture
 * slots to a RitualCompletionHandler, which is passed to the presenter's withView.
 */
package app.onboarding;

import app.functional.GarviDexModel;
import app.ritual.detail.RitualCompletionHandler;
import app.ritual.detail.RitualDetailPresenter;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.util.Action;

import java.util.Map;

public final class ActivityTask implements Continuation2 {

    /**
     * Selects the branch in continueWith: 0 for the goal dialog, any other value for ritual
     * completion. The slots' expected types depend on it, so a mismatch fails with
     * ClassCastException only when the continuation runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ActivityTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0: {
                EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) first;
                BaseActivity baseActivity = (BaseActivity) second;
                MainActivity mainActivity = (MainActivity) third;
                Action onViewReady = (Action) fourth;
                Action onCancelled = (Action) fifth;
                energyOnboardingManager.getClass();
                // A finishing activity gets no dialog and the task result is never read; null is
                // returned either way.
                if (!baseActivity.isFinishing()) {
                    Skill skill = (Skill) task.getResult();
                    Map<String, String> map = energyOnboardingManager.properties;
                    OnboardingDialogs.showCommitToGoalDialog(skill, map, mainActivity, energyOnboardingManager.picasso, energyOnboardingManager.userStorage, onViewReady, onCancelled, energyOnboardingManager.localeProvider.getLocale());
                }
                return null;
            }
            default: {
                RitualDetailPresenter presenter = (RitualDetailPresenter) first;
                Capture capture = (Capture) second;
                Capture capture1 = (Capture) third;
                Capture capture2 = (Capture) fourth;
                Capture capture3 = (Capture) fifth;
                presenter.getClass();
                presenter.withView(new RitualCompletionHandler(presenter, capture, capture1, capture2, capture3));
                // Unlike kind 0, this branch yields GarviDexModel.INSTANCE rather than null as the
                // continuation result.
                return GarviDexModel.INSTANCE;
            }
        }
    }
}
