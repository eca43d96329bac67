package rewardtasks;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;

import java.util.concurrent.Callable;

import rewards.RewardManager;

/**
 * A reward step chosen by kind. Kind 7 (dispatch.CallbackDispatcher, a habit finished in a ritual)
 * hands the ritual state and the habit to the reward manager as the request it keeps.
 */
public final class RewardTask implements Callable {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public RewardTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 7:
                return ((RewardManager) this.first).requestReward((LorviTroState) this.second, (UserHabit) this.third);
            default:
                throw new IllegalStateException("RewardTask: no branch for kind " + this.kind);
        }
    }
}
