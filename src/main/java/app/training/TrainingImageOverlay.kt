package app.training

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws a training card's image, then a dark veil over it, so the card's white title and duration
 * stay readable on any picture; a premium training the user cannot open yet gets a darker one.
 */
class TrainingImageOverlay(private val itemModel: TrainingItemModel) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val drawScope = scope as ContentDrawScope
        drawScope.drawContent()
        val locked = itemModel.isTrainingPremium && !itemModel.isUserPremium
        drawScope.drawRect(color = Color.Black, alpha = if (locked) 0.5f else 0.3f)
    }
}
