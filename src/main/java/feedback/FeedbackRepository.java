package feedback;

import co.sylavik.app.ui.screen.feedback.data.FeedbackService;

/**
 * Holds the feedback API; the upload steps ask it for upload URLs.
 */
public class FeedbackRepository {
    public final FeedbackService api;

    public FeedbackRepository(FeedbackService api) {
        this.api = api;
    }
}
