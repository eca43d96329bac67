package co.sylavik.app.ui.screen.lorvitro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;

import app.callbacks4.LorviTroPresenter;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;

import co.sylavik.app.R;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.training.TrainingActivity;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;

/**
 * Plays a ritual: hosts the habit pager (LorviTroFragment) in R.id.container, knows which ritual
 * it plays, stays bound to LorviTroService while it is shown (the habit head and the ongoing
 * notification come back to it), and plays the short sound of a habit event.
 */
public class LorviTroActivity extends BaseActivity implements app.injection.ActivityComponentProvider, co.sylavik.app.ui.screen.Refreshable {

    public static final Integer NEGATIVE_ONE = -1;

    /** Request codes of the PendingIntents that open this screen, one per launcher so they stay distinct. */
    public static final int INTENT_REQUEST_CODE_DEFAULT = 0;
    public static final int RESUME_NOTIFICATION_REQUEST_CODE = 1;
    public static final int RESUME_HEAD_REQUEST_CODE = 2;

    public static final String EXTRA_STATE = "lorviTroState";
    public static final String EXTRA_RITUAL_ID = "ritualId";
    public static final String EXTRA_USER_HABIT_ID = "userHabitId";
    public static final String EXTRA_HABIT_NAME = "habitName";
    public static final String EXTRA_RITUAL_STATE = "ritualState";
    public static final String EXTRA_FROM_NOTIFICATION = "fromNotification";

    public LorviTroPresenter presenter;
    public co.sylavik.app.billing.AndroidPurchaseManager purchaseManager;
    public state.AppState appState;
    public Object ritualPlayer;
    public Object ritualPlaybackUseCase;
    public Object userActionManager;
    public Object dateProvider;
    public usecase.ReminderUseCase reminderUseCase;
    public Object userProfile;
    public Object soundManager;
    public sound.SoundManager audioPlayer;
    public app.speech.Speaker ttsPresenter;
    public Object ritualAudioPlayer;
    public Object voiceCoach;
    public Object vibrationManager;
    public ritual.RitualCompletionInteractor ritualCompletionInteractor;
    /** The "floating_notification" setting: whether the habit head shows while the screen is left. */
    public boolean floatingNotificationEnabled = true;

    /** The running ritual service, while this screen is bound to it. */
    public LorviTroService ritualService;

    /** Row id of the ritual being played, -1 when none. */
    public long playingRitualId = -1L;

    public ActivityComponent activityComponent;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof LorviTroService.ServiceBinder) {
                ritualService = ((LorviTroService.ServiceBinder) binder).serviceRef.get();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ritualService = null;
        }
    };

    /** Plays the ritual from its first habit; the string is handed on as the ritual's start state. */
    public static Intent createIntent(long ritualId, Context context, String ritualState, boolean fromNotification) {
        Intent intent = new Intent(context, LorviTroActivity.class);
        intent.putExtra(EXTRA_RITUAL_ID, ritualId);
        intent.putExtra(EXTRA_RITUAL_STATE, ritualState);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification);
        return intent;
    }

    /** Plays the ritual from an alarm, a notification or the habit head, with the state they hand on. */
    public static Intent createRitualIntentWithState(long ritualId, Context context, String ritualState, boolean fromNotification) {
        return createIntent(ritualId, context, ritualState, fromNotification);
    }

    /** Plays one habit of the ritual again (a habit the user unchecked). */
    public static Intent createRitualIntentWithName(Context context, long ritualId, long userHabitId, String habitName) {
        Intent intent = createIntent(ritualId, context, null, false);
        intent.putExtra(EXTRA_USER_HABIT_ID, userHabitId);
        intent.putExtra(EXTRA_HABIT_NAME, habitName);
        return intent;
    }

    @Override
    public String getScreenName() {
        return "LorviTroActivity";
    }

    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectLorviTroActivity(this);
        }
    }

    /** The component its pages (the congrat and missed pages) are injected from. */
    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_ritual);
        readRitualId(getIntent());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new LorviTroFragment())
                    .commit();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readRitualId(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        bindService(new Intent(this, LorviTroService.class), serviceConnection, 0);
    }

    @Override
    public void onStop() {
        unbindService(serviceConnection);
        ritualService = null;
        super.onStop();
    }

    /**
     * The training this screen was started for (the "trainingId" extra TrainingLaunchArgs puts on
     * its intent) opens in the training screen; without one the tap does nothing.
     */
    public void onTrainingClicked() {
        String trainingId = getIntent().getStringExtra("trainingId");
        if (trainingId != null) {
            startActivity(TrainingActivity.createIntent(this, trainingId));
        }
    }

    /** The congrat or missed page's return: the ritual is over, the screen closes with RESULT_OK (ritual detail reloads on it). */
    @Override
    public void refresh() {
        setResult(RESULT_OK);
        finish();
    }

    /** A resumed ritual carries its whole state; a new one only its row id. */
    public final void readRitualId(Intent intent) {
        LorviTroState state = (LorviTroState) intent.getSerializableExtra(EXTRA_STATE);
        if (state != null) {
            playingRitualId = state.getRitualId();
        } else {
            playingRitualId = intent.getLongExtra(EXTRA_RITUAL_ID, -1L);
        }
    }

    /**
     * A habit's event on the playing page (its done button, SwitchClickListener 28; its snooze,
     * ActionClickListener 24): the page's presenter saves it (saveRitualProgress, with the time the
     * habit started: now less what its countdown has run), then a completed habit sounds "done", a
     * skipped or snoozed one a short snap; other events are silent.
     */
    public void playHabitEventSound(HabitEventType habitEventType) {
        androidx.fragment.app.Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        if (shown instanceof LorviTroFragment) {
            LorviTroFragment page = (LorviTroFragment) shown;
            long spent = page.habitDuration > 0 && page.habit != null ? page.habitDuration - page.habit.lastUpdated : 0;
            page.presenter.saveRitualProgress(habitEventType, System.currentTimeMillis() - spent);
        }
        int soundRes;
        switch (habitEventType) {
            case HABIT_COMPLETE:
                soundRes = R.raw.select_done;
                break;
            case HABIT_SKIP:
            case HABIT_SNOOZE:
                soundRes = R.raw.play_snap;
                break;
            default:
                return;
        }
        MediaPlayer player = MediaPlayer.create(this, soundRes);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
