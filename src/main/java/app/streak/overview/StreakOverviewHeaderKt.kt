/*
 * Draws the 228 dp streak header, with a status artwork fading in behind a bottom-left column that
 * holds the run length and the day-streak label. The artwork and both texts depend on
 * isSuccessful, so an unsuccessful state leaves the box empty with blank texts. The large number
 * reports its placement to the shared TopAppBarState through UpdateAnchorOnPlacedMin.
 */
package app.streak.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import co.sylavik.app.R
import app.streak.state.StreakOverviewState
import app.topappbar.FirstBaselineLayoutPolicy
import app.topappbar.TopAppBarState
import app.topappbar.UpdateAnchorOnPlacedMin
import app.theme.DlsTheme
import androidx.compose.foundation.Image

@Composable
fun StreakOverviewAppBar(
    modifier: Modifier = Modifier,
    streakOverviewScreenState: StreakOverviewState,
    appBarState: TopAppBarState
) {

    // This is computed every time but shown only when successful; a run length of 12 becomes "12".
    val successfulRunLength = streakOverviewScreenState.successfulRunLength.toString()
    val isSuccessful = streakOverviewScreenState.isSuccessful

    Box(
        modifier
            .fillMaxWidth()
            .height(228.dp),
        contentAlignment = Alignment.BottomStart
    ) {

        // Fades the artwork in when isSuccessful turns true, and uses AnimatedVisibility's default
        // exit when it turns false.
        AnimatedVisibility(
            streakOverviewScreenState.isSuccessful,
            enter = fadeIn()
        ) {
            StreakOverviewHeaderImage(streakOverviewScreenState)
        }

        Column(
            Modifier.padding(start = 24.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // An empty string still keeps this Text in the layout, so the onPlaced callback runs
            // even when no number is shown.
            Text(
                text = if (isSuccessful) successfulRunLength else "",
                modifier = Modifier
                    .layout(FirstBaselineLayoutPolicy)
                    .onPlaced(UpdateAnchorOnPlacedMin(appBarState)),
                color = DlsTheme.colors.accent.primary,
                style = DlsTheme.typography.largeTitle
            )

            Text(
                text = DayStreakLabel(streakOverviewScreenState),
                color = DlsTheme.colors.accent.primary,
                style = DlsTheme.typography.subtitle
            )
        }
    }
}

@Composable
fun StreakOverviewHeaderImage(
    streakOverviewScreenState: StreakOverviewState
) {
    // Flags are checked in priority order: gold, then silver, active and frozen. A state with none
    // of them set falls back to the inactive artwork.
    val resource = when {
        streakOverviewScreenState.isActiveGold -> R.drawable.img_streak_header_gold
        streakOverviewScreenState.isActiveSilver -> R.drawable.img_streak_header_silver
        streakOverviewScreenState.isActive -> R.drawable.img_streak_header_active
        streakOverviewScreenState.isFrozen -> R.drawable.img_streak_header_freeze
        else -> R.drawable.img_streak_header_inactive
    }

    // Crop with TopCenter fills the whole header box and trims the bottom or sides, keeping the
    // top of the artwork in view.
    Image(
        painterResource(id = resource),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop
    )

}
