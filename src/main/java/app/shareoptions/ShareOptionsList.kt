package app.shareoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.sharemedia.ShareMediaHandler
import co.sylavik.shared.config.share.model.ShareOption

/**
 * The ways to share (HostedChallengeCreatedFragment's share step): the link to share, then one
 * button per handler, in the handlers' order, in the CTA colour; a tapped button hands its option to
 * [onOptionClicked].
 */
@Composable
fun ShareOptionsList(
    handlers: List<ShareMediaHandler>,
    shareLink: String?,
    ctaColor: Int,
    onOptionClicked: (ShareOption) -> Unit
) {
    Column {
        if (shareLink != null) {
            Text(shareLink)
        }
        for (handler in handlers) {
            TextButton(onClick = { onOptionClicked(handler.shareOption) }) {
                Text(handler.shareOption.name, color = Color(ctaColor))
            }
        }
    }
}
