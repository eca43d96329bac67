/*
 * Keeps the training's foreground notification and the media session behind it in step with the
 * running training. TrainingService writes the training, currentStep and progress fields and then
 * calls showOrRefresh. That call rebuilds the whole notification through build and posts it under
 * id 8022, the id the service also gives startForeground. Play/pause requests from the session
 * callback, and from PlaybackReceiver when it catches the ACTION_PLAY_PAUSE_PLAYER broadcast that
 * the notification's action sends, all end in TrainingService.togglePlayPause. update publishes
 * the playing or paused state to the session, and the cover image is loaded asynchronously by
 * setTraining.
 */
package co.sylavik.app.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.training.TrainingActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import text.TimeFormatter;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import app.ui.shared.DisplayUtils;

import mediastyle.MediaNotificationStyle;

import notificationcompat.NotificationCompatBuilder;

public final class TrainingNotification {

    public final NotificationManager notificationManager;
    public final Picasso picasso;
    public final Context context;
    public MediaSessionCompat mediaSession;
    public MediaControllerCompat mediaController;
    /**
     * Together with currentStep this must be set before build, showOrRefresh or setTraining run,
     * because build dereferences both without a check; setProgressFinished refuses to refresh
     * while either is null.
     */
    public Training training;
    public TrainingStep currentStep;

    /**
     * Despite the name, this holds the time left in the step as copied from TrainingService, and
     * build formats it as the remaining time.
     */
    public long elapsedMillis;
    /**
     * The value 0 changes the subtitle layout in build.
     */
    public int currentStepIndex;
    /**
     * build shows this minus one next to the index.
     */
    public int totalSteps;

    /**
     * Null until the image loader delivers; while it is null, every showOrRefresh starts another
     * load through setTraining, so a failed load is retried at the next refresh.
     */
    public Bitmap image;
    /** Held here so the loader, which keeps targets only weakly, still delivers the image. */
    private Target imageTarget;
    /**
     * Expected to be a TrainingService, because every callback casts it without a check.
     */
    public final NotificationHost host;

    /**
     * When set, build shows the completion text, makes the notification auto-cancel and not
     * ongoing, and adds no play/pause action.
     */
    public boolean completed;
    /** The builder of the notification last shown. */
    public NotificationCompatBuilder builder;

    /**
     * Java runs field initialisers before this body, so the receiver field declared below is
     * already non-null when it is registered at the end.
     */
    public TrainingNotification(Context context, Picasso picasso, NotificationHost host) {
        // Both overrides route to togglePlayPause on the host, the same target the broadcast
        // receiver uses.
        MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
            @Override
            public void c() {
                ((TrainingService) TrainingNotification.this.host).togglePlayPause();
            }

            @Override
            public void d() {
                ((TrainingService) TrainingNotification.this.host).togglePlayPause();
            }
        };

        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.picasso = picasso;
        this.host = host;

        // PlaybackReceiver is passed to the session as its media button receiver component.
        ComponentName componentName = new ComponentName(context.getPackageName(), PlaybackReceiver.class.getName());
        mediaSession = new MediaSessionCompat(context, "SERVICE_MEDIA_SESSION", componentName);
        mediaSession.setCallback(mediaSessionCallback, null);

        ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
        long time = SystemClock.elapsedRealtime();

        // The session starts in STATE_NONE at position 0 with speed 0 and advertises only play and
        // pause; update replaces this state later.
        mediaSession.setPlaybackState(new PlaybackStateCompat(
                PlaybackStateCompat.STATE_NONE,
                0,
                0,
                0,
                PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY,
                0,
                null,
                time,
                customActions,
                -1,
                null
        ));
        mediaSession.d(true);

        mediaController = mediaSession.b;

