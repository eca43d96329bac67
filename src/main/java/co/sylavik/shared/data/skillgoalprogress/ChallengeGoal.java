/*
 * A goal entry takes one of two shapes. The first is a concrete action tied to challengeIds and a
 * progressCount. The second is a defaultState map whose DEFAULT entry holds the fallback action.
 * newInstance only assigns fields, so the shape rules hold only after validate has run;
 * isDefaultState and getDefaultConfig then tell callers which shape they hold.
 */
package co.sylavik.shared.data.skillgoalprogress;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ChallengeGoal implements Validatable {
    public static final String DEFAULT = "default";

    private GoalProgressAction action;
    private List<String> challengeIds;
    private Map<String, GoalProgressDefaultAction> defaultState;
    private int progressCount;

    public static ChallengeGoal newInstance(List<String> challengeIds,
                                            int progressCount,
                                            GoalProgressAction action,
                                            Map<String, GoalProgressDefaultAction> defaultState) {
        ChallengeGoal challengeGoal = new ChallengeGoal();
        challengeGoal.challengeIds = challengeIds;
        challengeGoal.progressCount = progressCount;
        challengeGoal.action = action;
        challengeGoal.defaultState = defaultState;
        return challengeGoal;
    }

    public GoalProgressAction getAction() {
        return action;
    }

    public List<String> getChallengeIds() {
        return challengeIds;
    }

    /**
     * Returns the value stored under DEFAULT. It is empty when the map is null, and also when that
     * key is absent or maps to null, because ofNullable wraps a null lookup as empty.
     */
    public Optional<GoalProgressDefaultAction> getDefaultConfig() {
        if (defaultState != null) {
            return Optional.ofNullable(defaultState.get(DEFAULT));
        }
        return Optional.empty();
    }

    public Map<String, GoalProgressDefaultAction> getDefaultState() {
        return defaultState;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public boolean isDefaultState() {
        return defaultState != null;
    }

    @Override
    public void validate() throws RuntimeException {
        // The condition holds only when exactly one of action and defaultState is set: both set
        // gives true ^ true = false, and neither set gives false ^ false = false.
        b2_2.K(action != null ^ defaultState != null, "one of: `action` & `defaultState` must be null");
        if (defaultState != null) {
            b2_2.x(defaultState.containsKey(DEFAULT), "Missing default value");
        } else {
            // These two conditions apply only to the action shape; with a defaultState,
            // progressCount and challengeIds are left unchecked.
            b2_2.x(progressCount != 0, "progressCount shouldn't be equal to 0 when defaultState is null");
            b2_2.x(challengeIds != null && !challengeIds.isEmpty(), "challengeIds shouldn't null");
        }
    }
}
