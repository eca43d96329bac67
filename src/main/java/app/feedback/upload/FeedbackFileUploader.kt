package app.feedback.upload

import app.auth.AuthHeaderProvider
import app.dispatch5.CallbackDispatcher
import app.task.Task
import co.sylavik.app.ui.screen.feedback.data.FeedbackService
import co.sylavik.shared.data.source.remote.ParamQueryApi

/**
 * Dispatcher callbacks get the feedback id, this uploader and the file names.
 */
class FeedbackFileUploader(
    val authHeaderProvider: AuthHeaderProvider,
    val feedbackService: FeedbackService
) : ParamQueryApi<String, List<String>> {
    override fun query(feedbackId: String, fileNames: List<String>): Task<*> {
        // Returns the task from the auth header lookup, mapped through the dispatcher.
        return authHeaderProvider.authHeader().mapResultToTask(CallbackDispatcher(3, feedbackId, this, fileNames))
    }
}
