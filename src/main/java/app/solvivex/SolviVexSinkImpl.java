/*
 * Implements both save operations by reducing the selected answers to their keys through joinKeys.
 * The result goes to the injected UserStorage: to its onboarding-answer setter in one case, and to
 * its survey setter together with the extra string in the other.
 */
package app.solvivex;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.solvivex.SolviVexDataConfig;

import java.util.ArrayList;

import app.storage.UserStorage;

public final class SolviVexSinkImpl extends SolviVexSink {

    public final UserStorage userStorage;

    public SolviVexSinkImpl(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    @Override
    public void saveInterests(String onboardingAnswerKey, ArrayList<SolviVexDataConfig> selectedAnswers) {
        String onboardingAnswerValue = joinKeys(selectedAnswers);

        // The value goes first and the key second, the reverse of this method's parameter order.
        userStorage.setOnboardingAnswerValue(onboardingAnswerValue, onboardingAnswerKey);
    }

    @Override
    public void saveInterestsWithExtra(String surveyAnswerKey, String extra, ArrayList<SolviVexDataConfig> selectedAnswers) {
        String surveyAnswerValue = joinKeys(selectedAnswers);

        userStorage.setSurveyAnswer(surveyAnswerValue, surveyAnswerKey, extra);
    }

    /**
     * Collects getKey() of each answer in list order and passes that list, with a comma separator,
     * to b2_2.E0. An empty selection gives an empty key list, and a null element throws
     * NullPointerException.
     */
    public static String joinKeys(ArrayList<SolviVexDataConfig> selectedAnswers) {
        ArrayList<String> interests = new ArrayList<>();
        for (int i = 0; i < selectedAnswers.size(); i++) {
            interests.add(selectedAnswers.get(i).getKey());
        }

        return b2_2.E0(interests, ",");
    }
}
