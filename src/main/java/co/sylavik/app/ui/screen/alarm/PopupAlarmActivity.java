/*
 * A ritual's alarm popup, started with the ritual's id in its extras. onCreate reads the extras,
 * wires the buttons and asks the presenter for the ritual. The presenter answers through
 * showRitualContent, which sets the title and rings, or through showRitualError, which closes the
 * screen. Every button stops the ring first, then tells AlarmReceiver by broadcast and finishes;
 * start also opens the ritual screen. onDestroy detaches the presenter and frees only a player
 * that this screen created.
 */
package co.sylavik.app.ui.screen.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.alarm.AlarmKlaxon;
import app.habit.background.BackgroundProvider;
import app.injection.ActivityComponentFactory;
import app.language.LanguageSelector;
import app.session2.SessionItems;

import audio.Releasable;

import co.sylavik.app.R;
import co.sylavik.app.alarm.AlarmReceiver;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.views.AudioStreamType;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import com.squareup.picasso.Picasso;

import java.util.List;

import popup.PopupAlarmController;

import ritual.RitualPresenter;
import ritual.RitualView;

import sound.SoundSource;

import state.AppState;

/**
 * The half-screen alarm of a ritual: a popup over the current screen that offers to start the
 * ritual, snooze it or dismiss it, and rings a short sound unless the ritual rings in silence.
 * Started by the alarm receiver with the reminder id, the ritual id and the ritual's image.
 */
public class PopupAlarmActivity extends BaseActivity implements RitualView {
    /**
     * Sent as "snoozeValueInMinutes" in the snooze broadcast.
     */
    private static final int SNOOZE_MINUTES = 10;

    public AppState appState;
    public RitualPresenter ritualPresenter;
    public PopupAlarmController popupAlarmController;
    public Picasso picasso;
    public Releasable alarmSoundPlayer;
    public Vibrator alarmVibrator;
    public LanguageSelector localeManager;
    public BackgroundProvider backgroundLoader;
    public Feature featureFlags;

    /**
     * The player of the popup's ring; faded out when the user acts.
     */
    public Releasable klaxon;
    public View settingButton;
    public View statusBarPlaceholder;
    public String ritualImage;
    public long reminderId = -1;
    /**
     * -1 means the extra was absent; onCreate closes the screen when no ritual id arrives.
     */
    public long ritualId = -1;

    public TextView titleView;
    public ImageView ritualImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the popup show over the lock screen and wake the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            reminderId = extras.getLong("reminderId", -1);
            ritualId = extras.getLong("ritualId", -1);
            ritualImage = extras.getString("ritualImage");
        }
        // With no ritual there is nothing to load, so the screen returns before inflating views or
        // attaching the presenter; onDestroy still copes, since klaxon stays null.
        if (ritualId == -1) {
            finish();
            return;
        }
        setContentView(R.layout.activity_popup_alarm);
        settingButton = findViewById(R.id.settingButton);
        statusBarPlaceholder = findViewById(R.id.statusBarPlaceholder);
        titleView = findViewById(R.id.title);
        ritualImageView = findViewById(R.id.ritualImage);
        Button startButton = findViewById(R.id.startButton);
        Button snoozeButton = findViewById(R.id.snoozeButton);
        Button dismissButton = findViewById(R.id.dismissButton);
        startButton.setOnClickListener(v -> startRitual());
        snoozeButton.setOnClickListener(v -> snooze());
        dismissButton.setOnClickListener(v -> dismiss());
        // The settings button does the same as dismiss.
        settingButton.setOnClickListener(v -> dismiss());

        // The view is attached before loading so the presenter's answer can reach
        // showRitualContent or showRitualError.
        ritualPresenter.attachView(this);
        ritualPresenter.loadRitual(ritualId);
    }

    @Override
    public void setupActivityComponent() {
        ActivityComponentFactory.create(this).injectPopupAlarmActivity(this);
    }

    @Override
    public String getScreenName() {
        return "PopupAlarm";
    }

    @Override
    public void showRitualContent(Ritual ritual, List<SessionItems> list) {
        titleView.setText(ritual.getName());
        // The ritual stays silent only when the flag is exactly TRUE; a missing or null value
        // means it rings. showAlarm does not read firstHabit, so null is passed.
        showAlarm(null, Boolean.TRUE.equals(ritual.get(Ritual.RING_IN_SILENT_MODE)));
    }

    @Override
    public void showRitualError() {
        finish();
    }

    @Override
    public void showStats() {
        // The popup's layout has no stats area: only the title, image and the three buttons show.
    }

    /**
     * Rings the popup's sound once and vibrates, unless the ritual is silent.
     */
    public void showAlarm(UserHabit firstHabit, boolean silent) {
        // It also stays quiet while AlarmKlaxon is already playing, so two sounds never overlap.
        if (silent || AlarmKlaxon.isPlaying) {
            return;
        }
        // The injected player is used when present; otherwise a player is made here, and onDestroy
        // releases it.
        klaxon = alarmSoundPlayer != null ? alarmSoundPlayer : new Releasable(4, 4, 0.5f, AudioStreamType.MUSIC_PLAYER);
        klaxon.play(this, new SoundSource.Raw(R.raw.play_snap), false, null);
        if (alarmVibrator != null) {
            // A repeat index of -1 plays the vibration pattern once.
            alarmVibrator.vibrate(AlarmKlaxon.vibrationPattern, -1);
        }
    }

    /**
     * Each button action calls this before leaving the screen, so the ring does not outlast the
     * popup.
     */
    private void stopSound() {
        if (klaxon != null) {
            klaxon.fadeOut(0);
        }
    }

    private void startRitual() {
        stopSound();
        Intent intent = LorviTroActivity.createRitualIntentWithState(ritualId, this, "", true);
        // NEW_TASK lets the ritual screen open in its own task, apart from the popup.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Dismissing after the launch also sends the dismiss broadcast to the receiver and closes
        // the popup.
        dismiss();
    }

    private void snooze() {
        stopSound();
        Intent intent = new Intent(this, AlarmReceiver.class)
                .setAction("co.thefab.shape.alarm.AlarmWakefulService.SnoozeAlarm")
                .putExtra("ritualId", ritualId)
                .putExtra("snoozeValueInMinutes", SNOOZE_MINUTES);
        sendBroadcast(intent);
        // Snooze finishes directly, without the dismiss broadcast.
        finish();
    }

    private void dismiss() {
        stopSound();
        Intent intent = new Intent(this, AlarmReceiver.class)
                .setAction("co.thefab.shape.alarm.AlarmWakefulService.DismissSimpleAlarm")
                .putExtra("ritualId", ritualId);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        if (ritualPresenter != null) {
            ritualPresenter.detachView(this);
        }
        // A player that was injected belongs elsewhere and is not released here.
        if (klaxon != null && klaxon != alarmSoundPlayer) {
            klaxon.release();
        }
        super.onDestroy();
    }
}
