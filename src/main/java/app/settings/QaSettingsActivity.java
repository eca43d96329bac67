/*
 * QA settings screen that places a new QaSettingsFragment into the content container of the
 * staging settings layout, then sets the toolbar as action bar with the pref_qa_settings title. It
 * creates its injection component lazily, on first request.
 */
package app.settings;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.w_2;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

public final class QaSettingsActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent component;

    @Override
    public final String getScreenName() {
        return "QaSettingsActivity";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_staging_settings);
        w_2 supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        // A new fragment instance is added on every onCreate call.
        transaction.e(R.id.content, new QaSettingsFragment(), null);
        transaction.i();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().w(getString(R.string.pref_qa_settings));
        // Passing true here turns on the action bar's home/up display.
        getSupportActionBar().n(true);
    }

    @Override
    public final Object provideComponent() {
        // Ensures the component exists before returning it, so callers never receive null.
        setupActivityComponent();
        return this.component;
    }

    @Override
    public final void setupActivityComponent() {
        // The component is created and injected only once; later calls reuse it and skip the
        // injection.
        if (this.component == null) {
            ActivityComponent activityComponent = ActivityComponentFactory.create(this);
            this.component = activityComponent;
            activityComponent.inject(this);
        }
    }
}
