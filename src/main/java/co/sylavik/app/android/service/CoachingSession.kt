/*
 * Holds one coaching playback: its identity, the values the notification shows, and a MediaSession
 * with its controller. Construction registers a non-exported receiver for ACTION_PLAY_PAUSE and
 * activates the session, so the owner must later unregister that receiver and release the session.
 * updatePlaybackState publishes play or pause at the stored position. The notification and the
 * receiver both read that state back through the controller.
 */
package co.sylavik.app.android.service

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import app.coaching.presenter.CoachingPresenter
import co.sylavik.app.R
import co.sylavik.shared.data.enums.DailyCoachingType as CoachingType
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext

class CoachingSession(
            val context: Context,
            val coachingId: String?,
            val coachingContext: CoachingContext?,
            val coachingType: CoachingType,
            val source: CoachingPresenter.EntryPoint?,
            listener: PlaybackListenerImpl,
            val autoplay: Boolean,
    ) {

    /**
     * Kept as the PlaybackListener interface, so callers reach only onPlay and onPause.
     */
    val listener: PlaybackListener = listener

    /**
     * Seconds, like duration; CoachingService sets both from the bound screen.
     */
    var position: Int = 0

    var duration: Int = 0

    var title: String = ""

    /**
     * Cached by CoachingService after the first successful decode, and reused for every later
     * notification.
     */
    var largeImage: Bitmap? = null

    val receiver = PlaybackActionReceiver(this)

    val mediaSession: MediaSessionCompat
    val mediaController: MediaControllerCompat

    init {
        val sessionCallback = SessionCallback(this)

        val filter = IntentFilter().apply { addAction("ACTION_PLAY_PAUSE") }
	    // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app, such as the
	    // notification's play/pause intent.
	    ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Names PlaybackActionReceiver by its class as the session's media button receiver
        // component.
        val intentFilter = ComponentName(
            context.packageName,
            PlaybackActionReceiver::class.java.name
        )
        mediaSession = MediaSessionCompat(context, "COACHING_SERVICE_MEDIA_SESSION", intentFilter)
            .apply {
                setCallback(sessionCallback)
                // The session starts in STATE_NONE, so the notification shows the play icon until
                // the first update.
                setPlaybackState(
                    PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE)
                        .setState(PlaybackStateCompat.STATE_NONE, 0, 0.toFloat())
                        .build()
                )
                isActive = true
            }
        mediaController = mediaSession.controller
    }

    fun createLargeImage(): Bitmap {
        // MORNING, FOCUS and NIGHTLY each have their own image; any other type reuses the nightly
        // one.
        return when (coachingType) {
            CoachingType.MORNING -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.img_notif_daily_coaching
            )
            CoachingType.FOCUS -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.img_notif_focus_coaching
            )
            CoachingType.NIGHTLY -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.img_notif_nightly_coaching
            )
            else -> BitmapFactory.decodeResource(context.resources, R.drawable.img_notif_nightly_coaching)
        }
    }

    fun updatePlaybackState(isPlaying: Boolean) {
        val state = if (isPlaying) {
            PlaybackStateCompat.STATE_PLAYING
        } else {
            PlaybackStateCompat.STATE_PAUSED
        }
        // Uses speed 1 and the current elapsedRealtime, and passes the stored position unchanged.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE
            )
            .setState(state, position.toLong(), 1f, SystemClock.elapsedRealtime())
            .build()
        mediaSession.setPlaybackState(stateBuilder)
        mediaSession.isActive = true
    }

    interface PlaybackListener {
        fun onPlay()
        fun onPause()
    }
}
