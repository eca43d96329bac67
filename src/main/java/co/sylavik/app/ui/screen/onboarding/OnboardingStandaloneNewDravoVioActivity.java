package co.sylavik.app.ui.screen.onboarding;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * The start of a new track (ChallengeIntroActivity.showHostName, the track in EXTRA_DRAVOVIO_ID): it shows the
 * track's start screen, DravoVioStartFragment. The activity component injects it
 * (app.injection.ActivityComponentImpl.injectOnboardingStandaloneNewDravoVioActivity).
 */
public class OnboardingStandaloneNewDravoVioActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent activityComponent;
    public newskilltrack.NewDravoVioPresenter presenter;

    @Override
    public String getScreenName() {
        return "OnboardingStandaloneNewDravoVioActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.plain_screen_container,
                    app.dravovio.fragments.DravoVioStartFragment.newInstance(getIntent().getStringExtra("EXTRA_DRAVOVIO_ID"), getScreenName(), null)).commit();
        }
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectOnboardingStandaloneNewDravoVioActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
