package sendfeedback;

/**
 * The send-feedback form as FeedbackViewModel drives it: the user's email and the errors of the
 * feedback and email fields.
 */
public interface SendFeedbackView {

    void setEmail(String email);

    void showSubjectError();

    void hideSubjectError();

    void showEmailError();

    void hideEmailError();

    /** Opens the screenshot that goes with the feedback. */
    void showScreenshot();
}
