/*
 * Groups OnboardingQuestion items as the "questions" step; validate passes the list to b2_2.D,
 * then validates each question in order through validateQuestion.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.util.Arrays;
import java.util.List;

public class OnboardingStepQuestions extends OnboardingStep {
    public static final String LABEL = "questions";

    private List<OnboardingQuestion> questions;

    public static OnboardingStepQuestions createInstance(OnboardingQuestion... questions) {
        final OnboardingStepQuestions result = new OnboardingStepQuestions();
        // Arrays.asList gives a fixed-size list backed by the varargs array, so adding or removing
        // throws. With no arguments the list is empty. This factory does not set stepId.
        result.questions = Arrays.asList(questions);
        return result;
    }

    public List<OnboardingQuestion> getQuestions() {
        return questions;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.D(questions, "expected a non-null reference for %s", "questions");
        questions.stream().forEach(OnboardingStepQuestions::validateQuestion);
    }

    private static void validateQuestion(OnboardingQuestion onboardingQuestion) {
        onboardingQuestion.validate();
    }
}
