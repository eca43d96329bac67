package co.sylavik.app.ui.screen.circles.create;

import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectCircleCoverPickerActivity sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class CircleCoverPickerActivity extends BaseActivity implements ActivityComponentProvider {
    /** Which screen opened the cover picker (sent as EXTRA_KEY_SOURCE). */
    public enum Source {
        CREATE_OR_EDIT_CIRCLE,
        CIRCLE_SETUP_WIZARD_CARD,
        CIRCLE_SETUP_WIZARD_FLOW
    }

    public ActivityComponent activityComponent;
    public coverpicker.ImagePresenter imagePresenter;
    public cover.CoverPresenter coverPresenter;
    public com.squareup.picasso.Picasso picasso;
    public models.CoverPickerModel coverPickerModel;

    @Override
    public String getScreenName() {
        return "CircleCoverPickerActivity";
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
            activityComponent.injectCircleCoverPickerActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
