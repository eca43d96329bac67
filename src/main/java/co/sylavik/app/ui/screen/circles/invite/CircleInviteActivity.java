package co.sylavik.app.ui.screen.circles.invite;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectCircleInviteActivity sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class CircleInviteActivity extends BaseActivity implements ActivityComponentProvider {
    public static final int DEFAULT_VALUE = 0;

    public ActivityComponent activityComponent;

    @Override
    public String getScreenName() {
        return "CircleInviteActivity";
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
            activityComponent.injectCircleInviteActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
