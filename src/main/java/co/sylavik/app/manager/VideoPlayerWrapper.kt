/*
 * Drives a player shown in a StyledPlayerView from lifecycle callbacks and presenter results.
 * attachPlayer has to run first, because it sets the lateinit playerView and creates the player;
 * without a player, preparePlayer does nothing. Sources arrive from playLocalVideo, onUrlReady and
 * onUrlFailed, and all of them go through preparePlayer, which remembers the URI. onPause and
 * onStop save the playWhenReady value, the position and the window index, and the next source
 * build passes them back to the player. f7 turns state numbers into PlaybackListener calls, and
 * repeated state-4 events are dropped.
 */
package co.sylavik.app.manager

import android.net.Uri
import android.opengl.GLSurfaceView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import co.sylavik.shared.Ln

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.source.n_2
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.b_2
import com.google.android.exoplayer2.x_2

import d40.o_2

import i40.f_2

import app.resources.UriCodec

import v50.l_2

import video.VideoPresenter
import app.prefetch2.PrefetchListener

import w50.b0_2

/**
 * Lifecycle events drive the player, and the presenter calls back through PrefetchListener's onUrlReady
 * and onUrlFailed.
 */
class VideoPlayerWrapper(private val delegate: VideoPresenter) : DefaultLifecycleObserver, x_2.c_2, PrefetchListener {

    // Playback states whose repeated events are not forwarded to the listener
    private val duplicateIgnoredStates = mutableSetOf(4)

    /**
     * Set only in attachPlayer, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerView: StyledPlayerView
    var player: k_2? = null
    private var playWhenReady: Boolean = true
    /**
     * Starts at -1, so the first state event is never taken for a duplicate.
     */
    var playbackState: Int = -1
    /**
     * Holds the last URI given to preparePlayer, including null, and onStart prepares again with
     * it.
     */
    private var mediaUri: Uri? = null
    private var windowIndex: Int = 0
    private var resumePosition: Long = 0

    var listener: PlaybackListener? = null

    /**
     * Looks up videoPath as a raw resource; a zero id hands the path to the presenter's openUrl
     * instead.
     */
    fun playLocalVideo(videoPath: String) {
        val index = UriCodec.getResourceId(playerView.context, videoPath, "raw")
        if (index != 0) {
            val uri = RawResourceDataSource.buildRawResourceUri(UriCodec.getResourceId(playerView.context, videoPath, "raw"))
            preparePlayer(playWhenReady, uri)
        } else {
            delegate.openUrl(videoPath)
        }
    }

