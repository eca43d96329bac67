package co.sylavik.app.ui.screen.coaching.video;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectCoachingVideo sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class CoachingVideoActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent activityComponent;
    public Object featureFlags;
    public coaching.CoachingVideoPresenter presenter;
    public video.CoachingVideoLoader videoLoader;
    public player.VideoPlayerFactory videoPlayerFactory;
    public media.MediaSessionHelper mediaSessionHelper;

    @Override
    public String getScreenName() {
        return "CoachingVideoActivity";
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
            activityComponent.injectCoachingVideo(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
