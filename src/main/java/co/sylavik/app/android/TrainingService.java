/*
 * Runs a training in the background: it walks a list of steps, counts down each step's time,
 * drives two audio players and a speech controller, and mirrors all of this into a
 * TrainingNotification and its media session. The service is bound through LocalBinder and also
 * started, and onStartCommand needs training and currentStep set beforehand to go to the
 * foreground. nextStep loads a step's duration into elapsedMillis. The CountdownTimer callbacks
 * onTick and onFinished then count that time down and refresh the notification and the fragment's
 * step view. Play/pause from the notification or the media session reaches togglePlayPause through
 * the notification's host reference.
 */
package co.sylavik.app.android;

import audio.AudioPlayer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.CountdownTimer;
import app.callbacks3.ActionDispatcher;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;
import app.language.LanguageSelector;
import audio.Releasable;
import extras.NextStepExtra;
import speech.SpeechController;
import speech.SpeechHost;
import app.storage2.FileStorage;
import app.speech.Speaker;
import app.speech.TextToSpeechSpeaker;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import co.sylavik.app.ui.screen.training.TrainingFragment;
import co.sylavik.app.ui.views.AudioStreamType;
import co.sylavik.app.ui.views.TrainingStepView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainingService extends Service implements AudioManager.OnAudioFocusChangeListener, SpeechHost, CountdownTimer.Listener, NotificationHost {

    public interface TrainingView {
    }

    /**
     * Used to run stopRunnable on the main thread after a step finishes.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final LocalBinder binder = new LocalBinder();
    public LocalBroadcastManager localBroadcastManager;

    /**
     * Together with secondaryPlayer this is created in onCreate and released in onDestroy; both
     * are paused, resumed, ducked and stopped together.
     */
    public Releasable primaryPlayer;
    public Releasable secondaryPlayer;
    public SpeechController tts;

    /**
     * Starts empty in onCreate; nextStep does nothing while the list is empty.
     */
    public List<TrainingStep> trainingSteps;

    public boolean ducked = false;
    public boolean playing = false;
    /** Set by TrainingFragment from its "lorviTroCall" argument with the training it hands over. */
    public boolean lorviTroCall = false;

    public boolean ready = true;
    public boolean stopped = false;
    // Time left in the current step, counted down in onTick
    public long elapsedMillis = 0;

    /**
     * Holds -1 before the first step; nextStep moves it to 0, and reset sets it back to -1.
     */
    public int stepIndex = -1;

    /**
     * Keyed by step uid; here it is only read to log a position, which is -1 when the uid is
     * absent.
     */
    public final HashMap<String, Integer> stepPositions = new HashMap<>();
    public int trainingPosition = 0;
    /** Set while stepPositions still has to be built from trainingSteps (at the first start). */
    public boolean stepNumbersDirty = true;
    /** Whether the start of the training has already put its notification in the playing state. */
    public boolean notificationShown = false;

    public CountdownTimer countdown;
    public Training training;

    public TrainingStep currentStep;
    public TrainingView view;
    public TrainingNotification notification;
    /**
     * Posted on mainHandler 100 ms after onFinished.
     */
    public final ActionDispatcher stopRunnable = new ActionDispatcher(this, 18);

    public FileStorage storage;

    public Picasso picasso;
    public LanguageSelector ttsProvider;

    /**
     * Clients cast the binder to this class to reach the service, which works only for in-process
     * binding.
     */
    public final class LocalBinder extends Binder {
        TrainingService getService() {
            return TrainingService.this;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Returning false means onRebind is not called for later binds.
     */
    @Override
    public final boolean onUnbind(Intent intent) {
        return false;
    }

    /**
     * Injection has to come first because picasso, storage and ttsProvider are used right after.
     * The notification is created with this service as both context and host, which lets its
     * callbacks cast the host to TrainingService.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        Ln.i("TrainingService", "TrainingService::onCreate()");

        ((AppComponent) ActivityComponentFactory.from(getApplicationContext()))
                .inject(this);

        trainingSteps = new ArrayList<>();

        primaryPlayer = new Releasable(2, 1, AudioStreamType.MUSIC_PLAYER);
        secondaryPlayer = new Releasable(2, 1, AudioStreamType.MUSIC_PLAYER);

        notification = new TrainingNotification(this, picasso, this);
        notification.mediaSession.d(false);

        tts = new SpeechController(
                ttsProvider.getLocale(),
                this,
                new TextToSpeechSpeaker(getApplicationContext(), storage.getFileIn("synt", "step.wav").getAbsolutePath()));

        // One logger serves both the controller and, when present, its speaker, and it is set
        // before initialize runs.
        TtsCallbacks callbacks = new TtsCallbacks();
        tts.logger = callbacks;
        Speaker speaker = tts.speaker;
        if (speaker != null) {
            ((TextToSpeechSpeaker) speaker).logger = callbacks;
        }
        tts.initialize();
    }

    /**
     * Goes to the foreground only when training and currentStep were set beforehand: it copies
     * both into the notification, starts the image load and uses id 8022, the id showOrRefresh
     * later posts under. Otherwise it only logs. START_NOT_STICKY keeps the system from recreating
     * the service after it is killed.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (training != null && currentStep != null) {
            Ln.i("TrainingService", "onStartCommand: training Id: %s / trainingStep Id: %s", training.getUid(), currentStep.getUid());
            notification.training = training;
            notification.currentStep = currentStep;
            notification.setTraining(training);

            startForeground(8022, notification.build());
        } else {
            Ln.e("TrainingService", "TrainingService::startInForeground(): training or currentTrainingStep is null");
        }

        return START_NOT_STICKY;
    }

    /**
     * Stops the countdown and players through reset without changing the session, releases the
     * players and stops speech. It then unregisters the receiver that TrainingNotification's
     * constructor registered and removes the foreground notification.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        Ln.i("TrainingService", "onDestroy");

        reset(false);
        primaryPlayer.release();
        secondaryPlayer.release();
        tts.stop();

        if (notification != null) {
            MediaSessionCompat mediaSession = notification.mediaSession;
            if (mediaSession != null) {
                mediaSession.c();
            }
            notification.context.unregisterReceiver(notification.receiver);
        }

        stopForeground(true);
    }

    /**
     * A transient loss ducks, regaining focus restores volume, and a permanent loss stops the
     * players and pauses the training if it was running; other focus values are ignored.
     */
    @Override
    public final void onAudioFocusChange(int focusState) {
        if (focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            duck();
        } else if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            unduck();
        } else if (focusState == AudioManager.AUDIOFOCUS_LOSS) {
            stopPlayers();
            if (playing) {
                pause();
            }
        }
    }

    /**
     * Stops only the players that are currently playing; null players are skipped.
     */
    public final void stopPlayers() {
        if (secondaryPlayer != null && secondaryPlayer.isPlaying()) {
            secondaryPlayer.stop(0);
        }

        if (primaryPlayer != null && primaryPlayer.isPlaying()) {
            primaryPlayer.stop(0);
        }
    }


    /**
     * Records the ducked state so that resume restarts the players in ducked form, lowers every
     * playing player and mutes the speech.
     */
    public final void duck() {
        this.ducked = true;

        if (secondaryPlayer != null && secondaryPlayer.isPlaying()) {
            secondaryPlayer.duck(0);
        }

        if (primaryPlayer != null && primaryPlayer.isPlaying()) {
            primaryPlayer.duck(0);
        }

        if (tts != null) {
            Speaker speaker = tts.speaker;
            if (speaker != null) {
                ((TextToSpeechSpeaker) speaker).setMuted(true);
            }
        }
    }

    public final void unduck() {
        this.ducked = false;

        if (secondaryPlayer != null && secondaryPlayer.isPlaying()) {
            secondaryPlayer.unduck(0);
        }

        if (primaryPlayer != null && primaryPlayer.isPlaying()) {
            primaryPlayer.unduck(0);
        }

        if (tts != null) {
            Speaker speaker = tts.speaker;
            if (speaker != null) {
                ((TextToSpeechSpeaker) speaker).setMuted(false);
            }
        }
    }

    /**
     * Publishes the paused state with the current time left, cancels the countdown, and pauses the
     * playing players and speech. It does not refresh the notification; togglePlayPause does that
     * afterwards.
     */
    private void pause() {
        notification.update(2, elapsedMillis);
        playing = false;

        if (countdown != null) {
            countdown.cancel();
        }

        if (secondaryPlayer != null && secondaryPlayer.isPlaying()) {
            secondaryPlayer.pause(0);
        }

        if (primaryPlayer != null && primaryPlayer.isPlaying()) {
            primaryPlayer.pause(0);
        }

        if (tts != null) {
            Speaker speaker = tts.speaker;
            if (speaker != null) {
                try {
                    TextToSpeechSpeaker ttsSpeaker = (TextToSpeechSpeaker) speaker;
                    AudioPlayer player = ttsSpeaker.audioPlayer;
                    if (player != null) {
                        // isPlaying can throw on a MediaPlayer in the wrong state, so a failure
                        // counts as not speaking.
                        boolean speaking;
                        try {
                            MediaPlayer mediaPlayer = player.mediaPlayer;
                            speaking = mediaPlayer != null && mediaPlayer.isPlaying();
                        } catch (Exception e) {
                            speaking = false;
                        }
                        if (speaking) {
                            try {
                                ttsSpeaker.audioPlayer.pause();
                            } catch (Exception e) {
                                ttsSpeaker.reportError("Ttsmanager pause failed", e);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors from the cast or the player that the inner handlers do not catch go
                    // to the controller's logger when one is set.
                    SpeechController.Logger callbacks = tts.logger;
                    if (callbacks != null) {
                        callbacks.logError("Ttsmanager pause failed", e);
                    }
                }
            }
        }
    }

    /**
     * Publishes the playing state and restarts the countdown from the time left, or leaves it
     * stopped at 0 ms. The secondary player is started only when idle, while the primary player is
     * always told to play, in ducked form after a transient focus loss.
     */
    private void resume() {
        notification.update(1, elapsedMillis);
        playing = true;

        if (countdown != null && elapsedMillis > 0) {
            countdown.start(elapsedMillis);
        }

        if (secondaryPlayer != null && !secondaryPlayer.isPlaying()) {
            if (ducked) {
                secondaryPlayer.playDucked(1000, 0);
            } else {
                secondaryPlayer.play(1000);
            }
        }

        if (primaryPlayer != null) {
            if (ducked)
                primaryPlayer.playDucked(0, 0);
            else
                primaryPlayer.play(0);
        }

        if (tts != null) {
            Speaker speaker = tts.speaker;
            if (speaker != null) {
                try {
                    TextToSpeechSpeaker ttsSpeaker = (TextToSpeechSpeaker) speaker;
                    AudioPlayer player = ttsSpeaker.audioPlayer;
                    if (player != null) {
                        boolean speaking;
                        try {
                            MediaPlayer mediaPlayer = player.mediaPlayer;
                            speaking = mediaPlayer != null && mediaPlayer.isPlaying();
                        } catch (Exception e) {
                            speaking = false;
                        }
                        if (!speaking) {
                            try {
                                // Fades back in only when the speaker's volume is non-zero.
                                ttsSpeaker.audioPlayer.resume(ttsSpeaker.volume != 0.0F ? AudioPlayer.FADE_DURATION : 0);
                            } catch (Exception e) {
                                ttsSpeaker.reportError("Ttsmanager resume failed", e);
                            }
                        }
                    }
                } catch (Exception e) {
                    SpeechController.Logger callbacks = tts.logger;
                    if (callbacks != null) {
                        callbacks.logError("Ttsmanager resume failed", e);
                    }
                }
            }
        }
    }

    /**
     * Returns to the state before the first step: no time left, index -1, not playing. It stops
     * the countdown with this listener, cancels it and stops both players; the session is touched
     * only when deactivateSession is true.
     */
    public final void reset(boolean deactivateSession) {
        elapsedMillis = 0;
        stepIndex = -1;
        ready = true;
        playing = false;

        if (countdown != null) {
            countdown.stop(this);
            countdown.cancel();
        }

        primaryPlayer.stop(0);
        secondaryPlayer.stop(0);

        if (deactivateSession) {
            if (notification != null) {
                notification.mediaSession.d(false);
            }
        }
    }

    /**
     * Advances one step, loads its duration as the time left, refreshes the notification and
     * broadcasts the new index locally. At the last step it does nothing, and with an empty list
     * the check -1 >= -1 also returns at once. Example: with 3 steps and stepIndex 1 it moves to
     * 2, and the next call returns.
     */
    public final void nextStep() {
        if (stepIndex >= trainingSteps.size() - 1) {
            return;
        }

        stepIndex = stepIndex + 1;
        currentStep = trainingSteps.get(stepIndex);
        elapsedMillis = currentStep
                .getDuration();

        if (notification != null) {
            int position = -1;
            if (stepPositions.containsKey(currentStep.getUid())) {
                position = stepPositions.get(currentStep.getUid());
            }

            int index = stepIndex;
            int size = trainingSteps.size();
            Ln.i("TrainingPersistentNotification",
                    "notifyStepProgress() called. CurrentStep: %d, totalTrainingSteps: %d, totalTrainingStepsIsStep: %d, currentTrainingStepPosition: %d",
                    index, size, trainingPosition, position);
            // Skipped until onStartCommand has given the notification a training and a step; only
            // the index and count are passed on here.
            if (notification.training != null && notification.currentStep != null) {
                notification.currentStepIndex = index;
                notification.totalSteps = size;
                notification.showOrRefresh();
            }
        }

        // Broadcast the index of the new step
        Intent intent = new Intent("BROADCAST_NEXT_TRAINING_STEP");
        // NextStepExtra carries the ducked flag and the new index.
        intent.putExtra("BROADCAST_NEXT_TRAINING_STEP_EXTRA",
                new NextStepExtra((ducked), stepIndex));
        localBroadcastManager.sendBroadcast(intent);

    }

    /**
     * Reports true regardless of the service's state.
     */
    @Override
    public final boolean isForeground() {
        return true;
    }


    /**
     * The step view receives the state from before the toggle. pause or resume publishes the new
     * playback state before showOrRefresh rebuilds, so the icon chosen in build follows the new
     * state.
     */
    public final void togglePlayPause() {
        if (view != null) {
            TrainingStepView stepView = ((TrainingFragment) view).currentStepView;
            if (stepView != null) {
                stepView.setPauseResume(playing);
            }
        }

        if (playing) {
            pause();
        } else {
            resume();
        }

        Ln.d("TrainingPersistentNotification", "notifyPlayPause()");
        notification.showOrRefresh();
    }


    /**
     * Refreshes the notification only when the time left is an exact multiple of 1000, then
     * subtracts 100 ms per call and updates the fragment's progress. Example: a 5000 ms step
     * refreshes at 5000, 4000, 3000 and so on, and after the fourth call elapsedMillis is 4600,
     * giving progress 1 - 4600/5000 = 0.08.
     */
    @Override
    public final void onTick(long remainingTimeInMs) {
        if (elapsedMillis % 1000 == 0) {

            notification.setProgressFinished(
                    stepIndex,
                    elapsedMillis,
                    trainingSteps.size()
            );
        }

        elapsedMillis = elapsedMillis - 100;

        if (view != null) {
            float progress = 1.0F - elapsedMillis * 1.0F / currentStep.getDuration();
            TrainingStepView stepView = ((TrainingFragment) view).currentStepView;
            if (stepView != null) {
                stepView.setProgress(progress);
            }
        }
    }

    @Override
    public final void onStart() {
    }

    /**
     * Posts a last refresh with 0 ms left, fills the step view, schedules stopRunnable 100 ms
     * later on the main thread, and calls countdown.stop with this listener.
     */
    @Override
    public final void onFinished() {
        notification.setProgressFinished(stepIndex, 0, trainingSteps.size());

        if (view != null) {
            TrainingStepView stepView = ((TrainingFragment) view).currentStepView;
            if (stepView != null) {
                stepView.setProgress(1.0F);
            }
        }

        mainHandler.postDelayed(stopRunnable, 100);

        countdown.stop(this);
    }

}
