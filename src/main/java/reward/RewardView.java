package reward;

import presenter.ScreenNamed;

/**
 * A screen that shows the reward the user has earned.
 */
public interface RewardView extends ScreenNamed {
    void showReward();
}
