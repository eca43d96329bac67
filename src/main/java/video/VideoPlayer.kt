package video

import android.content.Context
import android.net.Uri
import app.language.NetworkStatusWatcher
import app.player.PlaybackCallback
import app.player.VideoPlayerController
import com.google.android.exoplayer2.r_2

/**
 * The player a paged-content screen (ZenteTorActivity) plays its video pages with: one
 * VideoPlayerController for the screen, each page's video prepared from the start.
 */
class VideoPlayer(context: Context, networkStatusWatcher: NetworkStatusWatcher) {
    val controller = VideoPlayerController(context, networkStatusWatcher)

    /** The player a video page's view shows. */
    val player get() = controller.player

    /** Plays the video at [url] from its start; [listener] hears how the playback goes. */
    fun play(url: String, listener: PlaybackCallback?) {
        controller.listener = listener
        controller.hasStartedPlayback = false
        controller.windowIndex = 0
        controller.seekPositionMs = 0
        val builder = r_2.a_2()
        builder.b = Uri.parse(url)
        controller.prepareMediaSource(builder.a(), true)
    }

    /** Stops hearing the playback and pauses it, as when the page is left. */
    fun stop() {
        controller.listener = null
        controller.player.p(false)
    }
}
