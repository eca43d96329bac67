package co.sylavik.app.ui.screen.feedback.data

/** The body of a request for upload URLs: the feedback and the names of the files it attaches. */
data class UploadUrlsJson(
    val feedbackId: String,
    val fileNames: List<String>
)
