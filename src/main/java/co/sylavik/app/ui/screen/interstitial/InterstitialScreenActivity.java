package co.sylavik.app.ui.screen.interstitial;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectInterstitialScreen sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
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
