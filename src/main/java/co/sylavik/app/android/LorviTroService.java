/*
 * Foreground service that keeps the current habit of a running ritual alive outside its activity,
 * as an on-screen head and a persistent notification. Each start intent carries the habit and
 * ritual details plus a serialized LorviTroState. These are refreshed only when the user-habit id
 * changes, after which the service enters the foreground and launches a background task with a
 * callback. As the countdown listener it turns ticks into a progress-ring percentage, and on
 * time-up it plays a random sound and speaks the habit name. Tapping the head stores the remaining
 * time in the state, resumes LorviTroActivity and tears the head down. releaseHead and onDestroy
 * undo this setup.
 */
package co.sylavik.app.android;

import interpolation.DecelerateInterpolator2;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.f_2;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import bindings.PlayRitualBinding;

import app.callbacks2.MultiplexedCallback;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.views.ProgressRingDrawable;
import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;

import com.squareup.picasso.Picasso;

import head.HabitHead;
import head.HabitHeadListener;

import headservice.DelayedAction;
import app.android.DependencyProvider;
import app.android.TaskRunner;

import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import audio.AudioPlayer;
import media.RandomHolder;

import notificationcompat.NotificationCompatBuilder;

import remoteconfig.RemoteConfig;

import app.storage.BooleanPreference;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import app.task.Task2;

import app.analytics.AnalyticsEvent;

import speech.SpeechHost;
import speech.SpeechController;

import app.util.AndroidUtils;
import util.CountDownTimer;

/**
 * Service to show the ritual head and manage the ritual countdown.
 */
public class LorviTroService extends Service implements HabitHeadListener, CountDownTimer.Listener, SpeechHost, View.OnClickListener {

    /**
     * These habit and ritual fields are refreshed from the start intent only when the user-habit
     * id changes.
     */
    public String habitIcon;
    public String ritualBackgroundImage;
    public String habitColor;
    public String habitName;
    /**
     * Static so other code can see which ritual is running; -1 means none, and onDestroy resets
     * it.
     */
    public static long activeRitualId = -1L;
    public BooleanPreference preferences;
    public ProgressRingDrawable progressDrawable;
    public Picasso picasso;
    public AudioPlayer audioPlayer;
    public SpeechController speaker;
    public HabitHead showHabitHead;
    public PlayRitualBinding binding;
    /**
     * Last remaining time reported by the timer, -1 before any tick; copied into lorviTroState
     * when the head is tapped.
     */
    public long habitCountDownRemaining = -1L;
    /**
     * Total countdown length from the intent, default 1; it is the divisor of the progress
     * percentage.
     */
    public int habitCountDownValue = 1;
    public CountDownTimer countDownTimer;
    public long lastUserHabitId = -1L;
    public String ritualName;
    public LorviTroState lorviTroState;
    public final RandomHolder randomSounds = new RandomHolder();
    /**
     * Suppliers.memoize computes the value on the first get and returns the cached result
     * afterwards.
     */
    public final Supplier<Float> maxTranslation = Suppliers.memoize(new DependencyProvider(this, 0));
    /**
     * Zero until slideHead first measures the label's translation.
     */
    public int translationOffset;
    public boolean isExpanded = true;
    public RemoteConfig remoteConfig;

    @Override
    public IBinder onBind(Intent intent) {
        // Null until the first start command creates it.
        return binder;
    }

    @Override
    public boolean shouldShowHead() {
        // The head is shown only with a speech controller present, the preference enabled and the
        // screen unlocked.
        return speaker != null && preferences.getValue() && !AndroidUtils.isScreenLocked(this);
    }

    @Override
    public void onStopRequested() {
        stopSelf();
    }

