package co.sylavik.app.ui.screen.circles.invite;

import android.os.Bundle;

import app.clicks.ClickDispatcher;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.share3.ShareDeepLinks;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * The end of creating a circle (app.injection.ActivityComponentImpl.injectCircleInviteActivity sets the fields below): its
 * invite launches the new circle's share link (EXTRA_CIRCLE_ID; ShareDeepLinks.circleDeepLink, as the circle feed's
 * invite does), and done closes it (ClickDispatcher 6).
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
        setContentView(R.layout.activity_circle_invite);
        String circleId = getIntent().getStringExtra("EXTRA_CIRCLE_ID");
        findViewById(R.id.inviteButton).setOnClickListener(v ->
                SylaVikApplication.getComponent(this).createDeeplinkLauncher().launchDeeplink(ShareDeepLinks.circleDeepLink(circleId)));
        findViewById(R.id.doneButton).setOnClickListener(new ClickDispatcher(this, 6));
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