        // Only the play/pause action is listened for; TrainingService.onDestroy unregisters this
        // receiver.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_PLAY_PAUSE_PLAYER");
        ContextCompat.registerReceiver(context, receiver, intentFilter, 2);
    }

    public final PlaybackReceiver receiver = new PlaybackReceiver();

    /**
     * Declared as an inner class so it can reach host; when host is null the broadcast has no
     * effect.
     */
    public final class PlaybackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_PLAY_PAUSE_PLAYER")) {
                if (host != null) {
                    ((TrainingService) host).togglePlayPause();
                }
            }
        }
    }

    /**
     * Creates a new builder on every call, keeps it in the builder field and replaces the session
     * metadata as a side effect; the first lines throw if training or currentStep is null.
     */
    public final Notification build() {
        // 1. Prepare the pending intents
        final String trainingId = this.training.getUid();
        Intent backIntent = TrainingActivity.createIntent(context, trainingId);
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP brings
        // back an existing training screen by clearing the activities above it.
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT makes each rebuild refresh the training id extra of the existing
        // pending intent.
        PendingIntent contentIntent =
                PendingIntent.getActivity(context, 0, backIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The action button sends the same broadcast that PlaybackReceiver listens for, so tapping
        // it toggles play/pause.
        Intent nextStep = new Intent();
        nextStep.setAction("ACTION_PLAY_PAUSE_PLAYER");
        PendingIntent pauseOrResumeIntent =
                PendingIntent.getBroadcast(context,
                        0,
                        nextStep,
                        PendingIntent.FLAG_IMMUTABLE);

        // The title comes from the current step's text, not from the training.
        final String trainingTitle = this.currentStep.get(TrainingStep.textColumn);
        String remainingTime = TimeFormatter.formatMillis(elapsedMillis);

        // Example: index 2 with 5 steps passes 2 and 4 to the step_remaining string.
        final String currentStepText = context.getString(
                R.string.step_remaining, this.currentStepIndex, this.totalSteps-1
        );

        // The completed state wins. On Android 13 and later the first step shows nothing and later
        // steps show only the step text. Below 13 the first step shows only the remaining time,
        // and later steps show the remaining time, a dash, then the step text.
        String subText = remainingTime;

        if (completed) {
            subText = context.getString(R.string.notification_training_completed);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(currentStepIndex == 0) {
                subText = "";
            } else {
                subText = currentStepText;
            }
        } else if(currentStepIndex != 0) {
            subText = String.format("%s - %s", remainingTime, currentStepText);
        }

        final NotificationCompatBuilder builder = this.builder =
                new NotificationCompatBuilder(context, "persistentNotification");

        // setOngoing sets the ongoing flag first and the two setFlag calls then override it by
        // state, so the order matters: a completed notification ends up auto-cancel and not
        // ongoing, a running one ongoing and not auto-cancel.
        final boolean lowPriority = this.completed;
        builder.setOngoing(true);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, lowPriority);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, !lowPriority);
        // Later refreshes under the same id stay silent after the first alert.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.notification.icon = R.drawable.ic_launch_ritual_white;
        builder.contentIntent = contentIntent;
        builder.category = Notification.CATEGORY_SERVICE;
        builder.setContentTitle(trainingTitle);
        builder.setContentText(subText);

        // The same 64 dp bitmap serves as the large icon here and as the session art below.
        if (image != null) {
            builder.setLargeIcon(image);
        }

        final MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
        metadata.b(trainingTitle, MediaMetadataCompat.METADATA_KEY_TITLE);
        metadata.b(trainingTitle, MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE);
        metadata.b(subText, MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE);

        if (image != null) {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, image);
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, image);
        } else {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, null);
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, null);
        }

        // The session's metadata is replaced on every rebuild, along with the notification.
        mediaSession.setMetadata(new MediaMetadataCompat(metadata.a));

        MediaNotificationStyle style = new MediaNotificationStyle();
        style.sessionToken = mediaSession.a.b;

        if (!this.completed) {
            // The pause icon is chosen when the value read through the controller equals
            // STATE_PLAYING, otherwise the play icon; both icons send the same toggle broadcast.
            if (mediaController.a().c == PlaybackStateCompat.STATE_PLAYING) {
                builder.addAction(R.drawable.ic_pause_ritual, context.getString(R.string.action_play_pause), pauseOrResumeIntent);
            } else {
                builder.addAction(R.drawable.ic_play_notif_light, context.getString(R.string.action_play_pause), pauseOrResumeIntent);
            }

            // Index 0 refers to the single play/pause action added above, which is why it is set
            // only in this branch: a completed notification has no action to reference.
            style.compactActions = new int[]{
                    0
            };
        }

        builder.setStyle(style);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.visibility = 1;
        }
        
        return builder.build();
    }


    /**
     * TrainingService passes progress in here: it stores the index, time left and step count, then
     * rebuilds. While training or currentStep is unset it only logs, which also keeps build from
     * dereferencing null.
     */
    public final void setProgressFinished(int currentStep, long currentStepMilis, int totalTrainingSteps) {
        final boolean isInTraining = this.training != null && this.currentStep != null;
        if (!isInTraining) {
            Ln.w("TrainingPersistentNotification", "Called notifyCountdownTimer when current training step is not set. Ignoring");
            return;
        }
        this.elapsedMillis = currentStepMilis;
        this.currentStepIndex = currentStep;
        this.totalSteps = totalTrainingSteps;
        Ln.i("TrainingPersistentNotification", "notifyCountdownTimer() called. currentStepMillis: %d, currentStep: %d, totalTrainingSteps: %d",
                currentStepMilis, currentStep, totalTrainingSteps);

        showOrRefresh();
    }

    /**
     * Status 1 maps to STATE_PLAYING and 2 to STATE_PAUSED, both at the given position with speed
     * 1; any other non-zero value resets to STATE_NONE at position 0 with speed 0. Example:
     * update(2, 4300) publishes paused at 4300 ms. The update time uses elapsedRealtime, the clock
     * PlaybackStateCompat measures positions from. It does not rebuild the notification itself.
     */
    public final void update(int status, long elapsedMillis) {
        ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
        // status is 1-based; 0 is not a valid status
        if (status == 0) {
            throw new NullPointerException();
        }

        final long time = SystemClock.elapsedRealtime();
        double playbackSpeed;
        int state;
        long position;
        switch (status - 1) {
            case 0:
                state = PlaybackStateCompat.STATE_PLAYING;
                position = elapsedMillis;
                playbackSpeed = 1f;
                break;
            case 1:
                state = PlaybackStateCompat.STATE_PAUSED;
                position = elapsedMillis;
                playbackSpeed = 1f;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
                position = 0L;
                playbackSpeed = 0f;
                break;
        }

        mediaSession.setPlaybackState(new PlaybackStateCompat(
                state,
                position,
                0,
                (float) playbackSpeed,
                PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY,
                0,
                null,
                time,
                customActions,
                -1,
                null
        ));
        mediaSession.d(true);
    }

    /**
     * Called from setProgressFinished, TrainingService.nextStep and togglePlayPause; training and
     * currentStep must already be set, because build uses them.
     */
    public final void showOrRefresh() {
        Ln.d("TrainingPersistentNotification", "showOrRefreshNotification()");
        final Notification notification = build();

        // Posting under the id that startForeground uses replaces the foreground notification
        // instead of adding a second one; setTraining afterwards only starts the image load, so a
        // newly loaded image appears at the next refresh.
        notificationManager.notify(8022, notification);
        //Show image in notification panel
        setTraining(training);
    }

    /**
     * Despite its name this never stores the training; it only starts loading the training's
     * image, preferring the big image URL and falling back to the regular one. The load is skipped
     * once an image is held, so the bitmap comes from the first training that loads successfully.
     */
    public final void setTraining(final Training training) {
        //Don't reload the image if it's already set
        if (this.image != null) {
            return;
        }

        final String imageUrl = training.getBigImage() != null ? training.getBigImage() : training.getImage();

        RequestCreator imageLoad = picasso
                .load(imageUrl);
        // Converts 64 dp to pixels for a square image, used as both the large icon and the session
        // art.
        final int width = DisplayUtils.dpToPx(64);
        final int height = DisplayUtils.dpToPx(64);
        imageLoad.resize(width, height);
        imageLoad.a();

        imageTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Only stores the bitmap; no refresh is triggered here.
                image = bitmap;
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // A failure only logs, and image stays null.
                Ln.e("TrainingPersistentNotification", e, "Cannot load image: %s", imageUrl);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        imageLoad.into(imageTarget);
    }
}
