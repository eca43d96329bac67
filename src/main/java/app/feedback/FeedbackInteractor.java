package app.feedback;

import app.storage.UserStorage;
import co.sylavik.shared.data.source.remote.FeedbackOperations;

/**
 * Built by app.coaching2.ServiceProvider (with id 20) from the two dependencies it keeps.
 */
public final class FeedbackInteractor {
    public final FeedbackOperations feedbackOperations;
    public final UserStorage userStorage;

    public FeedbackInteractor(FeedbackOperations feedbackOperations, UserStorage userStorage) {
        this.feedbackOperations = feedbackOperations;
        this.userStorage = userStorage;
    }
}
