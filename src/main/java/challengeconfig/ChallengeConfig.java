package challengeconfig;

import com.google.common.collect.j0_2;

/**
 * A challenge's config, from which the challenge steps are built (CallbackDispatcher 22): its
 * benefits, goals and questions with their titles, the picture step and whether a contract step
 * follows. The challenge's info (challengemodel.ChallengeInfoImpl) is it: its times, locations and
 * days with their texts.
 */
public interface ChallengeConfig {
    j0_2<String> getBenefits();

    String getBenefitsTitle();

    boolean hasGoals();

    j0_2<String> getGoals();

    String getGoalsTitle();

    boolean hasQuestions();

    j0_2<String> getQuestions();

    String getQuestionsTitle();

    int getQuestionsLimit();

    /** The picture step, or null when the challenge has none. */
    PictureStep getPictureStep();

    boolean hasContract();
}
