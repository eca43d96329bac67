package sendfeedback;

import androidx.compose.ui.platform.b2_2;

import app.storage.UserStorage;
import co.sylavik.shared.data.source.remote.FeedbackOperations;

/**
 * Holds the send-feedback form's typed feedback, checks it, and submits it as a feedback
 * operation under the user's stored email.
 */
public class FeedbackViewModel {
    private final FeedbackOperations feedbackOperations;
    private final UserStorage userStorage;
    private SendFeedbackView view;
    private String title = "";
    private String comment = "";

    public FeedbackViewModel(FeedbackOperations feedbackOperations, UserStorage userStorage) {
        this.feedbackOperations = feedbackOperations;
        this.userStorage = userStorage;
    }

    public void bindView(SendFeedbackView view) {
        this.view = view;
    }

    public void unbindView(SendFeedbackView view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    public void onResume() {
        if (view != null) {
            view.setEmail(userStorage.getUserMail());
        }
    }

    public void onTitleChanged(String title) {
        this.title = title;
    }

    public void onCommentChanged(String comment) {
        this.comment = comment;
    }

    /** A tap on the screenshot that goes with the feedback: the view shows it. */
    public void onAddScreenshotClicked() {
        if (view != null) {
            view.showScreenshot();
        }
    }

    /** Checks the feedback typed so far. */
    public boolean validate() {
        return validate(title, comment);
    }

    /** The feedback (title) is required; the comment is optional. */
    public boolean validate(String title, String comment) {
        boolean valid = !b2_2.v0(title == null ? null : title.trim());
        if (view != null) {
            if (valid) {
                view.hideSubjectError();
            } else {
                view.showSubjectError();
            }
        }
        return valid;
    }

    /** Sends the feedback, the comment appended when there is one; no screenshot bytes go with it. */
    public void submit(String title, String comment, boolean overwritePremium) {
        String message = b2_2.v0(comment) ? title : title + "\n\n" + comment;
        feedbackOperations.submitFeedback(message, userStorage.getUserMail(), null, overwritePremium);
    }
}
