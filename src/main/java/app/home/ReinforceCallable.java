/*
 * Background step with two uses chosen by kind. Kind 0 decides whether the congrats screen should
 * offer reinforcement and, if so, builds the ritual screen from the presenter's stored ritual and
 * completedAt. Other kinds look up the onboarding challenge step and pass the step, its feed id
 * and the challenge id on through Capture holders.
 */
package app.home;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.OnboardingStructure;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.HabitEventType;
import feed.FeedId;
import app.onboarding2.OnboardingPresenter;
import onboarding4.AlnoTraDependencies;
import onboarding4.OnboardingStepFinder;
import presenter.BasePresenter;
import app.task.Capture;

import java.util.Optional;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class ReinforceCallable implements Callable {
    public final int kind;
    public final BasePresenter presenter;
    public final Object first;
    public final Object second;
    public final Object third;

    public ReinforceCallable(BasePresenter presenter, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                CongratPresenterImpl congratPresenter = (CongratPresenterImpl) presenter;
                SkillGoal goal = (SkillGoal) first;
                GoalState goalState = (GoalState) second;
                UserAction ritualStatus = (UserAction) third;
                // Every path that fails the preference or the first two flags ends in an empty
                // result.
                if (congratPresenter.userService.getValue()) {
                    Feature feature = congratPresenter.feature;
                    if (feature.evaluateFlag("congrat_reinforce") && feature.evaluateFlag("congrat_reinforce_in_ritual_details")) {
                        // Without priority, a goal screen shown for this completion wins over reinforcement
                        if (!feature.evaluateFlag("congrat_reinforce_priority") && goal != null && goalState != null
                                && (goalState == GoalState.COMPLETED
                                        || goalState == GoalState.IN_PROGRESS && congratPresenter.reinforcer.canShowGoalProgress(goal))) {
                            return Optional.empty();
                        }
                        // Reinforcement is built only when the check-in completed the whole
                        // ritual, not a single habit.
                        if (ritualStatus.getActionType() != HabitEventType.RITUAL_COMPLETE) {
                            return Optional.empty();
                        }
                        Ritual ritual = congratPresenter.ritual;
                        DateTime completedAt = congratPresenter.completedAt;
                        return congratPresenter.dataLoader.buildRitualScreen(ritual, completedAt, null, false, false);
                    }
                }
                return Optional.empty();
            }
            default: {
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) presenter;
                Capture stepCapture = (Capture) first;
                Capture challengeCapture = (Capture) second;
                Capture resultCapture = (Capture) third;
                OnboardingStructure structure = onboardingPresenter.onboarding;
                // Each later lookup runs only if the one before it stored a value, so a missing
                // step leaves the other two holders unset.
                stepCapture.setValueOptional(OnboardingStepFinder.findStep("challenge", null, structure.getSteps()));
                if (stepCapture.hasValue()) {
                    String id = onboardingPresenter.onboarding.getId();
                    Optional step = stepCapture.getOptional();
                    challengeCapture.setValue(((AlnoTraDependencies.AlnoTraInputBase) onboardingPresenter.alnoTraVerifier
                            .getOrResolveInput(id, step).get()).getFeedId());
                    if (challengeCapture.hasValue()) {
                        FeedId challengeInfo = (FeedId) challengeCapture.getValue();
                        resultCapture.setValueOptional(onboardingPresenter.liveDravoVioManager.getChallengeId(challengeInfo));
                    }
                }
                // Results travel through the Capture holders; the returned value is always null.
                return null;
            }
        }
    }
}