    @Override
    public void onHabitTimerTick(long timeRemaining) {
        habitCountDownRemaining = timeRemaining;
        if (progressDrawable != null) {
            float dest;
            // A remaining time of -1 or a total of 0 gives 0 progress, which also avoids dividing
            // by zero.
            if (timeRemaining == -1 || habitCountDownValue == 0) {
                dest = 0f;
            } else {
                // Elapsed share as a percentage: total 60 with 15 remaining gives 100 * 45 / 60 =
                // 75.
                dest = (100f * (habitCountDownValue - timeRemaining)) / habitCountDownValue;
            }
            // Invalidates only when the value changes, so redundant ticks cost no redraw.
            if (progressDrawable.progress != dest) {
                progressDrawable.progress = dest;
                progressDrawable.invalidateSelf();
            }
        }
    }

    @Override
    public void onTimeUp() {

        // Set the progress ring in its end position.
        if (progressDrawable != null && progressDrawable.progress != 100f) {
            progressDrawable.progress = 100;
            progressDrawable.invalidateSelf();
        }

        // Play a randomly picked sound
        Random random = randomSounds.random;
        List<Integer> sounds = RandomHolder.sounds;
        // nextInt picks an index from 0 to size - 1; the sound list must be non-empty, since
        // nextInt(0) throws.
        audioPlayer.play(sounds.get(random.nextInt(sounds.size())), 0L, null);

        if (speaker != null) {
            // Cuts off any speech in progress before announcing that time is up for this habit.
            speaker.stop();
            speaker.speak(getString(R.string.tts_time_up, habitName), false);
        }
    }

    @Override
    public void onTimerFinished() {
    }

    public static final class ServiceBinder extends Binder {
        /**
         * Holds the service weakly, so a client keeping the binder does not keep the service
         * reachable.
         */
        public final WeakReference<LorviTroService> serviceRef;

        public ServiceBinder(LorviTroService service) {
            this.serviceRef = new WeakReference<>(service);
        }
    }

    public ServiceBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        ((AppComponent) ActivityComponentFactory.from(getApplicationContext())).inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Ln.i("HabitHeadService", "onDestroy()");
        stopForeground(true);
        activeRitualId = -1;
        if (showHabitHead != null) {
            showHabitHead.dismiss();
            showHabitHead = null;
        }
        if (countDownTimer != null) {
            countDownTimer.removeListener(this);
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (speaker != null) {
            speaker.shutdown();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // HabitHeadService is a sticky service, so same O.S will recreate it with a nullIntent.
        if (intent == null) {
            // just stop the service.
            stopSelf();
            return START_NOT_STICKY;
        }

        long newUserHabitId = intent.getLongExtra("userhabitId", -1L);
        if (newUserHabitId == -1L) {
            Ln.e("HabitHeadService", "onStartCommand with userhabitId == -1");
            stopSelf();
            return START_NOT_STICKY;
        }

        // A repeated start for the same user habit keeps the stored fields, so only a change of
        // habit reloads them from the intent.
        if (lastUserHabitId != newUserHabitId) {
            habitIcon = intent.getStringExtra("userhabitIcon");
            ritualBackgroundImage = intent.getStringExtra("ritualBackgroundImage");
            habitColor = intent.getStringExtra("userhabitColor");
            habitName = intent.getStringExtra("userHabitName");
            habitCountDownValue = intent.getIntExtra("habitCountDownValue", 1);
            activeRitualId = intent.getLongExtra("currentRitualId", -1);
            ritualName = intent.getStringExtra("currentRitualName");
            // Deserialized state that onClick updates and buildResumeIntent passes back to the
            // activity.
            lorviTroState = (LorviTroState) intent.getSerializableExtra("lorviTroState");
            lastUserHabitId = newUserHabitId;
        }

        // The binder and audio player are created once and reused across start commands.
        if (binder == null) {
            binder = new ServiceBinder(this);
        }
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(getApplication(), 5);
        }
        startForegroundHead();
        return START_STICKY;
    }

