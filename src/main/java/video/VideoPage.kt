package video

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.content5.TextMediaContentPageBase
import app.player.PlaybackCallback
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * A video page: the page's media plays in a player view; [onVideoStart] is told when it starts
 * playing and [onVideoEnd] when it ends. Leaving the page stops the playback.
 */
@Composable
fun VideoPage(
    currentPage: TextMediaContentPageBase,
    videoPlayer: VideoPlayer,
    onVideoStart: () -> Unit,
    onVideoEnd: () -> Unit,
) {
    AndroidView(
        factory = { context -> StyledPlayerView(context).apply { setPlayer(videoPlayer.player) } },
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
    )
    DisposableEffect(currentPage.getId()) {
        currentPage.getMedia()?.let { url -> videoPlayer.play(url, VideoPageCallback(onVideoStart, onVideoEnd)) }
        onDispose { videoPlayer.stop() }
    }
}

/** Hands the start and the end of a video page's playback on; the other events change nothing. */
class VideoPageCallback(val onVideoStart: () -> Unit, val onVideoEnd: () -> Unit) : PlaybackCallback {
    override fun onStartedPlaying() = onVideoStart()

    override fun onPlaying() {}

    override fun onPaused() {}

    override fun onStalled() {}

    override fun onEnded() = onVideoEnd()

    override fun onPositionChanged(positionMs: Long) {}
}
