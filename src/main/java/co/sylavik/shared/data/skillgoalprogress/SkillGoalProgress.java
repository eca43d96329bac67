/*
 * Groups the GoalProgressData entries for skill goals under an id and a language. It has the same
 * shape as ChallengeGoalProgress but holds per-skill-goal data.
 */
package co.sylavik.shared.data.skillgoalprogress;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.List;

public class SkillGoalProgress implements Validatable {
    private String id;
    private String language;
    private List<GoalProgressData> skillGoals;

    public static SkillGoalProgress newInstance(String id,
                                                String language,
                                                List<GoalProgressData> skillGoals) {
        SkillGoalProgress skillGoalProgress = new SkillGoalProgress();
        skillGoalProgress.id = id;
        skillGoalProgress.language = language;
        skillGoalProgress.skillGoals = skillGoals;
        return skillGoalProgress;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public List<GoalProgressData> getSkillGoals() {
        return skillGoals;
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.D(id, "expected a non-null reference for %s", "id");
        b2_2.D(language, "expected a non-null reference for %s", "language");
        // Checks only that id, language and the list reference are present; the entries inside the
        // list are not validated here.
        b2_2.D(skillGoals, "expected a non-null reference for %s", "skillGoals");
    }
}
