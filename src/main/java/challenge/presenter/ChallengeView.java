package challenge.presenter;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;

import presenter.ScreenNamed;

/**
 * Screen showing one challenge's progress towards a goal, or an error message.
 */
public interface ChallengeView extends ScreenNamed {

    /**
     * Display a challenge progress towards a goal
     */
    void showChallengeProgress(Dravovio challenge, SkillGoal goal);

    /**
     * Display an error message
     */
    void showMessage(String errorMessage);

}
