/*
 * Hosts one CreateHabitFragment for creating a new habit or editing an existing one. On first
 * creation it reads "habitId" and "habitName" from the intent extras, chooses edit or create mode
 * and the title, and adds the fragment with the matching argument. After recreation the @State
 * fields are restored and the existing fragment is looked up instead. The done item calls the
 * fragment's presenter, and its enabled look follows onValidationChanged. finish returns RESULT_OK
 * with a "premium" extra once onPremiumUnlocked has run.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentManager;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.shared.Ln;

import com.evernote.android.state.State;

public class CreateHabitActivity extends BaseActivity implements FragmentAttachListener,
        HabitFormListener, ActivityComponentProvider {
    /**
     * Set as the result when the activity finishes early because its extras are missing.
     */
    public static final int defaultResult = RESULT_CANCELED;

    @State
    String          habitId;
    @State
    String          habitName;
    @State
    boolean         isHabitEditMode;
    @State
    boolean         isPremium;
    /**
     * Null until premium is unlocked; finish only sets RESULT_OK when it exists.
     */
    public Intent   resultIntent;
    /**
     * Starts true, so done is usable until the first validation callback says otherwise.
     */
    public boolean doneEnabled = true;
    public Toolbar toolbar;
    public CreateHabitFragment fragment;
    public ActivityComponent   activityComponent;

    @Override
    public final String getScreenName() {
        return "CreateHabitActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_habit);

        getWindow().setBackgroundDrawable(null);

        toolbar = findViewById(R.id.toolbar);

        // When extras are missing, this logs, sets the cancelled result and finishes before the
        // toolbar and fragment are set up.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                Ln.e(CreateHabitActivity.class.getSimpleName(), "Can not show CreateHabitActivity without bundle");
                setResult(defaultResult);
                finish();
                return;
            }
            habitId = extras.getString("habitId");
            habitName = extras.getString("habitName");
            isHabitEditMode = !b2_2.v0(habitId);
        }
        setSupportActionBar(toolbar);
        // On recreation the title uses the restored isHabitEditMode, because the extras are not
        // read again.
        getSupportActionBar().w(isHabitEditMode ? getString(R.string.edit_habit_title)
                : getString(R.string.create_habit_title));
        toolbar.setNavigationIcon(R.drawable.ic_cross);
        if (savedInstanceState == null) {
            if (isHabitEditMode) {
                // Edit mode passes only the habit id, and create mode passes only the name.
                CreateHabitFragment editFragment = new CreateHabitFragment();
                Bundle arguments = new Bundle();
                arguments.putString("habitId", habitId);
                editFragment.setArguments(arguments);
                fragment = editFragment;
            } else {
                CreateHabitFragment createFragment = new CreateHabitFragment();
                Bundle arguments = new Bundle();
                arguments.putString("habitName", habitName);
                createFragment.setArguments(arguments);
                fragment = createFragment;
            }
            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, fragment, null)
                    .commit();
        } else {
            // The fragment manager restores the fragment by itself, so adding another would stack
            // a duplicate in the container.
            fragment = (CreateHabitFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.habit_create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        if (itemId == R.id.action_done) {
            // Relies on fragment having been set in onCreate.
            fragment.habitPresenter.completeHabit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPremiumUnlocked() {
        if (resultIntent == null) {
            // Created once; repeated unlocks just put the same extra again.
            resultIntent = new Intent();
        }
        resultIntent.putExtra("premium", true);
        isPremium = true;
    }

    @Override
    public final void onValidationChanged(String habitName, String habitTimeString, boolean doneEnabled) {
        this.doneEnabled = doneEnabled;
        // Rebuilding the menu runs onPrepareOptionsMenu, which swaps the done icon and enabled
        // state.
        invalidateOptionsMenu();
    }

    @Override
    public final void finish() {
        // Covers the home button and every other finish path; without an intent, any earlier
        // result such as defaultResult is left as it was.
        if (resultIntent != null) {
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem doneItem = menu.findItem(R.id.action_done);
        if (!doneEnabled) {
            doneItem.setEnabled(false);
            doneItem.setIcon(R.drawable.ic_done_disabled);
        } else {
            doneItem.setEnabled(true);
            doneItem.setIcon(R.drawable.ic_done);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void setupActivityComponent() {
        // The null check makes this idempotent, so injection runs once however often the component
        // is requested.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectCreateHabit(this);
        }
    }

    @Override
    public final Object provideComponent() {
        // Builds the component on demand, so callers get a ready component even if it was not set
        // up yet.
        setupActivityComponent();
        return activityComponent;
    }
}
