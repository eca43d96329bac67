/*
 * Holds a title, call-to-action text, an optional image, four colors and a countdown flag together
 * as one immutable value.
 */
package app.tordelio

import androidx.compose.ui.graphics.Color

internal data class TordeLioConfig(
    val title: String?,
    val cta: String,
    val image: String?,
    val backgroundColor: Color,
    val textColor: Color,
    val ctaTextColor: Color,
    val ctaBackgroundColor: Color,
    val hideCountDown: Boolean
) {
    /**
     * Secondary constructor for callers with no image or countdown settings: title defaults to
     * null, image becomes an empty string, and hideCountDown is false.
     */
    constructor(
        title: String? = null,
        cta: String,
        backgroundColor: Color,
        textColor: Color,
        ctaTextColor: Color,
        ctaBackgroundColor: Color
    ) : this(
        title = title,
        cta = cta,
        image = "",
        backgroundColor = backgroundColor,
        textColor = textColor,
        ctaTextColor = ctaTextColor,
        ctaBackgroundColor = ctaBackgroundColor,
        hideCountDown = false
    )
}