    public void startForegroundHead() {
        // Starts with no large icon; the fixed id means every start updates the same notification.
        startForeground(16044, buildNotification(null));
        Task2.callInBackground(new TaskRunner(this, 0)).subscribe(new MultiplexedCallback(this, 10));
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopForeground(true);
        // Removing the app task drops the foreground state and the head, but does not stop the
        // service.
        releaseHead();
    }

    /**
     * Cancels the timer, dismisses the head, detaches the click listener and drops the drawable,
     * so later ticks no longer touch the progress ring.
     */
    public void releaseHead() {
        if (countDownTimer != null) {
            countDownTimer.removeListener(this);
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (showHabitHead != null) {
            showHabitHead.dismiss();
        }

        if (binding != null) {
            binding.getRoot().setOnClickListener(null);
            binding = null;
        }

        if (progressDrawable != null) {
            progressDrawable = null;
        }
    }

    public Notification buildNotification(Bitmap bitmap) {
        Intent intent = buildResumeIntent(this);
        // FLAG_ONE_SHOT lets the pending intent fire only once. The notification uses its own
        // request code, separate from the head-tap code in onClick.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, LorviTroActivity.RESUME_NOTIFICATION_REQUEST_CODE, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompatBuilder builder = new NotificationCompatBuilder(this, "persistentNotification");
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.contentIntent = pendingIntent;
        builder.notification.icon = R.drawable.ic_launch_ritual_white;
        builder.setContentTitle(habitName);
        builder.setContentText(ritualName);
        builder.category = Notification.CATEGORY_ALARM;
        builder.addAction(0, getText(R.string.resume), pendingIntent);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        builder.priority = Notification.PRIORITY_MAX;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.foregroundServiceBehavior = 1;
        }
        return builder.build();
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvent.track("Tap Habit Head");
        // Lets the resumed activity continue from the current remaining time, or -1 if no tick has
        // arrived yet.
        lorviTroState.setHabitTimerCountDownValue(habitCountDownRemaining);
        Intent intent = buildResumeIntent(this);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                LorviTroActivity.RESUME_HEAD_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // On failure the error is logged and the head is still released below.
            Ln.e("ActivityUtils", e, "Failed to launch the given intent");
        }
        releaseHead();
    }

    public Intent buildResumeIntent(Context context) {
        LorviTroState state = lorviTroState;
        Intent intent = f_2.d(context, LorviTroActivity.class, "resume", true);
        intent.putExtra("lorviTroState", state);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A service context has no task of its own, so NEW_TASK is required. CLEAR_TOP with
        // SINGLE_TOP reuses an existing activity instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    /**
     * Compares the head's horizontal center (x plus half its width) with maxTranslation. With
     * width 100, x 200 and max 540, 250 < 540, so the label slides out by +offset and collapses.
     * Otherwise it returns to -offset. Animations run only on a state change, so repeated calls on
     * one side do nothing.
     */
    public void slideHead() {
        if (binding != null) {
            ViewGroup viewGroup = (ViewGroup) binding.getRoot().getParent();
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) viewGroup.getLayoutParams();

            int halfFace = binding.getRoot().getWidth() / 2;
            boolean rightSide = layoutParams.x + halfFace < maxTranslation.get();
            if (translationOffset == 0) {
                // Measured once from the label's initial translation and then reused as the slide
                // distance.
                translationOffset = (int) Math.abs(binding.label.getTranslationX());
            }

            if (rightSide && isExpanded) {
                isExpanded = false;
                binding.label.animate()
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator2())
                        .translationX(translationOffset)
                        .start();
            } else if (!rightSide && !isExpanded) {
                isExpanded = true;
                binding.label.animate()
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator2())
                        .translationX(-translationOffset)
                        .start();
            }
        }
    }

    @Override
    public void onViewReady() {
        if (binding == null) {
            return;
        }

        // Posting on the root view runs DelayedAction on the view's thread 200 ms later.
        binding.getRoot().postDelayed(new DelayedAction(this, 1), 200);
    }
}
