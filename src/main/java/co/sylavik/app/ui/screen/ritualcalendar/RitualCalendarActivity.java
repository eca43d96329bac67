/*
 * Hosts a RitualCalendarFragment for one ritual. The ritual id is read from the intent extras on
 * first creation, kept as saved state, and passed to the fragment as its "ritualId" argument. The
 * toolbar and window colors come from the allports color. The dependency component is built on the
 * first request for it and injected into this activity once.
 */
package co.sylavik.app.ui.screen.ritualcalendar;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;

import com.evernote.android.state.State;

import app.ui.shared.ColorUtils;

import calendar.RitualCalendarFragment;

public class RitualCalendarActivity extends BaseActivity implements ActivityComponentProvider {

    @State long ritualId;

    public static final int resultCanceled = RESULT_CANCELED;
    public ActivityComponent activityComponent;

    @Override
    public String getScreenName() {
        return "RitualCalendarActivity";
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ritual_stat);

        if (savedInstanceState == null) {
            final Bundle bundle = getIntent().getExtras();
            // With no extras at all, the screen logs an error, sets a canceled result and returns
            // before the toolbar is set up.
            if(bundle == null) {
                Ln.e("RitualCalendarActivity", "Can not show RitualCalendarActivity without bundle");
                setResult(RESULT_CANCELED);
                return;
            }
            // getLong returns 0 when the bundle exists but has no "ritualId".
            ritualId = bundle.getLong("ritualId");
        }
        Toolbar toolbar = findViewById(co.sylavik.app.R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_cross);
        int backgroundColor = compat.ContextCompatHelper.getColor(this, R.color.allports);
        // The darkened shade goes to the status bar and the plain color to the window background,
        // so the bar sits slightly darker than the page.
        int darkerColor = ColorUtils.darken(0.9F, backgroundColor);
        getWindow().setStatusBarColor(darkerColor);
        getWindow().getDecorView().setBackgroundColor(backgroundColor);

        // Toolbar and colors are applied on every creation, but the fragment is added only the
        // first time; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // begins a transaction on the fragment manager
            androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
            Bundle arguments = new Bundle();
            arguments.putLong("ritualId", ritualId);
            Fragment fragment = new RitualCalendarFragment();
            fragment.setArguments(arguments);
            fragmentTransaction.d(R.id.container, fragment, null, 1);
            fragmentTransaction.i();
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        // The null guard keeps creation and injection to a single time.
        if(activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectRitualCalendarActivity(this);
        }
    }
}
