/*
 * Shows statistics for one ritual over one stat period by hosting a GalnoLiaFragment. On a fresh
 * launch onCreate copies the ritual id and period from the intent extras into the @State fields.
 * It then sets up the toolbar and the geyser-based window colors, and adds the fragment with those
 * two values as arguments under the same keys. When there is saved state, the extras are not read
 * and no fragment is added. provideComponent builds the injection component lazily and injects
 * this activity the first time it is asked for.
 */
package co.sylavik.app.ui.screen.galnolia;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.enums.StatPeriod;

import com.evernote.android.state.State;

import compat.ContextCompatHelper;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import app.galnolia.GalnoLiaFragment;

import app.ui.shared.ColorUtils;

/**
 * Hosts GalnoLiaFragment for one ritual and one stat period.
 */
public class GalnoLiaActivity extends BaseActivity implements ActivityComponentProvider {
    public static final int INITIAL_VALUE = 0;
    /**
     * Stays null until setupActivityComponent first runs; after that the same instance is returned
     * on every call.
     */
    public ActivityComponent activityComponent;
    private static final String TAG = "GalnoLiaActivity";

    @State
    long ritualId;
    @State
    StatPeriod period;

    @Override
    public final String getScreenName() {
        return TAG;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ritual_stat);
        // Extras are read only when there is no saved state.
        if (savedInstanceState == null) {
            Bundle b = getIntent().getExtras();
            if (b == null) {
                Ln.e(TAG, "Can not show GalnoLiaActivity without bundle");
                setResult(RESULT_CANCELED);
                // Returning here skips the toolbar, the window colors and the fragment, leaving
                // only the inflated layout on screen.
                return;
            } else {
                // Bundle.getLong yields 0 and getSerializable yields null when the key is absent.
                ritualId = b.getLong("ritualId");
                period = (StatPeriod) b.getSerializable("period");
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The status bar gets a color derived from geyser through ColorUtils.darken with factor
        // 0.9, while the window background uses geyser unchanged.
        int statusBarColor = ColorUtils.darken(0.9f, ContextCompatHelper.getColor(this, R.color.geyser));
        getWindow().setStatusBarColor(statusBarColor);
        getWindow().getDecorView().setBackgroundColor(ContextCompatHelper.getColor(this, R.color.geyser));


        // After recreation the fragment manager restores the fragment already in R.id.container,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            Bundle arguments = new Bundle();
            arguments.putLong("ritualId", ritualId);
            arguments.putSerializable("period", period);
            Fragment fragment = new GalnoLiaFragment();
            fragment.setArguments(arguments);
            fm.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public final void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectGalnoLiaActivity(this);
        }
    }
}
