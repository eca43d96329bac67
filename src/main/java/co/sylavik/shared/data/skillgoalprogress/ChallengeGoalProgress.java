/*
 * Groups a list of ChallengeGoal entries under an id and a language; newInstance assigns them
 * without any checks.
 */
package co.sylavik.shared.data.skillgoalprogress;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class ChallengeGoalProgress implements Validatable {
    private String id;
    private String language;
    private List<ChallengeGoal> skillGoals;

    public static ChallengeGoalProgress newInstance(String id,
                                                    String language,
                                                    List<ChallengeGoal> skillGoals) {
        ChallengeGoalProgress challengeGoalProgress = new ChallengeGoalProgress();
        challengeGoalProgress.id = id;
        challengeGoalProgress.language = language;
        challengeGoalProgress.skillGoals = skillGoals;
        return challengeGoalProgress;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public List<ChallengeGoal> getSkillGoals() {
        return skillGoals;
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.D(id, "expected a non-null reference for %s", "id");
        b2_2.D(language, "expected a non-null reference for %s", "language");
        // Only the three references are checked here. The goals inside the list are not validated
        // by this method, so each ChallengeGoal needs its own validate call.
        b2_2.D(skillGoals, "expected a non-null reference for %s", "skillGoals");
    }
}
