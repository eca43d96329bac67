/*
 * Chooses how a text-and-media page renders. Media type 3 hands the page to VideoPage; any other
 * type lays out a caption, an image or both in a column. Caption text is a classic TextView inside
 * AndroidView: CaptionViewFactory builds the view once, and a CaptionTextBinder, remembered per
 * text and auto-size flag, sets its text and sizing. Images load through Coil with a placeholder
 * drawable, and they are clickable only when the page has a non-empty deeplink, which goes to the
 * link handler.
 */
package app.caption.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.content5.TextMediaContentPageBase
import co.sylavik.app.R
import coil.compose.AsyncImage
import coil.request.ImageRequest
import handlers.PageHandlers
import image.withPlaceholder
import video.VideoPlayer
import video.VideoPage

@Composable
internal fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    uniformAutoSize: Boolean,
) {
    // Remembering the binder keyed on text and uniformAutoSize means a new binder, carrying the
    // new values, is created only when one of those keys changes.
    AndroidView(
        factory = CaptionViewFactory,
        modifier = modifier,
        update = remember(text, uniformAutoSize) { CaptionTextBinder(text, uniformAutoSize) })
}

@Composable
fun ClickableImageCaption(
    text: String,
    caption: String?,
    onphone: (String) -> Unit,
) {
    // The text parameter is the image source handed to ImageRequest. Clicks are disabled when
    // caption is null or empty, and the remembered click lambda is rebuilt only when caption or
    // onphone changes.
    AsyncImage(
        modifier = androidx.compose.foundation.layout.f_2
            .e(Modifier, 1f)
            .clickable(
                enabled = !caption.isNullOrEmpty(),
                onClick = remember(caption, onphone) {
                    {
                        // The let repeats the null check on the captured nullable; an empty string
                        // never reaches this point because the click is disabled for it.
                        caption?.let { caption -> onphone(caption) }
                    }
                }),
        model = ImageRequest.Builder(LocalContext.current)
            .data(text)
            .apply { withPlaceholder(R.drawable.img_challenge_walking_meeting) }
            .build(),
        contentDescription = null,
        contentScale = q2.f_2.a_2.b)
}

@Composable
fun VideoCaptionPage(
    currentPage: TextMediaContentPageBase,
    videoPlayer: VideoPlayer,
    handlers: PageHandlers,
) {
    Column(
        horizontalAlignment = y1.a_2.a_3.n) {
        val caption = currentPage.getText()
        val thumbnail = currentPage.getMedia()
        val onLinkClick = handlers.onLinkClick
        // Media type 3 shows only the video page with its start and end handlers; every other
        // value falls through to the caption and image cases.
        when (currentPage.getMediaType()) {
            3 -> VideoPage(currentPage, videoPlayer, handlers.onVideoStart, handlers.onVideoEnd)
            else -> {
                when {
                    // With a caption and no thumbnail, the caption fills the space and uses
                    // uniform preset auto-size. With both, the caption keeps its fixed size and is
                    // followed by a 16 dp gap and then the clickable image.
                    caption != null -> {
                        when {
                            thumbnail == null -> CaptionText(text = caption, modifier = androidx.compose.foundation.layout.f_2.c(Modifier), uniformAutoSize = true)
                            else -> {
                                CaptionText(
                                    text = caption,
                                    uniformAutoSize = false,
                                )
                                Spacer(
                                    Modifier.padding(top = 16.dp))
                                ClickableImageCaption(
                                    text = thumbnail,
                                    caption = currentPage.getMediaDeeplink(),
                                    onphone = onLinkClick)
                            }
                        }
                    }
                    // With no caption, only the thumbnail is shown; if both are null, the column
                    // stays empty.
                    thumbnail != null -> {
                        ClickableImageCaption(
                            text = thumbnail,
                            caption = currentPage.getMediaDeeplink(),
                            onphone = onLinkClick)
                    }
                }
            }
        }
    }
}
