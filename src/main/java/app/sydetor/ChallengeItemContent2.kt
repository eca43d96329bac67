/*
 * Renders one challenge group as its name in a subtitle style, then a horizontal lazy row whose
 * items come from ChallengeGroupAction, given the group, the shared scroll offset and the
 * handlers.
 */
package app.sydetor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import solderex.ChallengeGroup

@Composable
fun ChallengeItemContent2(
    challenge: ChallengeGroup,
    scrollOffset: State<Float>,
    actions: SydeTorHandlers
) {
    // The !! throws if getName() returns null, so every group shown here must carry a name.
    Text(
        text = challenge.getName()!!,
        modifier = Modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.subtitle2
    )

    // One 8.dp value sets the row's top padding, its horizontal content padding and the gap
    // between items, so the edges and the gaps match.
    val spacing = 8.dp
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing, bottom = 24.dp),
        contentPadding = PaddingValues(horizontal = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        content = ChallengeGroupAction(challenge, scrollOffset, actions)
    )
}
