package goals;

import presenter.ScreenNamed;

/**
 * A goal screen; updateGoal shows the goal's current state again.
 */
public interface GoalView extends ScreenNamed {
    void updateGoal();
}
