/*
 * Declares the Retrofit call that posts an authorized request body to feedback/uploadUrls and
 * returns a Task of upload destinations for feedback files.
 */
package co.sylavik.app.ui.screen.feedback.data

import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationsJson
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import app.task.Task

interface FeedbackService {

    @POST("feedback/uploadUrls")
    fun getUploadUrls(
        @Header("Authorization") authHeader: String,
        @Body uploadUrlsJson: UploadUrlsJson
    ): Task<FileUploadDestinationsJson>

}
