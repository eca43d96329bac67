/*
 * Fills the top bar's navigation slot with the close button from ChallengeCountBadge.
 */
package app.sydetor

import androidx.compose.runtime.Composable

@Composable
fun ScreenBodyContent(handlers: SydeTorHandlers) {
    ChallengeCountBadge(handlers = handlers)
}
