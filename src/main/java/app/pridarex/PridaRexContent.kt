/*
 * Renders the streak freeze area as stateless Compose UI: PridaRexSection stacks FreezeInfoRow
 * over PridaRexInventory, passes the info tap straight through, and hands on the two counts as
 * usesLeft and maxUses. The info row only forwards taps. The inventory turns the counts into a
 * formatted hint and a row of filled or empty slot images, so each recomposition redraws from the
 * arguments alone.
 */
package app.pridarex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.sylavik.app.R
import app.theme.DlsTheme

/**
 * Streak freeze section: an info row (title + short line + an info icon that calls [onFreezeInfo])
 * above the [PridaRexInventory].
 *
 * Presentational: receives the counts + tap callback, owns no state beyond the tap forwarder.
 */
@Composable
fun PridaRexSection(
    freezeDaysLeft: Int,
    freezeMaxUses: Int,
    onFreezeInfo: () -> Unit = {},
) {
    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {
        FreezeInfoRow(onInfo = onFreezeInfo)
        Spacer(modifier = Modifier.height(12.dp))
        // freezeDaysLeft becomes usesLeft, so the same number both fills slots and is the first
        // argument of the hint string.
        PridaRexInventory(
            usesLeft = freezeDaysLeft,
            maxUses = freezeMaxUses,
        )
    }
}

/** Inline freeze info row: title + one-line description + an ⓘ icon; tapping the icon calls [onInfo]. */
@Composable
fun FreezeInfoRow(onInfo: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all width left after the 24dp icon, and the 32dp end
        // padding keeps long descriptions clear of it.
        Column(modifier = Modifier.weight(1f).padding(end = 32.dp)) {
            Text(
                text = stringResource(R.string.streak_freeze_title),
                style = DlsTheme.typography.title,
                color = DlsTheme.colors.text.primary,
            )
            Text(
                text = stringResource(R.string.streak_freeze_description),
                style = DlsTheme.typography.body,
                color = DlsTheme.colors.text.secondary,
            )
        }
        // clickable comes before size, so the tap area matches the 24dp icon, while the unbounded
        // ripple may draw beyond it; remember keeps one interaction source across recompositions.
        Icon(
            painter = painterResource(R.drawable.ic_info_freeze),
            contentDescription = null,
            tint = DlsTheme.colors.text.secondary,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false),
                    onClick = { onInfo() },
                )
                .size(24.dp),
        )
    }
}

/** Freeze inventory: a hint line plus one slot per use (at most 3), filled up to [usesLeft]. */
@Composable
fun PridaRexInventory(
    usesLeft: Int,
    maxUses: Int,
) {
    // clip comes before background so the surface colour takes the squircle shape; the padding
    // after them insets content inside that filled area.
    Column(
        modifier = Modifier.fillMaxWidth().clip(DlsTheme.shapes.squircleMd).background(DlsTheme.colors.surface)
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        // The hint gets the raw counts as format arguments, usesLeft then maxUses, without the
        // three-slot cap applied below.
        Text(
            text = stringResource(R.string.streak_freeze_hint, usesLeft, maxUses),
            style = DlsTheme.typography.caption,
            color = DlsTheme.colors.text.primary,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // For maxUses 5 and usesLeft 2, three slots draw: filled, filled, empty. A maxUses of zero
        // or less draws no slots, and a usesLeft of zero or less leaves every slot empty.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(46.dp, Alignment.CenterHorizontally),
        ) {
            // Render up to `maxUses` slots (max 3), filled up to `usesLeft`.
            repeat(maxUses.coerceAtMost(3)) { index ->
                Image(
                    painter = painterResource(
                        if (index < usesLeft) R.drawable.ic_inventory_streak_freeze
                        else R.drawable.ic_inventory_empty,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                )
            }
        }
    }
}
