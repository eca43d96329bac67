package stepoverlay

/**
 * What a message step's overlay shows: title, subtitle and caption texts, the image at
 * resourcePath drawn at scale, and a button labelled buttonText.
 */
data class StepOverlayConfig(
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val resourcePath: String?,
    val caption: String?,
    val scale: Float
)
