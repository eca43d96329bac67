/*
 * Runs a foreground service that shows a floating head for one stored alarm. launch sends the
 * reminder id with the start action; onStartCommand posts the ongoing notification, looks up the
 * alarm, builds the trash view and head layout once, loads the ritual image and starts a count
 * task through the interstitial presenter. Tapping the head plays a snap sound when the phone is
 * not silent and loads the ritual in the background. The InterstitialView methods update the title
 * and page, open the ritual screen or stop the service. headShown and headBinding are cleared by
 * releaseAlarmHead and rebuilt on the next start.
 */
package co.sylavik.app.alarm;

import app.alarm.AlarmActionTask;
import app.alarm.AlarmHeadAttachListener;
import app.alarm.AlarmKlaxon;
import app.async.TaskContinuation3;

import app.analytics.AnalyticsTracker;

import app.animation.RitualAssetsHelper;

import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import app.language.OnboardingState;

import app.repository.AlarmStore;

import app.task.Task2;

import app.ui.shared.DisplayUtils;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.binding2.PulseFabBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.views.AudioStreamType;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import floatinghead.AlarmHeadView;
import floatinghead.HeadAttachCallbacks;
import floatinghead.TrashView;
import floatinghead.TrashViewHolder;

import notificationcompat.BigTextStyle;
import notificationcompat.NotificationCompatBuilder;

import interstitial.InterstitialCallback;
import interstitial.InterstitialCountTask;
import interstitial.InterstitialPresenter;
import interstitial.InterstitialView;

import javax.inject.Inject;

import org.joda.time.DateTime;

import app.util.AndroidUtils;

import remoteconfig.RemoteConfig;

import audio.Releasable;
import sound.SoundSource;

import app.time.Clock;

public class AlarmHeadService extends Service implements AlarmHeadView, View.OnClickListener, InterstitialView {
    public static final int DEFAULT = 0;
    /** Id of the alarm head's foreground notification. */
    public static final int ALARM_NOTIFICATION_ID = 32088;

    /**
     * Launch the AlarmHeadService by sending an intent
     *
     * @param context    the context responsible to launch this service
     * @param reminderId the reminder id
     */
    public static void launch(Context context, long reminderId) {
        // The action string must match the one onStartCommand compares. Because the service is
        // started as a foreground service, onStartCommand posts its notification before it looks
        // at the action.
        Intent intent = new Intent(context, AlarmHeadService.class);
        intent.putExtra("reminderId", reminderId);
        intent.setAction("co.thefab.shape.core.AlarmHeadService.startAlarmHead");
        AndroidUtils.startForegroundServiceCompat(context, intent);
    }
    /**
     * The injected fields are filled in onCreate and stay null before it.
     */
    @Inject
    public Clock clock;
    @Inject
    public Picasso picasso;
    @Inject
    public OnboardingState onboardingState;
    @Inject
    public AlarmStore alarmStore;
    @Inject
    public InterstitialPresenter interstitialPresenter;

    @Inject
    public AnalyticsTracker analyticsTracker;

    @Inject
    public RemoteConfig remoteConfig;

    /**
     * Created once and kept: releaseAlarmHead releases it but does not clear the field, so later
     * starts reuse it.
     */
    public TrashView trashView;
    public final HeadAttachCallbacks attachCallbacks = new HeadAttachCallbacks();
    /**
     * Null until the first successful start, and set back to null by releaseAlarmHead.
     */
    public PulseFabBinding headBinding;

    /**
     * Set once the head is built and cleared on release. A start with no usable alarm stops the
     * service only while this is false.
     */
    public boolean headShown;
    /**
     * Replaced on every tap that plays a sound.
     */
    public Releasable releasable;
    /**
     * Set on each successful start. onClick reads it without a null check, so a tap is only valid
     * after a start has set it.
     */
    public Alarm alarm;
    /**
     * 0 means not measured yet; the first updateSnapPosition call fills it.
     */
    public int snapOffset;
    public boolean snappedLeft = true;
    /**
     * Half the screen width in pixels; for example, a screen 1080 px wide gives 540.
     */
    public final com.google.common.base.Supplier<Float> screenCenterX = r80.s_2.a(() -> DisplayUtils.screenSize(AlarmHeadService.this).x / 2f);

