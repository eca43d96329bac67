package goal;

import app.clicks.GoalRelatedHabitDialog;

/**
 * What a screen does with GoalRelatedHabitDialog's two buttons (show the current goal, close).
 */
public interface GoalRelatedHabitHandler extends GoalRelatedHabitDialog.GoalRelatedHabitListener {
}
