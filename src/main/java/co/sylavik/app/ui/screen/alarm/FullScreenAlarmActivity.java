/*
 * Shows a full-screen alarm over the lock screen for one reminder read from the launching intent,
 * and lets the user start, snooze, dismiss or mute it. onCreate attaches the activity to the
 * injected presenter and asks it to fetch the ritual. The presenter then calls back through the
 * RitualView methods: showSnoozeOptions fills the screen and stores the ritual and session that
 * showRitualDetail and showRitualMessage later read. The back key toggles mute and the volume keys
 * steer the static AlarmKlaxon player. An optional spoken greeting lowers the alarm through a
 * timer whose shared fields are guarded by the activity's monitor.
 */
package co.sylavik.app.ui.screen.alarm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import co.sylavik.app.R;
import co.sylavik.app.alarm.AlarmHeadService;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.app.ui.views.ButtonIconTinter;
import co.sylavik.app.ui.views.QuitRitualView;
import co.sylavik.app.ui.views.ScaleFloatingActionButton;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import com.evernote.android.state.State;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.habit.HabitModel;
import app.util.AndroidUtils;
import app.callbacks3.SwitchingCallback;
import app.clicks.ActionClickListener;
import app.clicks.ClickDispatcher;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickListener;
import app.binding2.ActivityFullscreenAlarmBinding;
import app.injection.ActivityComponentFactory;
import app.alarm.AlarmKlaxon;
import app.language.LanguageSelector;
import app.language.NetworkStatusWatcher;
import audio.Releasable;
import resources.ImageResource;
import app.animation.StringResourceHelper;
import app.animation.RitualAssetsHelper;
import app.ritual3.AbstractRitualPresenter;
import app.ritual3.RitualView;
import speech.SpeechController;
import speech.SpeechHost;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.time.Clock;
import app.speech.TextToSpeechSpeaker;
import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class FullScreenAlarmActivity extends BaseActivity implements SpeechHost, QuitRitualView.Listener, RitualView {
    public static final int DEFAULT_INDEX = 0;

    public Toolbar toolbar;

    public ActivityFullscreenAlarmBinding binding;

    @Inject
    public UserStorage dataSource;
    @Inject
    public Picasso imageLoader;
    @Inject
    public LanguageSelector speechEngineFactory;
    @Inject
    public NetworkStatusWatcher ritualAvailability;
    @Inject
    public Clock timeProvider;
    @Inject
    public BooleanPreference alarmFeature;
    @Inject
    public BooleanPreference headServiceFlag;
    @Inject
    public BooleanPreference muteState;

    public Alarm session;

    @Inject
    public AbstractRitualPresenter presenter;
    public alarm.HabitEventScheduler habitEventScheduler;
    public android.app.NotificationManager notificationManager;
    public Object premiumRelay;
    public app.repository.AlarmStore alarmRepository;
    public Object sessionRepository;
    @State
    String ritualImage;
    /**
     * Volume saved before the alarm is lowered, or -1 when no klaxon player existed at that
     * moment.
     */
    @State
    int alarmVolume;
    public boolean showMuteButton = true;


    public Ritual ritual;
    public Releasable alarmPlayer;
    /**
     * -1 means no reminder; onCreate leaves for the main screen when it is still -1 after reading
     * the extras.
     */
    @State
    long reminderId = -1;
    @State
    long ritualId = -1;

    /**
     * Set once speech ends. It is read and written only while holding the activity's monitor, so
     * the lowering timer and onUtteranceCompleted cannot interleave.
     */
    @State
    boolean utteranceCompleted = false;

    /**
     * Tells onUtteranceCompleted whether a saved volume needs restoring; the timer sets it only
     * when it actually lowered the sound.
     */
    boolean volumeLowered = false;

    public boolean isMuted = false;
    public boolean shouldShowAlarmHead = false;

    public SpeechController speechController;
    /**
     * When true, onUserLeaveHint still reloads the ritual but does not show the alarm head.
     */
    public boolean ignoreLeaveHint = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window appear above the keyguard and dismiss it, so the alarm is visible on a
        // locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        // Sticky immersive mode hides the status and navigation bars; the bottom bar margin set
        // below makes up for the hidden navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        // Extras are read only on first creation; after recreation, reminderId, ritualId and
        // ritualImage keep whatever the restored @State fields hold.
        if (savedInstanceState == null) {
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("reminderId")) {
                    reminderId = extras.getLong("reminderId", -1);
                }
                if (extras.containsKey("ritualId")) {
                    ritualId = extras.getLong("ritualId", -1);
                }
                if (extras.containsKey("ritualImage")) {
                    ritualImage = extras.getString("ritualImage");
                }
            }
        }

        // With no reminder there is nothing to show, so the activity finishes and opens the main
        // screen. It returns before any binding or presenter call, so the rest of onCreate never
        // runs with an unset binding.
        if (reminderId == -1) {
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return;
        }

        binding = (ActivityFullscreenAlarmBinding) DataBindingUtil.setContentView(this, R.layout.activity_fullscreen_alarm);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The view is attached before the fetch so the presenter has somewhere to deliver
        // showSnoozeOptions and the other callbacks.
        presenter.attachView(this);
        presenter.fetchRitualById(reminderId, timeProvider.now());

        setSupportActionBar(toolbar);
        getSupportActionBar().w("");
        getSupportActionBar().s(true);

        toolbar.setPadding(0,0, DisplayUtils.dpToPx(8), 0);
        toolbar.setNavigationIcon(R.drawable.ic_close_low_contrast);
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 2));

        ScaleFloatingActionButton btnMain = binding.btnMain;
        btnMain.allowAnimation = false;
        btnMain.animator.start();
        binding.btnMain.setOnClickListener(new ClickDispatcher(this, 4));
        binding.quitButton.setOnClickListener(new ActionClickListener(this, 3));
        binding.progressButton.setOnClickListener(new SwitchClickListener(this, 4));

        binding.tvCallToAction.setText(getString(R.string.ritual_launcher_tap_to_start, dataSource.getDisplayName()));
        binding.btSwitch.setListener(this);

        // The overlay tint is the colour tied to the ritual image, with black_20pc passed to
        // orDefault as the fallback.
        int backgroundColor  = ColorUtils.orDefault(RitualAssetsHelper.getImageColor(this, ritualImage),
                androidx.core.content.ContextCompat.getColor(this, R.color.black_20pc));

        binding.imageOverlay.setBackgroundColor(backgroundColor);


        // The image type's ordinal picks the scale: 0 and 2 pin the picture to the end, 1 crops to
        // fill, and any other ordinal keeps the layout's scale type.
        switch (RitualAssetsHelper.getImageType(ritualImage).ordinal()) {
            case 0:
                binding.ivRitualImage.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            case 1:
                binding.ivRitualImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 2:
                binding.ivRitualImage.setScaleType(ImageView.ScaleType.FIT_END);
                break;

        }


        // The resource id prefers the alternate drawable. For example, a resource whose
        // alternateResId is null loads resId, and no matching resource at all passes -1 to the
        // loader.
        ImageResource imageResource = RitualAssetsHelper.findImageResource(ritualImage);
        int resId;
        if (imageResource == null) {
            resId = -1;
        } else {
            Integer alternateResId = imageResource.alternateResId;
            resId = alternateResId != null ? alternateResId : imageResource.resId;
        }
        RequestCreator request = imageLoader.load(resId);
        request.l(2, 1);
        request.into(binding.ivRitualImage, null);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) binding.bottomBar.getLayoutParams();
        // Navigation is hidden and the layout extends under it, so the bar is lifted by the
        // navigation bar height to keep its buttons clear.
        rl.bottomMargin = DisplayUtils.getNavigationBarHeight(this);
        // Turns the screen on and keeps it on while the alarm shows; onUserLeaveHint clears the
        // keep-on flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With the feature on, a speech controller is created early with the null-tolerant logger;
        // showSnoozeOptions may later replace it.
        if (alarmFeature.getValue()) {
            speechController = new SpeechController(speechEngineFactory.getLocale(), this, new TextToSpeechSpeaker(getApplicationContext()));
            NullableErrorLogger logger = new NullableErrorLogger();
            speechController.logger = logger;
            if (speechController.speaker != null) {
                ((TextToSpeechSpeaker) speechController.speaker).logger = logger;
            }
            speechController.initialize();
        }
    }

    @Override
    public final void setupActivityComponent() {
        ActivityComponentFactory.create(this)
                .injectFullScreenAlarmActivity(this);
    }

    @Override
    public final void showRitualDetail(Ritual ritual) {
        // Uses the ritual stored by showSnoozeOptions rather than the argument, so this relies on
        // that callback having run first.
        Intent i = RitualDetailActivity.createIntent(this, this.ritual.getId(), false, true);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public final void onStop() {
        // Speech stops whenever the activity is no longer visible; the field keeps the shut-down
        // controller.
        if (speechController != null) {
            speechController.shutdown();
        }
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves the screen; it switches between muting and unmuting.
        if (isMuted) {
            unmuteAlarm();
        } else {
            muteAlarm();
        }
    }

    @Override
    public final void onRitualSkipped() {
        finish();
    }

    @Override
    public final void showSnoozed() {
        finish();
    }

    @Override
    public final void showRitualMessage(Ritual ritual, String state) {
        // The ritual id comes from the session stored in showSnoozeOptions, and CLEAR_TASK
        // replaces the alarm's task with the new screen.
        Intent i = LorviTroActivity.createRitualIntentWithState(session.getRitual().getId(), this, state, true);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app reloads the ritual through the presenter, lets the screen sleep again,
        // and may bring up the floating alarm head.
        presenter.loadRitual();
        shouldShowAlarmHead = !ignoreLeaveHint;

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        startAlarmHead();
    }

    public final void startAlarmHead() {
        // Both the per-leave decision and the stored preference must be true. For example,
        // ignoreLeaveHint true sets shouldShowAlarmHead false, and nothing launches.
        if (shouldShowAlarmHead && headServiceFlag.getValue()) {
            AlarmHeadService.launch(this, reminderId);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The stop action goes through the foreground-service start helper, and only when the head
        // preference is on.
        if (headServiceFlag.getValue()) {
            // We should dismiss the alarm head once we are on the app
            final int notificationId = AlarmHeadService.ALARM_NOTIFICATION_ID;
            AndroidUtils.startForegroundServiceCompat(this,
                    new Intent(this, AlarmHeadService.class).setAction("co.thefab.shape.core.AlarmHeadService.stopAlarmHead"));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Ln.v("FullScreenAlarmActivity", "RitualLauncher - dispatchKeyEvent - " + event.getKeyCode());
        // Volume keys are consumed on both down and up, so default handling never sees them. Only
        // the up event changes the alarm, by 15 up or down, and only while the klaxon reports
        // playing and its player is playing.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Ln.v("AlarmKlaxon", "AlarmKlaxon.adjustVolumeUp");
                    if (AlarmKlaxon.isPlaying) {
                        Releasable player = AlarmKlaxon.player;
                        if (player != null && player.isPlaying()) {
                            AlarmKlaxon.player.adjustVolume(15);
                        }
                    }
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Ln.v("AlarmKlaxon", "AlarmKlaxon.adjustVolumeDown");
                    if (AlarmKlaxon.isPlaying) {
                        Releasable player = AlarmKlaxon.player;
                        if (player != null && player.isPlaying()) {
                            AlarmKlaxon.player.adjustVolume(-15);
                        }
                    }
                }
                return true;
        }

        // Every other key keeps the default handling.
        return super.dispatchKeyEvent(event);
    }


    @Override
    public final void showSnoozeOptions(HabitModel habit) {
        // Stores the ritual and session that showRitualDetail and showRitualMessage read later.
        ritual = habit.alarm;
        session = habit.habit;
        // Enabled habits show the progress card with goal values, title and colour; otherwise the
        // title is moved 63 dp lower.
        if (habit.enabled) {
            binding.progressCardView.setVisibility(View.VISIBLE);
            binding.progressCardView.bind(imageLoader, habit.goalItems, habit.settings.getTitle(), habit.category.getCurrentValue(), habit.category.getTargetValue(), habit.settings.getColor(), habit.goalState);
        } else {
            ((RelativeLayout.LayoutParams) binding.tvHabitTitle.getLayoutParams()).topMargin = DisplayUtils.dpToPx(63);
        }
        binding.btSwitch.setRitualName(ritual.getName());
        binding.tvHabitTitle.setText(ritual.getName());

        UserHabit userHabit = habit.reminder;
        // With a cue habit, its name, 36 dp icon and colour dress the main button. Without one,
        // the button gets the wattle tint, the cue text is hidden and the spoken greeting below is
        // skipped.
        if (userHabit != null) {
            binding.tvCue.setText(userHabit.getHabit().getName());
            RequestCreator request = imageLoader.i(userHabit.getHabit().getIcon());

            int width = DisplayUtils.dpToPx(36);
            int height = DisplayUtils.dpToPx(36);

            request.b.c(width, height);
            request.a();
            request.into(binding.btnMain, null);
            binding.btnMain.setColorFilter(ColorUtils.blend(Color.TRANSPARENT, userHabit.getHabit().getColor()));
        } else {
            binding.btnMain.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this, R.color.wattle));
            binding.tvCue.setVisibility(View.GONE);
        }
        binding.tvGoalProgress.setProgress(habit.dateTime.toLocalDate(), habit.weightedTags, habit.goalTarget, false);

        // Speech continues only when both the ritual's voice-alarm setting and the feature
        // preference are on.
        if (!ritual.get(Ritual.ACTIVATE_VOICE_ALARM) || !alarmFeature.getValue()) {
            return;
        }

        // Any controller from onCreate is shut down before a fresh one with the throwing logger
        // replaces it, so only one engine is live.
        if (speechController != null) {
            speechController.shutdown();
        }
        speechController = new SpeechController(speechEngineFactory.getLocale(), this, new TextToSpeechSpeaker(getApplicationContext()));
        ThrowingErrorLogger logger = new ThrowingErrorLogger();
        speechController.logger = logger;
        if (speechController.speaker != null) {
            ((TextToSpeechSpeaker) speechController.speaker).logger = logger;
        }
        speechController.initialize();

        // The new controller is initialised even without a cue habit, but nothing is spoken in
        // that case.
        if (userHabit == null) {
            return;
        }

        if (alarmFeature.getValue()) {
            // 2500 ms after scheduling, if speech has not finished, the current volume is saved
            // (-1 when no player exists) and the alarm fades to 10 over 5000 ms. This shares the
            // monitor used by onUtteranceCompleted, so a greeting that finished first leaves the
            // volume alone.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (FullScreenAlarmActivity.this) {
                        if (!utteranceCompleted) {
                            Ln.v("AlarmKlaxon", "AlarmKlaxon.getVolume");
                            Releasable player = AlarmKlaxon.player;
                            alarmVolume = player != null ? player.getVolume() : -1;
                            AlarmKlaxon.setVolume(10, 5000);
                            volumeLowered = true;
                        }
                    }
                }
            }, 2500);

            // The completion listener is placed on the speaker, and a 5000 ms timeout is scheduled
            // on the controller, before the greeting is spoken.
            SwitchingCallback completionListener = new SwitchingCallback(this, 11);
            SpeechController controller = speechController;
            if (controller.speaker != null) {
                ((TextToSpeechSpeaker) controller.speaker).completionListener = completionListener;
            }
            controller.scheduleTimeout(5000L);



            String userName = dataSource.getDisplayName();
            Random random = StringResourceHelper.random;
            String uid = userHabit.getHabit().getUid();
            // Known habits have their own spoken phrase
            int phraseIndex;
            // Known habit uids map to indices 0 to 9; any other uid gives -1.
            switch (uid) {
                case "QE10KTODNu":
                    phraseIndex = 0;
                    break;
                case "3uppZOpFoE":
                    phraseIndex = 1;
                    break;
                case "TbuS9VolKn":
                    phraseIndex = 2;
                    break;
                case "7Khaqz9unk":
                    phraseIndex = 3;
                    break;
                case "I6VQC2F26C":
                    phraseIndex = 4;
                    break;
                case "hMUfhBGtXv":
                    phraseIndex = 5;
                    break;
                case "ecnOKaTp5U":
                    phraseIndex = 6;
                    break;
                case "hSiQTS7KML":
                    phraseIndex = 7;
                    break;
                case "SQcqXkgF9h":
                    phraseIndex = 8;
                    break;
                case "EHEDddKZAN":
                    phraseIndex = 9;
                    break;
                default:
                    phraseIndex = -1;
                    break;
            }
            String text;
            // Each index selects its own phrase formatted with the user name; -1 falls back to the
            // generic phrase, which takes both the user name and the habit name.
            switch (phraseIndex) {
                case 0:
                    text = String.format(getString(R.string.ritual_launcher_walk), userName);
                    break;
                case 1:
                    text = String.format(getString(R.string.ritual_launcher_begrateful), userName);
                    break;
                case 2:
                    text = String.format(getString(R.string.ritual_launcher_feelgreat), userName);
                    break;
                case 3:
                    text = String.format(getString(R.string.ritual_launcher_disconnect), userName);
                    break;
                case 4:
                    text = String.format(getString(R.string.ritual_launcher_meditate), userName);
                    break;
                case 5:
                    text = String.format(getString(R.string.ritual_launcher_drinkwater), userName);
                    break;
                case 6:
                    text = String.format(getString(R.string.ritual_launcher_takevitamin), userName);
                    break;
                case 7:
                    text = String.format(getString(R.string.ritual_launcher_exercise), userName);
                    break;
                case 8:
                    text = String.format(getString(R.string.ritual_launcher_shower), userName);
                    break;
                case 9:
                    text = String.format(getString(R.string.ritual_launcher_todo), userName);
                    break;
                default:
                    text = String.format(getString(R.string.ritual_launcher_speech), userName, userHabit.getHabitName());
                    break;
            }
            controller.speak(text, false);
        }
    }

    /**
     * Restores the saved volume over 3 s if it was lowered, and marks speech done. This stops a
     * timer that fires later from lowering the sound again.
     */
    public static void onUtteranceCompleted(FullScreenAlarmActivity activity) {
        synchronized (activity) {
            if (activity.volumeLowered) {
                AlarmKlaxon.setVolume(activity.alarmVolume, 3000);
            }
            activity.utteranceCompleted = true;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ritual_launcher, menu);
        MenuItem muteButton = menu.findItem(R.id.action_mute_unmute);
        if (muteButton != null) {
            // The icon alpha shows the stored preference: 127 when muted, 63 otherwise.
            boolean currentlyMuted = this.muteState.getValue();
            Drawable drawable = ButtonIconTinter.getTintedDrawable(getBaseContext(),
                    R.drawable.ic_sound_immersive_mode,
                    R.color.white);
            drawable.setAlpha(currentlyMuted ? 127 : 63);
            muteButton.setIcon(drawable);
        }
        // Hidden while muted, since muteAlarm clears showMuteButton and redraws the menu.
        muteButton.setVisible(showMuteButton);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The menu item only flips the stored preference and redraws the icon; it does not touch
        // the klaxon or the speaker here.
        if (item.getItemId() == R.id.action_mute_unmute) {
            boolean currentlyMuted = this.muteState.getValue();
            this.muteState.setValue(!currentlyMuted);
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes muteAlarm: it shows the menu item again, fades a playing klaxon back in over 1000 ms,
     * unmutes speech and hides the switch.
     */
    public final void unmuteAlarm() {
        showMuteButton = true;
        invalidateOptionsMenu();
        Ln.v("AlarmKlaxon", "AlarmKlaxon.unmute");
        if (AlarmKlaxon.isPlaying) {
            Releasable player = AlarmKlaxon.player;
            if (player != null && player.isPlaying()) {
                AlarmKlaxon.player.unmuteWithFade(1000);
            }
        }
        if (speechController != null) {
            if (speechController.speaker != null) {
                ((TextToSpeechSpeaker) speechController.speaker).setMuted(false);
            }
        }
        binding.btSwitch.hide();
        isMuted = false;
    }

    public final void muteAlarm() {
        showMuteButton = false;
        invalidateOptionsMenu();
        Ln.v("AlarmKlaxon", "AlarmKlaxon.mute");
        if (AlarmKlaxon.isPlaying) {
            Releasable player = AlarmKlaxon.player;
            if (player != null && player.isPlaying()) {
                AlarmKlaxon.player.muteWithFade(1000);
            }
        }
        if (speechController != null) {
            if (speechController.speaker != null) {
                ((TextToSpeechSpeaker) speechController.speaker).setMuted(true);
            }
        }
        // The switch is shown at the toolbar's vertical middle; for example, top 0 and bottom 56
        // give y = 28.
        int y = toolbar.getTop();
        int height = toolbar.getBottom();
        y = (y + height) / 2;
        binding.btSwitch.show(y, y);
        isMuted = true;
    }

    @Override
    public final String getScreenName() {
        return "FullScreenAlarmActivity";
    }

    @Override
    public final boolean isSpeechReady() {
        // Speech needs a network connection as well as the feature preference.
        return ritualAvailability.isConnected()&&alarmFeature.getValue();
    }

    @Override
    public final void onShortDelay() {
        if (binding.btnMain != null) {
            binding.btnMain.stopAnimation();
        }
        // The button animation started in onCreate is stopped first, then the value 30 (60 in
        // onLongDelay) goes straight to the presenter.
        presenter.snoozeRitual(30);
    }

    @Override
    public final void onLongDelay() {
        if (binding.btnMain != null) {
            binding.btnMain.stopAnimation();
        }
        presenter.snoozeRitual(60);
    }

    @Override
    public final void onDismiss() {
        if (binding.btnMain != null) {
            binding.btnMain.stopAnimation();
        }
        // Dismiss reloads the ritual through the presenter, the same call made when the user
        // leaves the screen.
        presenter.loadRitual();
    }

    @Override
    public final void onIdle() {

    }
}
