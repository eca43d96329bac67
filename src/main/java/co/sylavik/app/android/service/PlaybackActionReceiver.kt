/*
 * Toggles playback when the notification's ACTION_PLAY_PAUSE broadcast arrives. It asks the
 * session's listener to pause if the controller reports playing and to play otherwise, and ignores
 * other actions.
 */
package co.sylavik.app.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat

class PlaybackActionReceiver(private val session: CoachingSession) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
            "ACTION_PLAY_PAUSE" -> {
                val isPlaying = session.mediaController.playbackState.state == PlaybackStateCompat.STATE_PLAYING
                if(isPlaying) session.listener.onPause() else session.listener.onPlay()
            }
        }
    }
}
