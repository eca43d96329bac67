package co.sylavik.app.android.service

import android.support.v4.media.session.MediaSessionCompat

/**
 * The coaching media session's callback: play and pause from media buttons and controllers go to
 * the session's playback listener.
 */
class SessionCallback(private val session: CoachingSession) : MediaSessionCompat.Callback() {

    override fun onPlay() {
        session.listener.onPlay()
    }

    override fun onPause() {
        session.listener.onPause()
    }
}
