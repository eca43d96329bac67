package co.sylavik.app.ui.screen.circles.memberlist;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectFeedMemberListActivity sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class FeedMemberListActivity extends BaseActivity implements ActivityComponentProvider {
    /** The screen's static flag, read (and unused) by callbacks3.SwitchingCallback before it calls the screen. */
    public static final int DEFAULT_FLAG = 0;

    /** Which feed's members the screen lists (the KEY_FEED_TYPE extra, with the feed's id as KEY_FEED_ID). */
    public enum FeedType {
        CIRCLE,
        HOSTED_LIVE_CHALLENGE
    }

    public ActivityComponent activityComponent;
    public app.members.MemberListPresenter presenter;

    @Override
    public String getScreenName() {
        return "FeedMemberListActivity";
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
            activityComponent.injectFeedMemberListActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
