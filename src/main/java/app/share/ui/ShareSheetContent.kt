/*
 * Renders the share sheet body: an optional link card with a validity note, then a row of icon
 * buttons. shareOptions chooses what to show from the ShareItem list, drawing the card through
 * linkSection and each button through shareOption. Every click reports a ShareOption through the
 * same listener. Styles, shapes and the surface color come from the ambient MaterialTheme, as set
 * up by themedContainer.
 */
package app.share.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.sylavik.app.R
import co.sylavik.shared.config.share.model.ShareOption

/**
 * The link card appears only when link is non-blank and some item carries COPY. The icon row
 * appears when any non-COPY item exists, even if none of those items can be drawn.
 */
@Composable
fun shareOptions(
    modifier: Modifier = Modifier,
    availableMedia: List<ShareItem>,
    link: String?,
    listener: (ShareOption) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.spacing_m).value.dp
        )
    ) {
        // isNullOrBlank smart-casts link to a non-null String, which lets it be passed to
        // linkSection.
        if (!link.isNullOrBlank()) {
            // Without a COPY item, a valid link is still hidden, and so is its validity caption.
            if (availableMedia.any { o -> o.option == ShareOption.COPY }) {
                linkSection(link, listener)
                Text(
                    text = stringResource(R.string.share_screen_link_valid),
                    style = MaterialTheme.typography.caption
                )
            }
        }
        // This check ignores icon and label, so an item with a null icon still makes an empty row
        // appear.
        if (availableMedia.any { o -> o.option != ShareOption.COPY }) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_xs).value.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = dimensionResource(id = R.dimen.spacing_xl).value.dp,
                    alignment = Alignment.CenterHorizontally
                )
            ) {
                // show up to 4 side by side
                availableMedia
                    .filter {
                        // Filtering runs before take(4), so unusable items do not use up slots.
                        // For example, with six non-COPY items where the first two lack labels,
                        // items three to six are shown.
                        it.option != ShareOption.COPY &&
                            it.icon != null &&
                            it.label != null
                    }
                    .take(4)
                    .forEach {
                        // The non-null assertions rely on the filter above, which has already
                        // dropped items whose icon or label is null.
                        shareOption(it.option, it.icon!!, it.label!!, listener)
                    }
            }
        }
    }
}

/**
 * Draws one 60dp-wide button: an icon that reports option when clicked, over a one-line label. The
 * label also serves as the icon's content description.
 */
@Composable
fun shareOption(
    option: ShareOption,
    @DrawableRes iconRes: Int,
    label: String,
    listener: (ShareOption) -> Unit
) {
    Column(
        modifier = Modifier.width(60.dp),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.spacing_xxs).value.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // the "more" icon uses its grey variant on light themes and the plain one on dark themes
        val icon = if (MaterialTheme.colors.isLight && iconRes == R.drawable.ic_big_btn_share_more) {
            R.drawable.ic_big_btn_share_more_grey
        } else if (!MaterialTheme.colors.isLight && iconRes == R.drawable.ic_big_btn_share_more_grey) {
            R.drawable.ic_big_btn_share_more
        } else {
            iconRes
        }
        // Only the image is clickable, not the label. The unbounded ripple can spread past the
        // 60dp square, and remember keeps one interaction source across recompositions.
        Image(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier
                .width(60.dp)
                .height(60.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false),
                    onClick = { listener(option) }
                )
        )
        // maxLines = 1 stops a long label from wrapping inside the 60dp column.
        Text(
            text = label,
            maxLines = 1,
            style = MaterialTheme.typography.overline
        )
    }
}

/**
 * Clickable card showing the link without its scheme next to a copy label;
 * clicking it selects [ShareOption.COPY].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun linkSection(
    link: String,
    listener: (ShareOption) -> Unit
) {
    // The small shape and surface color resolve to the 8dp corners and light surface when the card
    // sits inside themedContainer. Zero elevation leaves the card flat.
    Card(
        onClick = { listener(ShareOption.COPY) },
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        shape = MaterialTheme.shapes.small,
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_m)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (link.startsWith("https://")) {
                    link.substring(8)
                } else if (link.startsWith("http://")) {
                    link.substring(7)
                } else {
                    link
                },
                style = MaterialTheme.typography.body2
            )
            // The button style carries the background color that was passed to themedContainer, so
            // the copy label picks up that tint.
            Text(
                text = stringResource(R.string.generic_share_copy_link),
                style = MaterialTheme.typography.button
            )
        }
    }
}
