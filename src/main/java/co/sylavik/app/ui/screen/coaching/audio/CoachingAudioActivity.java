package co.sylavik.app.ui.screen.coaching.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.coaching.presenter.CoachingPresenter;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectCoachingAudio sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class CoachingAudioActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent activityComponent;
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
        setContentView(R.layout.activity_plain_screen);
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
