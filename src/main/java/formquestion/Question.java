package formquestion;

/**
 * One question of a form page; the answer is null until the user gives one.
 */
public interface Question {
    String getId();

    String getAnswer();

    QuestionImpl.Builder toBuilder();
}
