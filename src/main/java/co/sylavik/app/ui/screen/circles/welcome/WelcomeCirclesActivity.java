package co.sylavik.app.ui.screen.circles.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding2.ActivityWelcomeCirclesBinding;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.presenter.DefaultScreenPresenter;
import app.presenter.ScreenView;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.circles.welcome.pick.PickInitialCirclesActivity;

/**
 * The circles tab's welcome before a circle is joined (app.injection.ActivityComponentImpl.injectWelcomeCirclesActivity sets
 * the fields below). Its presenter syncs the joined circles: with none the welcome shows its way on to pick circles
 * (PickInitialCirclesActivity, which ends with RESULT_OK once its circles are joined on the device; the welcome then
 * syncs again); with joined circles it closes.
 */
public class WelcomeCirclesActivity extends BaseActivity implements ActivityComponentProvider, ScreenView {
    private static final int REQUEST_PICK_CIRCLES = 1;

    public ActivityComponent activityComponent;
    public DefaultScreenPresenter presenter;
    public ActivityWelcomeCirclesBinding binding;

    @Override
    public String getScreenName() {
        return "WelcomeCirclesActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_circles);
        binding.pickButton.setOnClickListener(v ->
                startActivityForResult(new Intent(this, PickInitialCirclesActivity.class), REQUEST_PICK_CIRCLES));
        presenter.attachView(this);
        presenter.onStart();
    }

    @Override
    public void onDestroy() {
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_CIRCLES && resultCode == RESULT_OK) {
            // The picks are joined on the device only: the presenter's sync enrolls them on the backend, and its
            // result closes the welcome (showRetry).
            presenter.onRefresh();
        }
    }

    /** No circle is joined: the welcome and its way on to pick circles. */
    @Override
    public void showLoading() {
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        binding.content.setVisibility(View.VISIBLE);
    }

    /** The joined circles could not be synced: circles are picked on the device all the same. */
    @Override
    public void showEmpty() {
        binding.content.setVisibility(View.VISIBLE);
    }

    /** Circles are joined already: the welcome has nothing to offer. */
    @Override
    public void showRetry() {
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectWelcomeCirclesActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
