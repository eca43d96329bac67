package co.sylavik.app.android.service

/**
 * Hands the coaching session's play and pause requests (notification button, media buttons) to
 * the screen bound to the service, through its coaching callbacks; nothing happens while no
 * screen is bound.
 */
class PlaybackListenerImpl(private val service: CoachingService) : CoachingSession.PlaybackListener {

    override fun onPlay() {
        service.coachingCallbacks?.onPlay()
    }

    override fun onPause() {
        service.coachingCallbacks?.onStop()
    }
}
