package goal;

import app.skill3.TabsView;
import app.task.Task;

/**
 * The goal screen's presenter as GoalFragment and its skip dialog call it: it loads one skill level
 * into the attached view, retries a failed download, and accepts or skips the level's goal.
 */
public interface BasePresenter {

    void attach(TabsView view);

    void detach(TabsView view);

    void loadSkillLevel(String skillLevelId);

    void retryDownload();

    void acceptGoal();

    void skipGoal();

    /** The "done already" button of the goal's call to action (GoalFragment, ClickDispatcher 26). */
    void onGoalClicked();

    /** The primary bottom call to action, the skip button (GoalFragment.updateBottomCta, ViewClickListener 28). */
    void onGoalActionClicked();

    /** Sets the goal's reminder at the time picked in the goal accept dialog (SkillLevelClickListener 1). */
    Task<Void> loadWeek(int hour, int minute, app.skill3.BasePresenter.EntryPoint entryPoint);
}
