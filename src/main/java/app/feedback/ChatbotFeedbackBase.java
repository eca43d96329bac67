/*
 * Presenter contract for chatbot feedback: load the script, and submit feedback under an id.
 */
package app.feedback;

import presenter.BasePresenter;

public abstract class ChatbotFeedbackBase extends BasePresenter<FeedbackCallback> {
    public abstract void requestScript();

    public abstract void submitFeedback(String feedbackId);
}
