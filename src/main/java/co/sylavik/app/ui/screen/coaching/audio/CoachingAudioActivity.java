package co.sylavik.app.ui.screen.coaching.audio;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectCoachingAudio sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class CoachingAudioActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent activityComponent;
    public audio.CoachingAudioPresenter presenter;
    public Object configStorage;
    public Object audioPlayer;
    public app.storage.UserStorage userStorage;
    public Object downloadManager;
    public Object premiumManager;
    public Object sessionTracker;
    public Object shareHelper;
    public co.sylavik.app.billing.AndroidPurchaseManager purchaseManager;
    public gating.PremiumGate premiumGate;
    public Object audioCache;
    public Object audioSettings;
    public Object coachingTracker;
    public Object featureFlags;
    public Object networkChecker;
    public Object playbackNotifier;
    public media.MediaSessionHelper mediaSessionHelper;

    @Override
    public String getScreenName() {
        return "CoachingAudioActivity";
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
