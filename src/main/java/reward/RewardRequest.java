package reward;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;

/** What a habit completion's reward is asked for with: the completed habit and the ritual state it was done in. */
public final class RewardRequest {
    public final UserHabit habit;
    public final LorviTroState state;

    public RewardRequest(UserHabit habit, LorviTroState state) {
        this.habit = habit;
        this.state = state;
    }
}
