package co.sylavik.app.ui.screen.coaching.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import app.async.DialogClickListener;
import app.background2.DispatchCallable;
import app.callbacks3.SwitchingCallback;
import app.clicks.GoalAcceptDialog;
import app.coaching.CoachingActions;
import app.coaching.CoachingColors;
import app.coaching.CoachingState;
import app.flow.FlowCallback;
import app.task.Task;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.CoachingView;
import app.video.content.AutoPlayConfig;
import co.sylavik.app.android.service.CoachingService;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import coaching3.CoachingItem;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;

/**
 * The coaching audio screen (app.injection.ActivityComponentImpl.injectCoachingAudio sets the fields below): its
 * presenter loads the coaching of the intent, and its audio plays in this screen's player while
 * CoachingService, started and bound with the same extras, holds the session's media session and
 * notification; the notification's and the media buttons' play and pause come back here (the
 * service's coaching callbacks), and each change of the playback is handed to the service.
 */
public class CoachingAudioActivity extends BaseActivity implements ActivityComponentProvider, CoachingView,
        ServiceConnection, CoachingActions {
    public ActivityComponent activityComponent;
    /** Loads the coaching and tells this screen what to show (DailyCoachingPresenter). */
    public CoachingPresenter coachingPresenter;
    /** The bound coaching service; null until it is connected. */
    public CoachingService coachingService;
    /** The session the presenter shows; null until it is loaded. */
    public CoachingItem session;
    public String coachingId;
    public DailyCoachingType coachingType;
    public CoachingPresenter.EntryPoint source;
    public CoachingContext coachingContext;
    public boolean autoplay;
    public String title = "";
    /** The service's play and pause (its notification, the media buttons). */
    public final CoachingService.CoachingCallbacks playbackCallbacks = new CoachingService.CoachingCallbacks() {
        @Override
        public void onPlay() {
            play();
        }

        @Override
        public void onStop() {
            pause();
        }
    };
    public audio.CoachingAudioPresenter presenter;
    public Object configStorage;
    public Object audioPlayer;
    /** The play/pause control the screen's tap toggles (ViewClickListener 7). */
    public audio.AudioPlayerController audioController;
    public app.storage.UserStorage userStorage;
    public Object downloadManager;
    public Object premiumManager;
    public Object sessionTracker;
    public Object shareHelper;
    public co.sylavik.app.billing.AndroidPurchaseManager purchaseManager;
    /** Reports a failed fetch of the upsell product (app.continuations.TaskContinuation 3). */
    public app.purchase.ProductsFetchTracker productFetchAnalytics;
    public gating.PremiumGate premiumGate;
    public Object audioCache;
    public Object audioSettings;
    public Object coachingTracker;
    public Object featureFlags;
    public Object networkChecker;
    public Object playbackNotifier;
    public media.MediaSessionHelper mediaSessionHelper;
    public app.binding2.CoachingBindingBase binding;
    /** Loads the session's content page (DispatchCallable 0) for the web view. */
    public app.background2.ScriptPageLoader pageLoader;
    public app.ritual.defaults.RitualDefaultConfigRepository ritualConfigs;
    public app.animation.ReminderHelper reminderHelper;
    /** The coaching's type is locked for the user (onCoachingTypeLocked): its audio does not play. */
    public boolean locked;
    /** What the binding draws: the config shown (null until showConfig) and the two buttons' flags. */
    public CoachingConfig config;
    public boolean showActions;
    public boolean showFloatingButton;
    /** The player whose audio is still being prepared; null once prepared or released. */
    private MediaPlayer preparingPlayer;

    /**
     * The intent that opens this screen for a coaching session, with the extras the coaching
     * service reads for the same session (CoachingService's notification opens it).
     */
    public static Intent createIntent(Context context, String coachingId, CoachingContext coachingContext,
            DailyCoachingType coachingType, CoachingPresenter.EntryPoint source, boolean autoplay) {
        Intent intent = new Intent(context, CoachingAudioActivity.class);
        intent.putExtra("EXTRA_COACHING_ID", coachingId);
        intent.putExtra("EXTRA_COACHING_CONTEXT", coachingContext);
        intent.putExtra("EXTRA_TYPE", coachingType);
        intent.putExtra("EXTRA_SOURCE", source);
        intent.putExtra("AUTOPLAY_ENABLED", autoplay);
        return intent;
    }

    public audio.CoachingAudioPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "CoachingAudioActivity";
    }

    /**
     * A subscription bought from this screen's upsell has gone through
     * (InterstitialDeeplinkHandler): the screen is built again, now for a subscriber.
     */
    public void onPurchaseCompleted() {
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.g_2.d(getLayoutInflater(), R.layout.activity_coaching, null, false, null);
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        coachingId = intent.getStringExtra("EXTRA_COACHING_ID");
        coachingContext = (CoachingContext) intent.getSerializableExtra("EXTRA_COACHING_CONTEXT");
        coachingType = (DailyCoachingType) intent.getSerializableExtra("EXTRA_TYPE");
        source = (CoachingPresenter.EntryPoint) intent.getSerializableExtra("EXTRA_SOURCE");
        autoplay = intent.getBooleanExtra("AUTOPLAY_ENABLED", false);
        // The screen's tap plays or pauses (ViewClickListener 7).
        binding.header.setOnClickListener(new app.clicks.ViewClickListener(this, 7));
        // The service runs the session of the same extras (as its notification opens this screen).
        Intent serviceIntent = new Intent(intent).setClass(this, CoachingService.class);
        startService(serviceIntent);
        bindService(serviceIntent, this, BIND_AUTO_CREATE);
        coachingPresenter.attachView(this);
        coachingPresenter.startSession(coachingId, coachingType, source, coachingContext, coachingContext != null);
    }

    @Override
    public void onDestroy() {
        coachingPresenter.detachView(this);
        if (coachingService != null) {
            coachingService.setCoachingCallbacks(null);
        }
        unbindService(this);
        // The audio plays in this screen: its session ends with it.
        stopService(new Intent(this, CoachingService.class));
        releasePlayers();
        super.onDestroy();
    }

    /** Releases the player still preparing and the one playing, if any. */
    private void releasePlayers() {
        if (preparingPlayer != null) {
            preparingPlayer.release();
            preparingPlayer = null;
        }
        if (audioController.player != null) {
            audioController.player.release();
            audioController.player = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        coachingService = ((CoachingService.LocalBinder) binder).getService();
        coachingService.setCoachingCallbacks(playbackCallbacks);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        coachingService = null;
    }

    /** Plays the loaded audio; nothing happens before it is prepared, or for a locked coaching. */
    public void play() {
        MediaPlayer player = audioController.player;
        if (player != null && !player.isPlaying() && !locked) {
            player.start();
            updatePlayback();
        }
    }

    /** Pauses the audio. */
    public void pause() {
        MediaPlayer player = audioController.player;
        if (player != null && player.isPlaying()) {
            player.pause();
            updatePlayback();
        }
    }

    /** The screen's tap: pauses a playing audio, else plays it (ViewClickListener 7). */
    public void togglePlayback() {
        if (locked) {
            return;
        }
        audioController.toggle();
        updatePlayback();
    }

    /** Hands the playback's state, position and duration (in seconds) to the service's session. */
    public void updatePlayback() {
        MediaPlayer player = audioController.player;
        if (coachingService != null && player != null) {
            coachingService.updatePlayback(title, player.getCurrentPosition() / 1000, player.getDuration() / 1000,
                    player.isPlaying());
        }
    }

    /** The coaching's audio is prepared in this screen's player, and plays at once with autoplay. */
    @Override
    public void showSession(CoachingItem coachingItem, int progress, int threshold, CoachingPresenter.EntryPoint entryPoint,
            AutoPlayConfig autoPlayConfig) {
        session = coachingItem;
        // Its content page is loaded in the background and put into the web view (SwitchingCallback 15);
        // a page that cannot be loaded is logged (FlowCallback) and the screen stays.
        Task.callInBackground(new DispatchCallable(0, pageLoader, coachingItem.getContent()))
                .subscribe(new SwitchingCallback(this, 15), new FlowCallback(coachingItem.getContent(), 1));
        releasePlayers();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(this, Uri.parse(coachingItem.getAudio()));
        } catch (java.io.IOException | RuntimeException e) {
            Ln.e("CoachingAudioActivity", e, "Cannot play the coaching's audio: %s", coachingItem.getAudio());
            player.release();
            return;
        }
        player.setOnPreparedListener(prepared -> {
            preparingPlayer = null;
            audioController.player = prepared;
            if (autoplay) {
                play();
            }
        });
        // The audio's end completes the coaching (its congrat follows through openScreen).
        player.setOnCompletionListener(done -> {
            updatePlayback();
            coachingPresenter.onCoachingCompleted(coachingItem.getUid(), coachingItem.getUid(), coachingType, source);
        });
        preparingPlayer = player;
        player.prepareAsync();
    }

    @Override
    public void showTitle(String title) {
        this.title = title;
        setTitle(title);
    }

    @Override
    public void showContent() {
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRitualDone() {
        Ln.i("CoachingAudioActivity", "onRitualDone() not implemented for Android");
    }

    @Override
    public void openScreen(Screen screen) {
        // The coaching's congrat, built by its script.
        startActivity(co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity.IntentBuilder.createIntent(this, screen));
    }

    @Override
    public void setButtons(boolean showActions, boolean showFloatingButton) {
        this.showActions = showActions;
        this.showFloatingButton = showFloatingButton;
        showState();
    }

    @Override
    public void showConfig(CoachingConfig coachingConfig) {
        config = coachingConfig;
        showState();
    }

    /** The binding draws the config's button and small prints and the action bar and floating block. */
    public void showState() {
        CoachingColors colors = new CoachingColors(getColor(R.color.white), getColor(R.color.black), getColor(R.color.white));
        binding.setViewState(new CoachingState(coachingType, config, false, colors, null, showActions,
                showFloatingButton, this));
    }

    /** The action bar asks nothing of the presenter. */
    @Override
    public void onActionClick() {
    }

    /** The floating button adds the coaching's habit to its ritual (showRitual follows). */
    @Override
    public void onFloatingButtonClick() {
        coachingPresenter.loadSeries(coachingType);
    }

    /** The goal dialog for the habit added to the ritual; its accept sets the ritual's reminder. */
    public void showGoalDialog(Ritual ritual, Habit habit) {
        GoalAcceptDialog dialog = new GoalAcceptDialog(this, ritualConfigs, ritual.getName(), ritual.getType(),
                habit.getName(), reminderHelper);
        dialog.confirmListener = new DialogClickListener(this, dialog, ritual, habit, 1);
        dialog.show();
    }

    @Override
    public void showEmptyState() {
        Ln.i("CoachingAudioActivity", "showEmptyState() not implemented for Android");
    }

    @Override
    public void showEntryType(String entryType, CoachingPresenter.EntryPoint entryPoint) {
        Ln.i("CoachingAudioActivity", "showEntryType() not implemented for Android");
    }

    @Override
    public void showError() {
        Ln.i("CoachingAudioActivity", "showError() not implemented for Android");
    }

    @Override
    public void showHabit(Ritual ritual, Habit habit) {
        showGoalDialog(ritual, habit);
    }

    @Override
    public void showLoadingState() {
        Ln.i("CoachingAudioActivity", "showLoadingState() not implemented for Android");
    }

    @Override
    public void stopLoading() {
        Ln.i("CoachingAudioActivity", "stopLoading() not implemented for Android");
    }

    @Override
    public void showPaywall() {
        Ln.i("CoachingAudioActivity", "showPaywall() not implemented for Android");
    }

    @Override
    public void showRitual(Ritual ritual, Habit habit) {
        showGoalDialog(ritual, habit);
    }

    @Override
    public void onDailyCoachingDisabled() {
        Ln.i("CoachingAudioActivity", "onDailyCoachingDisabled() not implemented for Android");
    }

    @Override
    public void onCoachingTypeUnlocked() {
        locked = false;
    }

    @Override
    public void onCoachingTypeLocked() {
        locked = true;
    }

    @Override
    public void showLabel(String label) {
        Ln.i("CoachingAudioActivity", "showLabel() not implemented for Android");
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectCoachingAudio(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
