package form;

import formpage.FormPage;

/**
 * State of a form screen: the page shown, the index of the current question on it, and the two
 * validation flags.
 */
public interface FormState {
    FormPage getPage();

    Integer getQuestionIndex();

    boolean isComplete();

    boolean canContinue();

    FormStateImpl.Builder toBuilder();

    /** A copy of this state with both validation flags replaced. */
    FormState withValidation(boolean complete, boolean canContinue);
}
