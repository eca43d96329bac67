/*
 * Runs coaching audio as a foreground service. Each start command replaces the CoachingSession
 * with one built from the intent extras and posts a media-style notification. A bound screen
 * reaches the service through LocalBinder and pushes its title, position and duration through
 * updatePlayback, which rebuilds the notification. The notification's play/pause button broadcasts
 * ACTION_PLAY_PAUSE, and the session's receiver turns it into listener calls. A session is torn
 * down by unregistering its receiver and releasing its MediaSession, both on restart and on
 * destroy.
 */
package co.sylavik.app.android.service

import android.app.PendingIntent
import android.app.Service
import android.app.ServiceStartNotAllowedException
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.animation.ReminderHelper
import app.coaching.presenter.CoachingPresenter
import app.injection.ActivityComponentFactory
import app.injection.AppComponent
import co.sylavik.app.R
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.data.enums.DailyCoachingType as CoachingType
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext
import util.LargeImageLoader

/**
 * The service for the coaching audio player, it holds the MediaSession and shows the notification.
 */
class CoachingService : Service() {

    /**
     * The same binder is returned for every bind intent.
     */
    private val binder = LocalBinder()

    /**
     * Null before the first valid start command and after destroy; notification and playback
     * updates do nothing while it is null.
     */
    private var coachingSession: CoachingSession? = null

    var coachingCallbacks: CoachingCallbacks? = null

    interface CoachingCallbacks {
        fun onPlay()
        fun onStop()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Returning false means onRebind is not called when clients bind again after all of them have
     * unbound.
     */
    override fun onUnbind(intent: Intent?): Boolean = false

    override fun onCreate() {
        super.onCreate()
        (ActivityComponentFactory.getApplicationComponent(applicationContext) as AppComponent).inject(this)
    }

    override fun onDestroy() {
        coachingSession?.also { session ->
            session.context.unregisterReceiver(session.receiver)
            session.mediaSession.release()
        }
        coachingSession = null
        // true also removes the ongoing notification.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Ln.i("CoachingService", "Starting service")

        // A sticky service that the system recreates gets a null intent. With no extras there is
        // nothing to play, so the service stops and asks not to be recreated.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }

        val id = intent.getStringExtra("EXTRA_COACHING_ID")
        // If the context or type extra is missing, its non-null cast throws. Only source may be
        // absent, and it is rejected below.
        val coachingContext = intent.getSerializableExtra("EXTRA_COACHING_CONTEXT") as CoachingContext
        val type = intent.getSerializableExtra("EXTRA_TYPE") as CoachingType
        val source = intent.getSerializableExtra("EXTRA_SOURCE") as CoachingPresenter.EntryPoint?
	    val autoPlayEnabled = intent.getBooleanExtra("AUTOPLAY_ENABLED", false)
	
        if (id == null || source == null) {
            Ln.e("CoachingService", "CoachingService started with coachingId == null or source == null")
            stopSelf()
            return START_NOT_STICKY
        }

        Ln.i("CoachingService", "Posting notification")

        // The earlier session is torn down first, so its receiver registration and MediaSession do
        // not stay live once a new coaching replaces it.
        coachingSession?.also { session ->
            session.context.unregisterReceiver(session.receiver)
            session.mediaSession.release()
        }
        coachingSession = null
        // Leaves foreground and drops the old notification before the new session posts its own.
        stopForeground(true)
        coachingSession = CoachingSession(
                context = this,
                coachingId = id,
                coachingContext = coachingContext,
                coachingType = type,
                source = source,
                listener = PlaybackListenerImpl(this),
                autoplay = autoPlayEnabled
        )
        showNotification()

        // START_STICKY asks the system to recreate the service after it is killed, and that
        // restart arrives in the null-intent branch above.
        return START_STICKY
    }

