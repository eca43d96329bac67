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
import app.feedback3.Result
import app.image.ResourceImage
import app.theme.DlsTheme
import co.sylavik.app.R

@Composable
fun showFeedback(
    contentPageFeedback: ContentPageFeedbackBase,
) {
    // Throws IllegalArgumentException when there is no result, so call this only after a result
    // exists.
    val feedbackResult = requireNotNull(contentPageFeedback.result())
    // No else branch, so every Result.Type needs an image here and a color in feedbackColor, or
    // this stops compiling.
    val backgroundImage = when (feedbackResult.type()) {
        Result.Type.GOOD -> R.drawable.img_feedback_dialog_good
        Result.Type.NEUTRAL -> R.drawable.img_feedback_dialog_neutral
        Result.Type.MODERATE -> R.drawable.img_feedback_dialog_moderate
        Result.Type.BAD -> R.drawable.img_feedback_dialog_bad
    }
    val textColor = feedbackResult.type().feedbackColor()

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

        // Throws NullPointerException when the result has no text.
        Text(
            feedbackResult.text()!!,
            color = textColor,
            style = DlsTheme.typography().caption
        )
    }
}

/**
 * NEUTRAL takes the primary palette, and GOOD uses a darker shade (700) than the others (600).
 */
fun Result.Type.feedbackColor() =
    when (this) {
        Result.Type.GOOD -> DlsTheme.colors().good.shade700
        Result.Type.MODERATE -> DlsTheme.colors().moderate.shade600
        Result.Type.NEUTRAL -> DlsTheme.colors().primary.shade600
        Result.Type.BAD -> DlsTheme.colors().bad.shade600
    }
