package app.rewards.ui

import app.rewards.ui.RewardBubbleConfig as TordeLioConfig
import d2.v_2
import androidx.compose.runtime.Composable
import ua0.b_2 as ColorUtils

/**
 * Claim card with no placardText, so that field keeps the TordeLioConfig default.
 */
val ClaimCardContent: @Composable () -> Unit = {
    // The bubble and the progress share one color value. Change both together to keep them
    // matching.
    BubbleTimer(
        showPauseIcon = false,
        config = TordeLioConfig(
            titleText = "Claim",
            iconColor = ColorUtils.h(4293457888),
            progressColor = ColorUtils.h(4278408765),
            backgroundColor = v_2.d,
            bubbleColor = ColorUtils.h(4278408765)
        ),
        timerText = "2 days 2:59:07",
        onTap = NoOpActionF,
        onDismiss = NoOpActionG,
    )
}
