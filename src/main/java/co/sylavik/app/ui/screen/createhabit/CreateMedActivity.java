/*
 * Hosts the create and edit form in a CreateMedFragment and turns its state into an activity
 * result. On first creation it reads 'habitId' and 'habitName' from the intent, chooses the mode
 * from the name, and adds the fragment with the matching argument; after recreation it reuses the
 * fragment already in the container. The toolbar's done item, enabled through onValidationChanged,
 * saves through the fragment's presenter. resultIntent collects extras, which finish returns with
 * RESULT_OK. The activity also builds its injection component and hands it out on demand.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.shared.Ln;

import com.evernote.android.state.State;

import app.clicks.TaskContinuation;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import java.util.List;

import app.task.Task2;

public class CreateMedActivity extends BaseActivity implements FragmentAttachListener, HabitFormListener, ActivityComponentProvider {
    public static final int DEFAULT_RESULT = 0;

    @State
    String habitId;

    @BindView
    Toolbar toolbar;
    @State
    String habitName;
    @State
    boolean isHabitCreateMode;
    @State
    boolean isPremium;
    /**
     * Set in onCreate, either newly made or found in the container after recreation; the done
     * action reads its state directly.
     */
    public CreateMedFragment fragment;
    /**
     * Created by whichever call first adds an extra; finish returns RESULT_OK only when it exists.
     */
    public Intent resultIntent;
    /**
     * Starts true; onValidationChanged updates it, and onPrepareOptionsMenu shows it on the done
     * item.
     */
    public boolean doneEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_habit);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);

        // Initialize state
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Without extras there is nothing to create or edit, so the activity ends with result
            // 0 (RESULT_CANCELED) before any UI setup.
            if (extras == null) {
                Ln.e("CreateMedActivity", "Can not show CreateMedActivity without bundle");
                setResult(DEFAULT_RESULT);
                finish();
                return;
            }
            // Extras are read only on first creation. Create mode is chosen when b2_2.v0 does not
            // hold for the name.
            habitId = extras.getString("habitId");
            habitName = extras.getString("habitName");
            isHabitCreateMode = !b2_2.v0(habitName);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().w(getString(R.string.create_habit_title));
        toolbar.setNavigationIcon(R.drawable.ic_cross);

        if (savedInstanceState == null) {
            // The fragment gets only the key for its mode: 'habitName' when creating and 'habitId'
            // otherwise.
            if (isHabitCreateMode) {
                fragment = new CreateMedFragment();
                Bundle args = new Bundle();
                args.putString("habitName", habitName);
                fragment.setArguments(args);
            } else {
                fragment = new CreateMedFragment();
                Bundle args = new Bundle();
                args.putString("habitId", habitId);
                fragment.setArguments(args);
            }
            FragmentManager fm = getSupportFragmentManager();

            androidx.fragment.app.a_2 transaction = androidx.activity.f_2.e(fm, fm);
            transaction.d(R.id.fragmentContainer, fragment, null, 1);
            transaction.i();
        } else {
            // After recreation the fragment manager already holds the fragment, so it is looked up
            // rather than a second one being added.
            fragment = (CreateMedFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.habit_create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);

            // Closing through the navigation icon finishes with whatever resultIntent holds.
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_done:
                // save only when rituals were picked and the habit has a name
                boolean hasNewRituals = false;
                // A save runs only when the fragment reports a change, no name error and a
                // non-empty ritual selection, and the name passes the b2_2.v0 check. Otherwise a
                // task already completed with null is used, and in either case the same
                // TaskContinuation runs on the UI thread executor.
                if (fragment.habitChanged && !fragment.nameError) {
                    List newRituals = fragment.selectedRituals;
                    if (newRituals != null && !newRituals.isEmpty()) {
                        hasNewRituals = true;
                    }
                }

                (hasNewRituals && !b2_2.v0(fragment.habit.getName())
                        ? fragment.presenter.saveHabitWithSlots(fragment.habit, fragment.initialRituals, fragment.selectedRituals)
                        : Task2.forResult(null))
                        .continueWith(new TaskContinuation(this, 5), Task2.UI_THREAD_EXECUTOR);
                return true;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_done);
        // The icon changes with the enabled state, so the disabled done item uses its own
        // drawable.
        if (!doneEnabled) {
            item.setEnabled(false);
            item.setIcon(R.drawable.ic_done_disabled);
        } else {
            item.setEnabled(true);
            item.setIcon(R.drawable.ic_done);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getScreenName() {
        return "CreateMedActivity";
    }


    @Override
    public void onValidationChanged(String habitId, String nameError, boolean success) {
        // Only success is used; the habit id and the error text are ignored. invalidateOptionsMenu
        // makes the system call onPrepareOptionsMenu again, which applies the new state.
        doneEnabled = success;
        invalidateOptionsMenu();
    }

    @Override
    public void onPremiumPurchased() {
        // Adds the 'premium' flag to the result, creating the intent first if none exists yet.
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("premium", true);
        isPremium = true;
    }

    @Override
    public void finish() {
        // Without a resultIntent no result is set here, so the caller gets the default result.
        if (resultIntent != null) {
            setResult(Activity.RESULT_OK, resultIntent);
        }
        super.finish();
    }

    @Override
    public void setupActivityComponent() {
        // The component is built and injected once; later calls reuse it.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectCreateMedActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        // Makes sure the component exists before returning it, whichever of these two methods is
        // called first.
        setupActivityComponent();
        return activityComponent;
    }

    public ActivityComponent activityComponent;
}