    fun showNotification() {
        coachingSession?.also { session ->
            val context = session.context

            // Tapping the notification reopens the audio screen for this coaching, in a new task
            // or by clearing the screens above an existing copy.
            val intent = CoachingAudioActivity.createIntent(
                    context, session.coachingId, session.coachingContext, session.coachingType, session.source, session.autoplay).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent whose extras each
            // new session overwrites.
            val intentAction = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val notificationBuilder = NotificationCompat.Builder(context, "persistentNotification").apply {
                setAutoCancel(false)
                setShowWhen(true)
                setOngoing(true)
                setOnlyAlertOnce(true)
                setSmallIcon(R.drawable.ic_daily_coaching_small_notif)
                setContentIntent(intentAction)
                setCategory(NotificationCompat.CATEGORY_SERVICE)
                setContentTitle(session.title)
            }

            // Remaining seconds are converted to milliseconds. For example, duration 600 and
            // position 150 give 450000 ms to format.
            val durationText = ReminderHelper.getFormattedDuration((session.duration - session.position) * 1000)
            // The remaining time is set as content text only below API 33; the metadata subtitle
            // carries it at every level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                notificationBuilder.setContentText(durationText)	
            }

            // The bitmap is decoded once per session and cached. If decoding fails, the error is
            // logged, this notification has no large icon, and the next update tries again.
            if (session.largeImage == null) {
                try {
                    session.largeImage = LargeImageLoader.load(session.createLargeImage())
                } catch (e: Exception) {
                    Ln.e("CoachingPersistentNotification", e, "Cannot load large image")
                }
            }

            session.largeImage?.let(notificationBuilder::setLargeIcon)

            val title = session.title
            // The duration is stored in milliseconds, so 600 seconds becomes 600000.
            val mediaMetadata = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, durationText)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, session.duration.toLong() * 1000L)
                    .build()

            val mediaSession = session.mediaSession
            mediaSession.setMetadata(mediaMetadata)

            // The intent carries only the action, which the session's receiver filters for.
            val intentPlayer = Intent().apply {
                action = "ACTION_PLAY_PAUSE"
            }.let { action ->
                val requestCode = 0
                val flags = PendingIntent.FLAG_IMMUTABLE
                PendingIntent.getBroadcast(context, requestCode, action, flags)
            }

            // The icon follows the session's current state: pause while playing, play in every
            // other state. Both icons share one label and one intent.
            when (session.mediaController.playbackState.state) {
                PlaybackStateCompat.STATE_PLAYING -> notificationBuilder.addAction(
                    R.drawable.ic_pause_ritual,
                    context.getString(R.string.action_play_pause),
                    intentPlayer
                )
                else -> notificationBuilder.addAction(
                    R.drawable.ic_play_notif_light,
                    context.getString(R.string.action_play_pause),
                    intentPlayer
                )
            }

            notificationBuilder.setStyle(MediaStyle().apply {
                setMediaSession(mediaSession.sessionToken)
                // Index 0 is the only action, so the compact view shows the play/pause button.
                setShowActionsInCompactView(0)
            })

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 this asks the system to show the notification right away instead
                // of deferring it.
                notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            }

            val notification = notificationBuilder.build()
            // From Android 12, going foreground can be refused while the app is in the background.
            // The exception is logged and the service stays in the background.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    // The id is the same on every call, so each call replaces the one
                    // notification.
                    startForeground(128352, notification)
                } catch (e: ServiceStartNotAllowedException) {
                    Ln.e("CoachingService", e, "Cannot start foreground service, the app was probably closed in the meantime")
                }
            } else {
                startForeground(128352, notification)
            }
        }
    }

    /**
     * The bound screen's playback (its title, position and duration in seconds, whether it plays):
     * the session's media state and the notification follow it. Nothing happens without a session.
     */
    fun updatePlayback(title: String, position: Int, duration: Int, isPlaying: Boolean) {
        coachingSession?.also { session ->
            session.title = title
            session.position = position
            session.duration = duration
            // The state is updated before showNotification, because it reads the controller's
            // playback state to choose the icon.
            session.updatePlaybackState(isPlaying)
            showNotification()
        }
    }

    /** The in-process binder: the bound coaching screen reaches the service through it. */
    inner class LocalBinder : Binder() {
        val service: CoachingService
            get() = this@CoachingService
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
