package journal.camera.model

/**
 * The pictures a journal capture has taken so far: the main one, then the second one that
 * completes the pair, and which cameras were used.
 */
data class CapturedPictures(
    val mainPicturePath: String? = null,
    val secondaryPicturePath: String? = null,
    val isFrontCamera: Boolean = false,
    val isBackCamera: Boolean = false
)
