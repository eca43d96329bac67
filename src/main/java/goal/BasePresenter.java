package goal;

import app.skill3.TabsView;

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
}
