/*
 * Draws the feedback for a content page result: an image picked by outcome type and cropped to a
 * 220 dp square, with the result text below it in a color also picked by that type. feedbackColor
 * is the extension that maps each outcome type to its theme color, and showFeedback uses it for
 * the text.
 */
package app.caption.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.feedback3.ContentPageFeedbackBase
import app.feedback3.FeedbackOutcomeBase.OutcomeType
import app.image.ResourceImage
import app.theme.DlsTheme
import co.sylavik.app.R

@Composable
fun showFeedback(
    contentPageFeedback: ContentPageFeedbackBase,
) {
    // requireNotNull throws IllegalArgumentException when result is null, so this composable needs
    // a feedback whose result is already set.
    val feedbackResult = requireNotNull(contentPageFeedback.result)
    // No else branch, so every OutcomeType needs an image here and a color in feedbackColor, or
    // this stops compiling.
    val backgroundImage = when (feedbackResult.type) {
        OutcomeType.GOOD -> R.drawable.img_feedback_dialog_good
        OutcomeType.NEUTRAL -> R.drawable.img_feedback_dialog_neutral
        OutcomeType.MODERATE -> R.drawable.img_feedback_dialog_moderate
        OutcomeType.BAD -> R.drawable.img_feedback_dialog_bad
    }
    val textColor = feedbackResult.type.feedbackColor()

    // The full-width column centers both the image and the text horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResourceImage(
            backgroundImage,
            null,
            Modifier
                .size(220.dp),
            contentScale = ContentScale.Crop
        )

        Spacer(
            modifier = Modifier.height(8.dp)
        )

        // The !! throws NullPointerException when the result carries no text.
        Text(
            feedbackResult.text!!,
            color = textColor,
            style = DlsTheme.typography.caption
        )
    }
}

/**
 * NEUTRAL takes the brand swatch, and GOOD uses a darker shade (heavy) than the others (dark).
 */
fun OutcomeType.feedbackColor() =
    when (this) {
        OutcomeType.GOOD -> DlsTheme.colors.green.heavy
        OutcomeType.MODERATE -> DlsTheme.colors.ochre.dark
        OutcomeType.NEUTRAL -> DlsTheme.colors.brandSwatch().dark
        OutcomeType.BAD -> DlsTheme.colors.orange.dark
    }