    /**
     * Kept in a field because Picasso holds targets weakly; a local target could be collected
     * before the bitmap arrives.
     */
    public final Target imageTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // A bitmap that arrives after the head has been released is dropped.
            if (headBinding != null) {
                int defaultValue = ImageFadeDrawable.DEFAULT;
                // Setup our custom fade transition
                final ImageFadeDrawable fadeCrossfade = new ImageFadeDrawable(new Drawable[]{
                        new ColorDrawable(0),
                        new BitmapDrawable(getResources(), bitmap)
                });


                // Fades from a transparent layer to the loaded bitmap over 300 ms.
                headBinding.actionButton.setFullImageDrawable(fadeCrossfade);
                fadeCrossfade.startTransition(300);
            }
        }

        // On failure the head keeps whatever image it already shows.
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    public static final class ImageFadeDrawable extends TransitionDrawable {
        public static final int DEFAULT = 0;

        public ImageFadeDrawable(Drawable[] layers) {
            super(layers);
        }
    }

    /**
     * Only a permanent focus loss stops the klaxon; transient losses are ignored.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    AlarmKlaxon.stop(audioFocusListener, getApplicationContext());
            }
        }
    };

    public AlarmHeadService() {
        DisplayUtils.dp(20);
    }

    /**
     * Returns null, so clients cannot bind; the service is only started.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onClick(View v) {
        analyticsTracker.trackIdEvent("Tap Alarm Head");
        // In silent mode no sound plays, the dismiss listener is not set up, and animateIn is not
        // passed to play.
        if (!AndroidUtils.isSilentMode(this)) {
            releasable = new Releasable(4, 4, 0.5f, AudioStreamType.MUSIC_PLAYER);
            // Whatever reason the player reports, the listener dismisses the service.
            releasable.listener = (reason, mAlarmKlaxon) -> dismiss();
            releasable.play(this, new SoundSource.Raw(R.raw.play_snap), false, () -> {
                animateIn();
                return kotlin.Unit.INSTANCE;
            });
        }
        InterstitialPresenter presenter = interstitialPresenter;
        // alarm must already be set by onStartCommand.
        Long ritualId = alarm.getRitualId();
        // The ritual lookup runs whether or not a sound plays. The loaded ritual becomes the
        // presenter's screen and its alarm is rescheduled (TaskContinuation3 22).
        Task2.callInBackground(() -> presenter.config.findById(ritualId)).continueWithTask(new TaskContinuation3(presenter, 22));
    }

    /**
     * Injection happens here, so the injected fields are ready before onStartCommand runs.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        ((AppComponent) ActivityComponentFactory.from(getApplicationContext()))
                .injectAlarmHeadService(this);
    }

    @Override
    public final void onDestroy() {
        // Order: release the head, then the tap sound's player, then remove the notification.
        super.onDestroy();
        releaseAlarmHead();
        // Releases the tap sound's player (AlarmActionTask 0).
        new AlarmActionTask(this, 0).invoke();
        stopForeground(true);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Ln.i("AlarmHeadService", "AlarmHeadService.onStartCommand() with %s", intent);
        // A null intent returns early and does not post the notification.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        String message = getString(R.string.notification_advanced_features, getString(R.string.notification_channel_advanced_features_description));
        NotificationCompatBuilder notification = new NotificationCompatBuilder(this, "advancedFeatures");
        // Flag 16: auto-cancel (cleared), flag 2: ongoing (set)
        notification.setFlag(16, false);
        notification.localOnly = true;
        notification.setFlag(2, true);
        notification.notification.icon = R.drawable.ic_launch_ritual_white;
        BigTextStyle style = new BigTextStyle();
        style.bigText(message);
        notification.setStyle(style);
        notification.setContentText(message);
        notification.category = "alarm";

        // Posted before the alarm lookup, so even a start that finds no alarm first runs as a
        // foreground service.
        startForeground(ALARM_NOTIFICATION_ID, notification.build());
        String action = intent.getAction();

        if ("co.thefab.shape.core.AlarmHeadService.startAlarmHead".equals(action)) {
            // With no extras the id stays -1, and -1 is passed to the lookup like any other id.
            long reminderId = -1;
            if (intent.getExtras() != null) {
                reminderId = intent.getLongExtra("reminderId", -1L);
            }
            Alarm foundAlarm = alarmStore.findById(reminderId);

            // When the head is disabled or no alarm exists, the service stops only if no head is
            // on screen. A head that is already shown survives a bad start.
            if (!onboardingState.isAlarmHeadEnabled() || foundAlarm == null) {
                if (!headShown) {
                    stopSelf();
                }
                return START_NOT_STICKY;
            }
            alarm = foundAlarm;

            // The trash view is built on the first start only. The action icon's size is recorded
            // only when its drawable exists.
            if (trashView == null) {
                trashView = new TrashView(this, this);
                trashView.holder.fixedIcon.setImageResource(R.drawable.ic_trash_fixed);
                TrashViewHolder holder = trashView.holder;
                ImageView actionIcon = holder.actionIcon;
                actionIcon.setImageResource(R.drawable.ic_trash_action);
                Drawable drawable = actionIcon.getDrawable();
                if (drawable != null) {
                    holder.actionIconWidth = drawable.getIntrinsicWidth();
                    holder.actionIconHeight = drawable.getIntrinsicHeight();
                }
            }

            analyticsTracker.trackIdEvent("Alarm Head Show");

            // The head is inflated once. Later starts reuse it and only change the alarm, the
            // image and the count.
            if (headBinding == null) {
                headBinding = (PulseFabBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.widget_alarmhead, null, false, null);
                headBinding.h.setOnClickListener(AlarmHeadService.this);
                headBinding.h.addOnAttachStateChangeListener(new AlarmHeadAttachListener(AlarmHeadService.this));
                headBinding.titleView.setAlpha(0f);

                // The pulse interval is set only when the key has a value.
                Integer alarmHeadPulseInterval = remoteConfig.getInt("config_alarm_head_pulse_every_minutes");
                if (alarmHeadPulseInterval != null) {
                    headBinding.actionButton.setPulseEveryMinutes(alarmHeadPulseInterval);
                }

                // Example: on a screen 1080 px wide the trash view gets scale 1, a 16 dp margin
                // and that screen size.
                TrashView.Params config = new TrashView.Params();
                config.scale = 1f;
                config.margin = DisplayUtils.dp(16);
                config.screenSize = DisplayUtils.screenSize(this);

                // Attaches the head view to the trash view with the params above.
                trashView.attach(headBinding.h, config);

                headBinding.h.post(() -> {
                });
            }
            headShown = true;
            picasso.load(RitualAssetsHelper.fromUrl(alarm.getRitual().getImage()))
                    .into(imageTarget);
            InterstitialPresenter presenter = interstitialPresenter;
            long alarmId = alarm.getId();
            DateTime time = clock.now();
            // The count task is run through Task2.call, and its continuation is sent to the main
            // executor.
            Task2.call(new InterstitialCountTask(presenter, alarmId, time))
                    .continueWith(new InterstitialCallback(presenter, 0), Task2.mainExecutor);
        } else if ("co.thefab.shape.core.AlarmHeadService.stopAlarmHead".equals(action)) {
            // The stop action removes the head and ends the service.
            releaseAlarmHead();
            stopSelf();
        }

        return START_NOT_STICKY;
    }


    @Override
    public final String getScreenName() {
        return "ALARM_HEAD";
    }

    @Override
    public final void showInterstitial(Ritual ritual, String correlationId) {
        // The head is released before the ritual screen opens. The new-task flags are there
        // because a service has no task of its own to start the activity in.
        releaseAlarmHead();
        Intent startActivityIntent = LorviTroActivity.createRitualIntentWithState(ritual.getRowIdValue(), this, correlationId, true);
        startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        stopSelf();
        // The one-shot, immutable pending intent is sent right away. A cancelled intent is only
        // logged, and the service has already stopped itself.
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), LorviTroActivity.INTENT_REQUEST_CODE_DEFAULT, startActivityIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        try {
            pi.send();
        } catch (PendingIntent.CanceledException e) {
            Ln.e("ActivityUtils", e, "Failed to launch the given intent");
        }
    }

    @Override
    public final void dismiss() {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public final void animateIn() {
        final PulseFabBinding binding = headBinding;
        if (binding != null) {
            binding.h.postDelayed(() -> {
            }, 200);
        }
    }

    @Override
    public final void updateCount(int count) {
        // The title names how many habits are left; nothing shows before the head is inflated.
        if (headBinding != null) {
            // Example: a count of 3 picks the plural form for 3 and inserts 3.
            headBinding.titleView.setText(getResources().getQuantityString(R.plurals.habit, count, count));
        }
    }

    @Override
    public final void showPage(int index) {
        PulseFabBinding binding = headBinding;
        if (binding != null) {
            binding.setPage(index);
            o6.v_2.a(headBinding.contentLayout, null);
            // Makes the title visible; it starts at alpha 0 when the head is inflated.
            headBinding.titleView.setAlpha(1);
        }
    }

    public final void updateSnapPosition() {
        // Does nothing until the head view is attached to a parent.
        if (headBinding == null || headBinding.h.getParent() == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) headBinding.h.getParent();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) viewGroup.getLayoutParams();
        // The head's centre is compared with the screen's centre, using integer halving of the
        // width. Example: width 100 and x 300 give 350, which is below 540, so snapLeft is true.
        boolean snapLeft =
                headBinding.h.getWidth() / 2 + layoutParams.x < screenCenterX.get();


        // Init
        if (snapOffset == 0) {
            // On the first call, the size of the title's current offset becomes the fixed slide
            // distance.
            snapOffset = (int) Math.abs(headBinding.titleView.getTranslationX());
        }

        // The title moves only when the side changes; snappedLeft is flipped and the title slides
        // 200 ms to plus or minus snapOffset.
        if (snapLeft && snappedLeft) {
            snappedLeft = false;
            headBinding.titleView.animate()
                    .setDuration(200)
                    .setInterpolator(new p5.b_2())
                    .translationX(snapOffset)
                    .start();
        } else if (!snapLeft && !snappedLeft) {
            snappedLeft = true;
            headBinding.titleView.animate()
                    .setDuration(200)
                    .setInterpolator(new p5.b_2())
                    .translationX(-snapOffset)
                    .start();
        }
    }

    public final void releaseAlarmHead() {
        // Does nothing when the head setting is off or no head is shown.
        if (!onboardingState.isAlarmHeadEnabled() || !headShown) {
            return;
        }

        if (trashView != null) {
            trashView.release();
        }

        if (headBinding != null) {
            // The click listener is removed so the released view can no longer reach onClick.
            headBinding.h.setOnClickListener(null);
            headBinding = null;
        }
        headShown = false;
    }
}
