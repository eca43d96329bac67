/*
 * Shows a fixed preview of the awaited-surprise reward bubble by handing BubbleTimer a set config
 * and a set countdown string, with the pause icon hidden.
 */
package app.rewards.ui

import app.rewards.ui.RewardBubbleConfig as TordeLioConfig
import d2.v_2
import androidx.compose.runtime.Composable
import ua0.b_2 as ColorUtils

/**
 * Progress and bubble get the same colour value, and both tap and dismiss do nothing.
 */
val AwaitedSurpriseCardContent: @Composable () -> Unit = {
    BubbleTimer(
        showPauseIcon = false,
        config = TordeLioConfig(
            placardText = "An awaited surprise is here",
            titleText = "Request",
            iconColor = ColorUtils.h(4294964698),
            progressColor = ColorUtils.h(4294203392),
            backgroundColor = v_2.d,
            bubbleColor = ColorUtils.h(4294203392)
        ),
        timerText = "2 days 1:37:07",
        onTap = NoOpActionD,
        onDismiss = NoOpActionE,
    )
}
