/*
 * Shows a fixed gift-claim reward bubble: BubbleTimer gets a set config, the countdown string as
 * its own argument, and no pause icon.
 */
package app.rewards.ui

import app.rewards.ui.RewardBubbleConfig as TordeLioConfig
import d2.v_2
import androidx.compose.runtime.Composable
import ua0.b_2 as ColorUtils

/**
 * Progress and bubble share one colour value, and tap and dismiss both go to objects that do
 * nothing.
 */
val GiftClaimCardContent: @Composable () -> Unit = {
    BubbleTimer(
        showPauseIcon = false,
        config = TordeLioConfig(
            placardText = "A gift Waiting for you",
            titleText = "Claim",
            iconColor = ColorUtils.h(4294374911),
            progressColor = ColorUtils.h(4280622227),
            backgroundColor = v_2.d,
            bubbleColor = ColorUtils.h(4280622227)
        ),
        timerText = "2 days 2:59:07",
        onTap = NoOpActionB,
        onDismiss = NoOpActionC,
    )
}
