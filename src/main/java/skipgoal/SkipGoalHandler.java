package skipgoal;

import app.clicks.SkipGoalDialog;

/**
 * What a screen that offers to skip its goal does with SkipGoalDialog's two buttons.
 */
public interface SkipGoalHandler extends SkipGoalDialog.SkipGoalListener {
}
