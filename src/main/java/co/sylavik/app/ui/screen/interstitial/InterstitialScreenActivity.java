package co.sylavik.app.ui.screen.interstitial;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectInterstitialScreen sets the fields below). It shows
 * the interstitial config its intent carries (InterstitialScreenLauncher's "interstitialConfigJson") in an
 * InterstitialLifeSumFragment, which finishes the screen when it closes.
 */
public class InterstitialScreenActivity extends BaseActivity implements ActivityComponentProvider {
    /** Request code of this screen; InterstitialScreenLauncher reads it before it starts the screen. */
    public static final int REQUEST_CODE = 5;

    public ActivityComponent activityComponent;
    public interstitial.InterstitialPresenter presenter;

    @Override
    public String getScreenName() {
        return "InterstitialScreenActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        if (savedInstanceState == null) {
            InterstitialScreenConfig config = SylaVikApplication.getComponent(this).jsonMapperProvider.get()
                    .fromJson(getIntent().getStringExtra("interstitialConfigJson"), InterstitialScreenConfig.class);
            getSupportFragmentManager().beginTransaction().add(R.id.plain_screen_container,
                    InterstitialLifeSumFragment.newInstance(new InterstitialSource.Config(config))).commit();
        }
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectInterstitialScreen(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
