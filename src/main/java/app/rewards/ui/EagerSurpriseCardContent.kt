/*
 * Renders the eager-surprise bubble in a paused state with no timer: the config carries an empty
 * timerText and sets isProgressPaused to true.
 */
package app.rewards.ui

import app.rewards.ui.RewardBubbleConfig as TordeLioConfig
import d2.v_2
import androidx.compose.runtime.Composable
import ua0.b_2 as ColorUtils

/**
 * BubbleTimer gets no timerText argument of its own, so its default applies, and progress matches
 * the background value v_2.d.
 */
val EagerSurpriseCardContent: @Composable () -> Unit = {
    BubbleTimer(
        showPauseIcon = false,
        config = TordeLioConfig(
            placardText = "An eagerly awaited surprise is now here",
            titleText = "Claim",
            timerText = "",
            iconColor = ColorUtils.h(4282197164),
            progressColor = v_2.d,
            backgroundColor = v_2.d,
            bubbleColor = ColorUtils.h(4285552090),
            isProgressPaused = true
        ),
        onTap = NoOpActionH,
        onDismiss = NoOpActionI,
    )
}
