/*
 * Hosts the screen where a ritual's habits are reordered. On first creation it reads the ritual id
 * from the launching intent and passes it to a new ReorderHabitFragment as an argument. The
 * fragment sends formatted habit counts back through updateHabitCount. Both back and the done icon
 * slide the header bar up before the screen closes. The dependency component is built on the first
 * request for it and injected into this activity once.
 */
package co.sylavik.app.ui.screen.reorderhabit;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.shared.Ln;

import com.evernote.android.state.State;

import app.ui.shared.ColorUtils;

import viewutils.ViewUtils;

public class ReorderHabitActivity extends BaseActivity implements ActivityComponentProvider, HabitFormListener {


    public static final int resultCanceled = RESULT_CANCELED;
    @BindView(R.id.representation_default_root) View rootLayout;
    @BindView(R.id.header_bar) LinearLayout headerBar;
    @BindView(R.id.statusBar) View statusBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.habit_icon_iv) ImageView habitIconImageView;
    @BindView(R.id.user_habits_count) TextView userHabitsCount;

    /**
     * Saved with the instance state, so after recreation the id survives even though the intent is
     * not read again.
     */
    @State long ritualId;

    public ReorderHabitFragment fragment;
    public ActivityComponent activityComponent;


    /**
     * The count arrives already formatted as a plural string; the icon and change arguments are
     * not used here.
     */
    @Override public void updateHabitCount(final String habitCount, String icon, boolean change) {
        userHabitsCount.setText(habitCount);
    }

    @Override public String getScreenName() {
        return "ReorderHabitActivity";
    }

    @Override public void onBackPressed() {
        // Moves the header up by its own height so it slides out of view. The 400 ms animation
        // runs on its own while back handling continues at once.
        headerBar.animate().setDuration(400L).translationY(-headerBar.getHeight());
        super.onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder_habit);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The title is taken from the habit_reorder_title string.
        getSupportActionBar().w(getString(R.string.habit_reorder_title));
        toolbar.setTitleTextColor(compat.ContextCompatHelper.getColor(this, R.color.black_87pc));
        toolbar.setNavigationIcon(R.drawable.ic_done_grey);


        headerBar.setBackgroundColor(compat.ContextCompatHelper.getColor(this, R.color.white));
        // View elevation is given in pixels, so this is 20 px, not 20 dp.
        headerBar.setElevation(20.0F);

        // The listener gets this activity and is told about the shared-element enter transition as
        // it runs.
        getWindow().getSharedElementEnterTransition().addListener(new ReorderHabitTransitionListener(this));

        int statusBarColor = compat.ContextCompatHelper.getColor(this, co.sylavik.app.R.color.black_26pc);
        // The black 26% color is darkened with factor 0.9 and the result colors the status bar.
        int darkerColor = ColorUtils.darken(0.9F, statusBarColor);
        getWindow().setStatusBarColor(darkerColor);

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // Without the extra, the screen logs an error, sets a canceled result and returns
            // before fitStatusBar runs.
            if (!getIntent().hasExtra("ritualId")) {
                Ln.e("ReorderHabitActivity", "Can not show %s activity without bundle", "ReorderHabitActivity");
                setResult(RESULT_CANCELED);
                return;
            }
            // The default of 0 is never used, because the extra was just checked to be present.
            ritualId = getIntent().getLongExtra("ritualId", 0);
            fragment = new ReorderHabitFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("ritualId", ritualId);
            fragment.setArguments(arguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // begins a transaction on the fragment manager
            androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
            fragmentTransaction.d(R.id.fragmentContainer, fragment, null, 1);
            fragmentTransaction.i();
        }
        // Runs on every creation, restored ones included, unlike the fragment setup above.
        ViewUtils.fitStatusBar(rootLayout, statusBar);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button carries the done icon. It hides the header the same way back does, then
        // finishes through supportFinishAfterTransition so the return transition can play.
        if (id == android.R.id.home) {
            headerBar.animate().setDuration(400L).translationY(-headerBar.getHeight());
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Object provideComponent() {
        // Setting up first means callers always receive a built component, never null.
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        // The null guard keeps creation and injection to a single time, however often
        // provideComponent is called.
        if(activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectReorderHabitActivity(this);
        }
    }
}
