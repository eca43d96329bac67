package app.feedback.upload

import app.auth.AuthHeaderProvider
import app.dispatch5.CallbackDispatcher
import app.functional.ThrowingFunction
import app.task.Task
import co.sylavik.app.ui.screen.feedback.data.FeedbackService
import co.sylavik.shared.data.source.remote.ParamQueryApi
import feedback.FeedbackRepository

/**
 * Dispatcher callbacks get the feedback id, this uploader and the file names.
 */
class FeedbackFileUploader(
    val authHeaderProvider: AuthHeaderProvider,
    val feedbackService: FeedbackService
) : FeedbackRepository(feedbackService), ParamQueryApi {
    override fun query(feedbackId: String, fileNames: List<*>): Task<*> {
        // Returns the task from the auth header lookup, mapped through the dispatcher.
        // The dispatcher is a raw ValueContinuation: case 3 takes the header and gives the upload URLs' task.
        @Suppress("UNCHECKED_CAST")
        val uploadUrls = CallbackDispatcher(3, feedbackId, this, fileNames) as ThrowingFunction<String, Task<Any?>>
        return authHeaderProvider.authHeader().flatMap(uploadUrls)
    }
}
