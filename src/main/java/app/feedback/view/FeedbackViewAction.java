package app.feedback.view;

import app.feedback.FeedbackCallback;
import presenter.BasePresenter;

/**
 * A call the chatbot feedback presenter hands to its view; kind picks it. Kind 29 (the feedback
 * script has loaded) tells the view the feedback is ready.
 */
public final class FeedbackViewAction implements BasePresenter.ViewAction<FeedbackCallback> {
    public final int kind;

    public FeedbackViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(FeedbackCallback view) {
        switch (kind) {
            case 29:
                view.onFeedbackReady();
                return;
            default:
                throw new IllegalStateException("Unknown view action kind " + kind);
        }
    }
}
