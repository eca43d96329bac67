package app.rewards.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme
import app.tordelio.TordeLioConfig

/**
 * The timed-offer bubble: the offer's title and, unless the config hides it, the time left, on the
 * offer's background colour; a button with the offer's action, and a close mark that hides the
 * bubble. Nothing is shown once hideTordeLio is set.
 */
@Composable
internal fun BubbleTimer(
    hideTordeLio: Boolean,
    config: TordeLioConfig,
    countDown: String?,
    hideActionClick: () -> Unit,
    subscribeActionClick: () -> Unit,
) {
    if (hideTordeLio) return
    Column(modifier = Modifier.fillMaxWidth().background(config.backgroundColor).padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            config.title?.let { Text(it, color = config.textColor, style = DlsTheme.typography.headline) }
            Text("✕", modifier = Modifier.clickable(onClick = hideActionClick), color = config.textColor)
        }
        if (!config.hideCountDown && countDown != null) {
            Text(countDown, color = config.textColor, style = DlsTheme.typography.caption)
        }
        Button(
            onClick = subscribeActionClick,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = config.ctaBackgroundColor,
                contentColor = config.ctaTextColor,
            ),
        ) {
            Text(config.cta, color = config.ctaTextColor, style = DlsTheme.typography.button)
        }
    }
}
