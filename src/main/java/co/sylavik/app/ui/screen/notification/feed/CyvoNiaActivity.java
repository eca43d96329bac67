package co.sylavik.app.ui.screen.notification.feed;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectCyvoNia sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class CyvoNiaActivity extends BaseActivity implements ActivityComponentProvider {
    /** The screen's static flag, read (and unused) by callbacks3.SwitchingCallback before it calls the screen. */
    public static final int DEFAULT_FLAG = 0;

    public ActivityComponent activityComponent;
    public notifications2.CyvoNiaPresenter presenter;
    public Object notificationRepository;
    public Object eventBus;

    @Override
    public String getScreenName() {
        return "CyvoNiaActivity";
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
            activityComponent.injectCyvoNia(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
