/*
 * View callbacks for feedback screens; the presenter reports script readiness and errors through
 * them.
 */
package app.feedback;

import presenter.ScreenNamed;

public interface FeedbackCallback extends ScreenNamed {
    void onFeedbackReady();

    void onFeedbackSent(String reference);

    void onError(Exception error);
}
