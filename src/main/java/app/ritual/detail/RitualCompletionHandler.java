/*
 * Decides on the UI side which goal-completion feedback the ritual detail view shows, reading four
 * Capture holders that an earlier step filled. A captured goal id wins: its completed-track flag
 * is cleared and the completed habit is shown. Otherwise a captured completed goal removes the
 * stored completed goal id and leads to one of three outcomes, and with neither capture set
 * nothing happens.
 */
package app.ritual.detail;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;

import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.task.Capture;

public final class RitualCompletionHandler implements BasePresenter.ViewAction {

    public final RitualDetailPresenter presenter;
    public final Capture goalIdSubject;
    public final Capture completedGoalSubject;
    public final Capture nextLevelSubject;
    public final Capture currentLevelSubject;

    public RitualCompletionHandler(RitualDetailPresenter presenter, Capture goalIdSubject, Capture completedGoalSubject, Capture nextLevelSubject, Capture currentLevelSubject) {
        this.presenter = presenter;
        this.goalIdSubject = goalIdSubject;
        this.completedGoalSubject = completedGoalSubject;
        this.nextLevelSubject = nextLevelSubject;
        this.currentLevelSubject = currentLevelSubject;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        RitualDetailView ritualDetailView = (RitualDetailView) view;
        RitualDetailPresenter ritualDetailPresenter = this.presenter;
        UiStorage uiStorage = ritualDetailPresenter.uiStorage;
        if (goalIdSubject.getValue() != null) {
            uiStorage.clearShouldShowCompletedTrack((String) goalIdSubject.getValue());
            ritualDetailView.showCompletedHabit((String) goalIdSubject.getValue());
        } else if (completedGoalSubject.getValue() != null) {
            uiStorage.storage.remove("completedGoalId");
            UserStorage userStorage = ritualDetailPresenter.userStorage;
            // With a next level, a goal value of 1 only marks the progress as shown, and any other
            // value shows reinforcement toward that level. Without one, the next step for the
            // current skill is shown. Both display paths dereference the current level, so it must
            // be captured whenever a completed goal is.
            if (nextLevelSubject.getValue() != null) {
                if (((SkillGoal) completedGoalSubject.getValue()).getValue().intValue() == 1) {
                    SkillGoal skillGoal = (SkillGoal) completedGoalSubject.getValue();
                    ritualDetailPresenter.goalProgress.markGoalProgressShown(skillGoal);
                } else {
                    ritualDetailView.showReinforcement(((SkillLevel) currentLevelSubject.getValue()).getSkill(), (SkillLevel) nextLevelSubject.getValue(), userStorage.getUserId());
                }
            } else {
                ritualDetailView.showNextStep(((SkillLevel) currentLevelSubject.getValue()).getSkill(), userStorage.getUserId());
            }
        }
    }
}
