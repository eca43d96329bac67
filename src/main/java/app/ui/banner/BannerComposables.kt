/*
 * Draws a themed banner with a title and a subtitle. The subtitle stays hidden until the title is
 * clicked, which sets a remembered flag through MarkVisibleAction. A later click on the subtitle
 * calls onViewShown.
 */
package app.ui.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import text.withColor
import app.theme.DlsTheme
import app.theme.ThemedContent
import app.ui.text.CardText

@Composable
fun BannerCard(uiModel: BannerUiModel, onViewShown: () -> Unit) {
    ThemedContent {
        // Starts false and survives recomposition, but resets if the card leaves composition.
        val visibleState = remember { mutableStateOf(false) }

        Column(modifier = Modifier.padding(24.dp)) {
            // Each colour Long is reinterpreted bit for bit as Color's raw packed value, not as an
            // ARGB int. The subtitle gets the model's minHeight and radius as its height and
            // width.
            CardText(
                text = uiModel.title,
                style = DlsTheme.typography.title.withColor(Color(uiModel.startColor.toULong())),
                height = uiModel.height,
                width = uiModel.width,
                highlighted = uiModel.highlighted,
                onClick = remember(visibleState) { MarkVisibleAction(visibleState) }
            )

            // The subtitle is shown only once the title has reported back
            CardText(
                text = uiModel.subtitle,
                style = DlsTheme.typography.subtitle.withColor(Color(uiModel.endColor.toULong())),
                height = uiModel.minHeight,
                width = uiModel.radius,
                highlighted = uiModel.highlighted,
                visible = visibleState.value,
                onClick = onViewShown
            )
        }
    }
}
