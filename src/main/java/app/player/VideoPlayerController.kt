/*
 * Builds and owns one player with a custom load control, registers PlayerListener on it, and
 * attaches a lifecycle observer when the context is an e_2. PlayerListener schedules work on two
 * main-thread handlers: mainHandler runs the ProgressUpdater loop and delayHandler runs the 2 s
 * loadTrackTimeout. Connectivity changes and the timeout both check the player's state before
 * calling h() and j().
 */
package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.e_2
import co.sylavik.app.ui.screen.coaching.video.player.`CoachingVideoPlayerWrapper$observeLifeCycle$observer$1`
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.r_2
import app.language.NetworkStatusWatcher
import app.video.content.AutoPlayConfig

class VideoPlayerController(
    context: Context,
    val networkStatusWatcher: NetworkStatusWatcher
) : NetworkStatusWatcher.ConnectivityListener
{
    lateinit var player : k_2
    var listener: PlaybackCallback? = null
    var wasPlaying: Boolean = false
    // Start position that prepareMediaSource seeks to, together with windowIndex, after it sets
    // the source.
    var seekPositionMs: Long = 0
    var isPrepared: Boolean = false

    @JvmField
    var mediaSource: r_2? = null

   @JvmField
    var windowIndex: Int = 0
    // PlayerListener sets this on the first play-when-ready change. While it is true,
    // onStartedPlaying is not sent again.
    var hasStartedPlayback: Boolean = false
    @JvmField
    var eventLogger: AutoPlayConfig? = null
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    val delayHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    val playerListener: PlayerListener = PlayerListener(this)

    // Runs 2 s after an idle or buffering state and acts only if the player then still reports
    // state 1 or 2 with I() true.
    fun loadTrackTimeout()
    {
        if ((player.i() == 1 || player.i() == 2) && player.I()) {
            player.h()
            player.j()
        }
    }


    init
    {
        // Load control: 2 s minimum and 30 s maximum buffer, playback starts or resumes after 2 s.
        val allocator = v50.i_2(16)
        y80.b_2.k(true)
        y80.b_2.k(true)
        d40.b_2.i(2000, 0, "bufferForPlaybackMs", "0")
        d40.b_2.i(2000, 0, "bufferForPlaybackAfterRebufferMs", "0")
        d40.b_2.i(2000, 2000, "minBufferMs", "bufferForPlaybackMs")
        d40.b_2.i(2000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        d40.b_2.i(30000, 2000, "maxBufferMs", "minBufferMs")
        y80.b_2.k(true)
        y80.b_2.k(true)
        y80.b_2.k(true)
        val loadControl = d40.b_2(allocator, 2000, 30000, 2000, 2000, -1, true)

        val builder = j_2.b_2(context)
        y80.b_2.k(!builder.u)
        builder.f = n7.c_2(loadControl, 3)
        y80.b_2.k(!builder.u)
        builder.o = 5_000L
        y80.b_2.k(!builder.u)
        builder.p = 5_000L

        player = builder.a()
        // Registered right after build and before any source is set, so PlayerListener sees every
        // state change.
        player.R(playerListener)

        // Other contexts get no lifecycle observer.
        if (context is e_2)
        {
            val coachingVideoPlayerObserver = `CoachingVideoPlayerWrapper$observeLifeCycle$observer$1`(this)
            context.lifecycle.addObserver(coachingVideoPlayerObserver)
        }
    }

    // Restarts an idle player that should be playing once the network is back.
    override fun onConnectivityChanged(isAvailable: Boolean)
    {
        // Checks only state 1, whereas loadTrackTimeout also acts on state 2.
        if (isAvailable && player.i() == 1 && player.I()) {
            player.h()
            player.j()
        }
    }

    // The order of calls matters: the source is set first, then the player seeks to windowIndex
    // and seekPositionMs, then p(resetPosition) and h() run.
    fun prepareMediaSource(source : r_2, resetPosition: Boolean) = with(player)
    {
        H(source)
        G(windowIndex, seekPositionMs)
        p(resetPosition)
        h()
    }
}
