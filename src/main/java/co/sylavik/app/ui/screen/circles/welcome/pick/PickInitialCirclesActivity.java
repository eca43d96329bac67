package co.sylavik.app.ui.screen.circles.welcome.pick;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding2.ActivityCirclesPickInitialBinding;
import app.circles.pick.PickInitialCirclesFragment;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectPickInitialCirclesActivity sets the fields below). It shows
 * the compact title and progress, and PickInitialCirclesFragment below them, which lists the offered circles.
 */
public class PickInitialCirclesActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent activityComponent;
    public torteno.TorteNoBase presenter;
    /** The compact title and joined-circles progress the pick fragment fills in. */
    public ActivityCirclesPickInitialBinding binding;

    @Override
    public String getScreenName() {
        return "PickInitialCirclesActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circles_pick_initial);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PickInitialCirclesFragment(), "PickInitialCirclesFragment").commit();
        }
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectPickInitialCirclesActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
