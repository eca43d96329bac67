package goal.progress;

import co.sylavik.shared.data.SkillGoal;

import presenter.BasePresenter;

/**
 * Decides whether a goal-progress dialog applies to a goal, triggers it, and records it as shown.
 */
public abstract class GoalProgressPresenterBase extends BasePresenter<GoalProgressView> {

  /**
   * Check if a dialog should be shown for goal progress
   *
   * @param skillGoal The goal that user has made some progress.
   */
  public abstract boolean canShowGoalProgress(SkillGoal skillGoal);

  /**
   * Show a dialog for goal progress on this goal.
   *
   * @param skillGoal The goal that user has made some progress.
   */
  public abstract void showGoalProgress(SkillGoal skillGoal);

  /**
   * Mark the progress/sense of progress of this goal as shown.
   *
   * @param skillGoal The goal that user has made some progress.
   */
  public abstract void markGoalProgressShown(SkillGoal skillGoal);

}
