package app.player

import com.google.android.exoplayer2.x_2

class PlayerListener(private val controller: VideoPlayerController) : x_2.c_2
{
    // The hasStartedPlayback flag makes onStartedPlaying fire once while it stays true.
    override fun w6(
        reason: Int,
        playWhenReady: Boolean
    )
    {
        if (playWhenReady)
        {
            if (!controller.hasStartedPlayback)
            {
                controller.hasStartedPlayback = true
                val listener = controller.listener
                listener?.onStartedPlaying()
            }
        }
    }

    // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended.
    override fun x1(playbackState: Int)
    {
        val c = controller
        when (playbackState) {
            4 -> {
                c.mainHandler.removeCallbacksAndMessages(null)
                c.listener?.onEnded()
            }
            3 -> {
                // Reaching state 3 cancels any loadTrackTimeout posted while idle or buffering.
                c.delayHandler.removeCallbacksAndMessages(null)
                if (controller.player.I()) {
                    // Progress ticks start only when state 3 is reached with I() true.
                    // Only the progress ticks are posted to mainHandler: a new run replaces the old one.
                    c.mainHandler.removeCallbacksAndMessages(null)
                    c.mainHandler.post(ProgressUpdater(c))
                    c.listener?.onPlaying()
                } else {
                    c.listener?.onPaused()
                }
            }

            // Idle or buffering arms a 2 s loadTrackTimeout check, cancelled on reaching state 3.
            2,
            1 -> c.delayHandler.postDelayed(c::loadTrackTimeout, 2_000L)
        }

    }
}
