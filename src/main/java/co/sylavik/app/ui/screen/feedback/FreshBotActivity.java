package co.sylavik.app.ui.screen.feedback;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectFreshBotActivity sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class FreshBotActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent activityComponent;
    public freshbot.FreshBotPresenter presenter;
    public Object supportNavigator;
    /** The web file chooser's pending callback; the picked files are handed to it (MultiCallback 2), none while no chooser waits. */
    public ValueCallback<Uri[]> fileChooserCallback;

    @Override
    public String getScreenName() {
        return "FreshBotActivity";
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
            activityComponent.injectFreshBotActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
