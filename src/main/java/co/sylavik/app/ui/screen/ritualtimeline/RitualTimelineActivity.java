/*
 * Shows the ritual timeline as a full-window screen. onCreate builds the toolbar with a cross
 * navigation icon, tints the status bar and window background from the jade colour, and places a
 * TimelineFragment into the container view. The activity component is created lazily:
 * setupActivityComponent builds and injects it on first use, and provideComponent runs that setup
 * before returning it, so callers never receive null. The pause and resume overrides only delegate
 * to the superclass.
 */
package co.sylavik.app.ui.screen.ritualtimeline;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;

import compat.ContextCompatHelper;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import timelineui.TimelineFragment;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

public class RitualTimelineActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent component;

    @Override
    public final String getScreenName() {
        return "RitualTimelineActivity";
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ritual_stat);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().w(getString(R.string.activity_title_timeline));

        toolbar.setNavigationIcon(R.drawable.ic_cross);
        int color = ContextCompatHelper.getColor(this, R.color.jade);
        String tag = DisplayUtils.TAG;

        // The status bar gets a darker shade of the same jade colour that the decor view
        // background uses below.
        getWindow().setStatusBarColor(ColorUtils.darken(0.9F, color));
        getWindow().getDecorView().setBackgroundColor(color);

        // The fragment is added only on a first start; after recreation the fragment manager
        // restores the existing TimelineFragment, and adding another would stack a second copy in
        // the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord fragmentTransaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
            fragmentTransaction.doAddOp(R.id.container, new TimelineFragment(), null, 1);
            fragmentTransaction.i();
        }
    }

    @Override
    public final void setupActivityComponent() {
        // The null check makes setup idempotent: only the first call builds the component and runs
        // injection, however often provideComponent is called.
        if (component == null) {
            component = ActivityComponentFactory.create(this);
            component.injectRitualTimelineActivity(this);
        }
    }

    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return component;
    }
}
