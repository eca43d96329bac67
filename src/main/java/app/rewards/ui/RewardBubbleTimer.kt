package app.rewards.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme
import co.sylavik.app.R

/**
 * A reward card's bubble as the reward cards set it up: the placard line (none when null), the
 * bubble's title, the time left, and the colours of the icon, the timer's progress ring, the card
 * and the bubble. A paused progress ring stands still.
 */
internal data class RewardBubbleConfig(
    val placardText: String? = null,
    val titleText: String,
    val timerText: String? = null,
    val iconColor: Color,
    val progressColor: Color,
    val backgroundColor: Color,
    val bubbleColor: Color,
    val isProgressPaused: Boolean = false,
)

/**
 * The reward card's timer bubble: on the card's background, the bubble with its progress ring (and
 * a pause mark when [showPauseIcon]), then the placard line, the title and the time left
 * ([timerText], the config's unless given; an empty one is not shown). Tapping the card calls
 * [onTap], the close mark [onDismiss].
 */
@Composable
internal fun BubbleTimer(
    showPauseIcon: Boolean,
    config: RewardBubbleConfig,
    timerText: String? = config.timerText,
    onTap: () -> Unit,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(config.backgroundColor).clickable(onClick = onTap)
            .padding(16.dp),
    ) {
        Box(
            modifier = Modifier.size(48.dp).background(config.bubbleColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (config.isProgressPaused) {
                CircularProgressIndicator(progress = 1f, modifier = Modifier.size(48.dp), color = config.progressColor)
            } else {
                CircularProgressIndicator(modifier = Modifier.size(48.dp), color = config.progressColor)
            }
            if (showPauseIcon) {
                Icon(
                    painter = painterResource(R.drawable.ic_pause_ritual),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = config.iconColor,
                )
            }
        }
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            config.placardText?.let { Text(it, style = DlsTheme.typography.caption) }
            Text(config.titleText, style = DlsTheme.typography.title)
            if (!timerText.isNullOrEmpty()) {
                Text(timerText, style = DlsTheme.typography.caption)
            }
        }
        Text("✕", modifier = Modifier.clickable(onClick = onDismiss))
    }
}
