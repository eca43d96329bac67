/*
 * Hosts the advanced settings screen: onCreate inflates the layout, places an
 * AdvancedSettingsFragment into the content view and sets up the toolbar titled with the
 * pref_advanced_settings string. The activity component is built and injected lazily on first
 * request, and provideComponent returns that single instance.
 */
package co.sylavik.app.ui.screen.setting;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import app.settings.AdvancedSettingsFragment;

public class AdvancedSettingsActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent component;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advanced_settings);

        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.e(R.id.content, new AdvancedSettingsFragment(), null);
        fragmentTransaction.i();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().w(getString(R.string.pref_advanced_settings));
        getSupportActionBar().n(true);

    }

    @Override
    public final String getScreenName() {
        return AdvancedSettingsActivity.class.getSimpleName();
    }

    @Override
    public final void setupActivityComponent() {
        // Guarding on null means later calls reuse the component built by the first one instead of
        // injecting again.
        if (component == null) {
            component = ActivityComponentFactory.create(this);
            component.injectAdvancedSettings(this);
        }
    }

    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return component;
    }
}
