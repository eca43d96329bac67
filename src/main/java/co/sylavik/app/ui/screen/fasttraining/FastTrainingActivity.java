/*
 * Hosts the training category grid as its own screen. As home activity with neither the onboarding
 * nor the training preference set, it hands over to onboarding and closes; otherwise it sets up
 * the layout and adds a non-tab FastTrainingFragment with request code RC_GROUP, whose adapter it
 * attaches on each onResume. Results from screens the grid opens arrive in onActivityResult, and
 * finish() hands any premium purchase back. The injection component is built lazily, once.
 */
package co.sylavik.app.ui.screen.fasttraining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import app.onboarding.ScreenHooks;

import javax.inject.Provider;

import app.storage.BooleanPreference;

import app.ui.shared.ActivityUtils;

public class FastTrainingActivity extends BaseActivity implements ActivityComponentProvider, BaseFragment.FragmentListener {
    /**
     * Passed to the fragment, whose click listener starts the training screen for result from this
     * activity, so onActivityResult matches results on it.
     */
    private static final int RC_GROUP = 1;
    public ActivityComponent activityComponent;
    /**
     * Set when a screen started for result reports a premium purchase; handed back to the caller in finish().
     */
    public boolean premiumPurchased;

    public BooleanPreference onboardingState;
    public BooleanPreference trainingState;
    public Provider<ScreenHooks> presenterProvider;
    public app.repository.GoalRepository presenter;
    public Object picasso;
    public dagger.Lazy<Object> firebaseRemoteConfig;
    public FastTrainingFragment trainingFragment;

    @AppDeepLink("mmf")
    public static Intent getDeeplinkIntent(Context context) {
        return new Intent(context, FastTrainingActivity.class);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four checks must hold; a cancelled result or absent extra leaves the flag as it was,
        // and nothing here clears it once set.
        if (requestCode == RC_GROUP && resultCode == RESULT_OK && data != null && data.hasExtra("premium")) {
            premiumPurchased = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void finish() {
        // Every exit, the onboarding redirect included, reports RESULT_OK with an intent; the
        // premium extra is added only when the flag is set.
        Intent result = new Intent();
        if (premiumPurchased) {
            result.putExtra("premium", true);
        }
        setResult(RESULT_OK, result);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityUtils.isHomeActivity(this)) {
            overridePendingTransition(0, 0);
            // Both preferences must already be injected here; the return skips layout and fragment
            // setup for a screen that is already finishing.
            if (!onboardingState.getValue() && !trainingState.getValue()) {
                startActivity(OnBoardingActivity.createIntent(this, getIntent()));
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_fast_training);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().w(getString(R.string.mmf_title));
            toolbar.setNavigationIcon(R.drawable.ic_close_mmf);
            int color = getResources().getColor(R.color.amaranth);
            getWindow().setStatusBarColor(color);
        } else {
            // Update statusbar color
            int color = getResources().getColor(R.color.white);
            getWindow().setStatusBarColor(color);
        }

        // After recreation the fragment manager restores the fragment, so trainingFragment stays
        // null then; false, false selects the non-tab, non-toolbar layout with header-bar
        // elevation and entry animations.
        if (savedInstanceState == null) {
            trainingFragment = FastTrainingFragment.newInstance(RC_GROUP, false, false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.a_2 transaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
            transaction.d(R.id.container, trainingFragment, null, 1);
            transaction.i();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Found by container id so a restored fragment works too; the non-tab fragment never
        // attaches its adapter itself, and attachAdapter ignores repeat calls.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        FastTrainingFragment fragment1 = null;
        if (fragment instanceof FastTrainingFragment) {
            fragment1 = (FastTrainingFragment) fragment;
        }
        if (fragment1 != null) {
            fragment1.attachAdapter();
        }
    }

    @Override
    public final String getScreenName() {
        return "FastTrainingActivity";
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
        presenterProvider.get().onResume(this);
    }

    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public final void setupActivityComponent() {
        // The null check keeps creation and injection to a single run however often either method
        // is called.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectFastTrainingActivity(this);
        }
    }
}
