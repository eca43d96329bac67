package formpage;

import formquestion.Question;

import java.util.List;

/**
 * One page of a form: its questions in display order.
 */
public interface FormPage {
    List<Question> getQuestions();

    FormPageImpl.Builder toBuilder();
}
