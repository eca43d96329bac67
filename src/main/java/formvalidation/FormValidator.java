package formvalidation;

import form.FormState;
import formpage.FormPage;
import formquestion.Question;

import java.util.List;

/**
 * Validation of a form state: a question counts as answered when its answer is not blank.
 */
public class FormValidator {

    /** The question at the state's index on its page, or null without a page, an index or a question there. */
    public static Question findCurrentQuestion(FormState state) {
        FormPage page = state.getPage();
        Integer index = state.getQuestionIndex();
        if (page == null || index == null || page.getQuestions() == null) {
            return null;
        }
        List<Question> questions = page.getQuestions();
        return index >= 0 && index < questions.size() ? questions.get(index) : null;
    }

    /** True when the page has questions and every one of them is answered. */
    public boolean isComplete(FormState state) {
        FormPage page = state.getPage();
        if (page == null || page.getQuestions() == null || page.getQuestions().isEmpty()) {
            return false;
        }
        for (Question question : page.getQuestions()) {
            if (!isAnswered(question)) {
                return false;
            }
        }
        return true;
    }

    /** True when the current question is answered. */
    public boolean canContinue(FormState state) {
        return isAnswered(findCurrentQuestion(state));
    }

    private static boolean isAnswered(Question question) {
        return question != null && question.getAnswer() != null && !question.getAnswer().trim().isEmpty();
    }
}