    fun preparePlayer(videoReady: Boolean, mediaUri: Uri?) {
        // The comparison runs before the field is overwritten, so isNewUri compares against the
        // previous call; a null URI is still stored, which clears what onStart would reuse.
        val isNewUri = mediaUri != this.mediaUri
        this.mediaUri = mediaUri
        mediaUri ?: return

        // A source is built only when the URI changed, or when the player is not playing and j0()
        // returns false. For example, the same URI while isPlaying is true is ignored.
        player?.let { player ->
            if (!player.isPlaying && !player.j0() || isNewUri) {
                val context = playerView.context
                val dataSourceFactory = l_2.a_2(context)

                val extractorsFactory = f_2()
                val extractorFactory = o_2(extractorsFactory, 4)
                val drmLock = Any()
                val loadErrorHandlingPolicy = b_2()

                val mediaItemBuilder = r_2.a_2()
                mediaItemBuilder.b = mediaUri
                val mediaItem = mediaItemBuilder.a()
                val drmConfiguration = mediaItem.d!!.c

                // DRM is only set up when the item carries a DRM configuration and the API level allows it
                val drmSessionManager: com.google.android.exoplayer2.drm.d_2 =
                    if (drmConfiguration != null && b0_2.a >= 18) {
                        synchronized(drmLock) {
                            var manager: DefaultDrmSessionManager? = null
                            if (!b0_2.a(drmConfiguration, null)) {
                                manager = com.google.android.exoplayer2.drm.a_2.b(drmConfiguration)
                            }
                            manager!!
                        }
                    } else {
                        com.google.android.exoplayer2.drm.d_2.a
                    }

                val mediaSource = n_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576)

                // videoReady, then windowIndex and resumePosition from the last onPause or onStop,
                // are passed to the player before the source; on the first build they are 0 and 0.
                player.p(videoReady)
                player.G(windowIndex, resumePosition)
                player.q0(mediaSource, false)
                player.h()
                player.l(this)
                player.R(this)
            }
        }
    }

    /**
     * Each call creates a new player for this view, registers the wrapper with the presenter and
     * the lifecycle, and stores the player last.
     */
    fun attachPlayer(lifecycle: Lifecycle, playerView: StyledPlayerView) {
        delegate.attachView(this)
        this.playerView = playerView
        lifecycle.addObserver(this)

        com.google.android.exoplayer2.j_2.b_2(playerView.context).a().also { player ->
            playerView.setPlayer(player)
            playerView.setKeepContentOnPlayerReset(true)
            this.player = player
        }
    }

    /**
     * onFinished returns Unit, so when a listener exists only onFinished runs and the player is
     * kept. When there is no listener, the elvis branch releases and clears the player, as
     * onDestroy does.
     */
    override fun W4(error: ExoPlaybackException) {
        val message = error.message
        Ln.e("VideoPlayerWrapper", "onPlayerError. Code: ${error.c}, message: $message, uri: $mediaUri")
        listener?.onFinished() ?: run {
            listener = null
            player?.l(this)
            player?.release()
            player = null
        }
    }

    /**
     * With the same URI, this rebuilds the source only when the player is not playing and j0() is
     * false.
     */
    override fun onStart(owner: LifecycleOwner) {
        preparePlayer(playWhenReady, mediaUri)
        val videoSurfaceView = playerView.f
        if (videoSurfaceView is GLSurfaceView) {
            videoSurfaceView.onResume()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Sets playWhenReady to true whatever onPause saved.
        playWhenReady = true
        player?.p(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        player?.run {
            // This snapshot is what the next preparePlayer uses.
            playWhenReady = I()
            resumePosition = currentPosition
            windowIndex = T()
        }

        player?.p(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        player?.run {
            playWhenReady = I()
            resumePosition = currentPosition
            windowIndex = T()
        }

        player?.p(false)

        // GLSurfaceView rendering is paused here and resumed in onStart.
        val videoSurfaceView = playerView.f
        if (videoSurfaceView is GLSurfaceView) {
            videoSurfaceView.onPause()
        }
    }

    /**
     * After this the player is null, so preparePlayer does nothing until attachPlayer runs again.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.detachView(this)
        owner.lifecycle.removeObserver(this)

        listener = null
        player?.l(this)
        player?.release()
        player = null
    }

    override fun f7(playbackState: Int, playWhenReady: Boolean) {
        Ln.d("VideoPlayerWrapper", "OnPlayerStateChanged. playWhenReady %b, playbackState %d", playWhenReady, playbackState)

        // Two state-4 events in a row call onFinished once, but two state-3 events call onReady
        // twice, because only 4 is in duplicateIgnoredStates.
        if (this.playbackState == playbackState && duplicateIgnoredStates.contains(playbackState)) {
            Ln.i("VideoPlayerWrapper", "Ignoring duplicated state event: %d", playbackState)
            return
        }

        // Every state is recorded, but only 1 to 4 reach the listener.
        this.playbackState = playbackState
        when(playbackState) {
            1 -> {
                listener?.onIdle()
            }
            2 -> {
                listener?.onBuffering()
            }
            3 -> {
                listener?.onReady()
            }
            4 -> {
                listener?.onFinished()
            }
        }
    }

    override fun onUrlReady(localPath: String) {
        val uri = Uri.parse(localPath)
        preparePlayer(playWhenReady, uri)
    }

    /**
     * A failed URL is prepared as it is, the same way a ready local path is.
     */
    override fun onUrlFailed(url: String) {
        val uri = Uri.parse(url)
        preparePlayer(playWhenReady, uri)
    }

    override fun getScreenName() = "VideoPlayerWrapper"

    interface PlaybackListener {
        fun onBuffering()
        fun onReady()
        fun onFinished()
        fun onIdle()
    }

}
