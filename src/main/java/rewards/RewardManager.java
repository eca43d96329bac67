package rewards;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;

import reward.RewardRequest;

/**
 * Keeps the reward request of the last habit finished in a ritual (rewardtasks.RewardTask 7);
 * app.injection.ActivityComponentImpl (rewardManagerProvider) binds it.
 */
public class RewardManager {
    /** The request waiting for its reward, null before the first finished habit. */
    public volatile RewardRequest pendingRequest;

    public RewardRequest requestReward(LorviTroState state, UserHabit habit) {
        RewardRequest request = new RewardRequest(habit, state);
        this.pendingRequest = request;
        return request;
    }
}
