package app.sydetor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.topappbar.TopAppBarState
import app.topappbar.UpdateAnchorOnPlacedMin
import co.sylavik.app.R
import text.TextFormatter

/** Keeps the list's first row clear of the top bar drawn over it. */
@Composable
fun HostHeaderItem() {
    Spacer(modifier = Modifier.statusBarsPadding().height(56.dp))
}

/**
 * The screen title at the top of the list. It is the top bar's anchor: the bar's own title shows
 * once this one has scrolled under the bar.
 */
@Composable
fun HostTitleItem(topAppBarState: TopAppBarState) {
    Text(
        text = stringResource(id = R.string.host_challenge_title),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .onGloballyPositioned(UpdateAnchorOnPlacedMin(topAppBarState)),
        style = MaterialTheme.typography.h5
    )
}

/** The explanation under the title, with the formatter's values filled in when there is one. */
@Composable
fun HostSubtitleItem(textFormatter: TextFormatter?) {
    val subtitle = stringResource(id = R.string.host_challenge_subtitle)
    Text(
        text = textFormatter?.format(subtitle) ?: subtitle,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        style = MaterialTheme.typography.body1
    )
}

/** The heading above the challenge groups. */
@Composable
fun HostSectionHeaderItem() {
    Text(
        text = stringResource(id = R.string.host_challenge_section_header),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        style = MaterialTheme.typography.h6
    )
}

/** Room below the last group, so the roll-the-dice button does not cover it. */
@Composable
fun HostFooterItem() {
    Spacer(modifier = Modifier.height(88.dp))
}

/** The top bar's title, shown once the list's title has scrolled under the bar. */
@Composable
fun SydeTorTopBarTitle() {
    Text(text = stringResource(id = R.string.host_challenge_title))
}
