/*
 * Hosts the form for a new ritual. On a fresh start it adds the form fragment to the container,
 * and on restore it looks up the fragment the manager brought back. The toolbar's done action
 * stays disabled until the fragment reports a usable name through updateDoneEnabled. Pressing done
 * hands the fragment's ritual and alarms to the fragment's presenter. When the ritual is saved,
 * the activity returns OK with the ritual id, opens the ritual's detail screen and closes. A
 * premium purchase made here also returns OK, with a premium flag.
 */
package co.sylavik.app.ui.screen.createritual;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.f_2;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.shared.data.Ritual;

import ritualcreation.RitualCreatedListener;

import com.evernote.android.state.State;

public class CreateRitualActivity extends BaseActivity implements FragmentAttachListener, ActivityComponentProvider, RitualCreatedListener, HabitFormListener {
    @BindView
    Toolbar toolbar;
    public ActivityComponent activityComponent;
    public CreateRitualFragment fragment;

    /**
     * Saved and restored with instance state, so a premium unlock survives activity recreation.
     */
    @State boolean isPremium;
    /**
     * Created lazily and shared by onRitualCreated and onPremiumUnlocked, so a premium extra added
     * earlier is still present when the ritual id is added.
     */
    public Intent resultIntent;
    /**
     * Starts false, so the first menu preparation shows the disabled done icon until the name
     * watcher reports a valid title.
     */
    public boolean doneEnabled = false;

    @Override
    public final String getScreenName() {
        return "CreateRitualActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ritual);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.b(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().w(getString(R.string.create_ritual_title));
        toolbar.setNavigationIcon(R.drawable.ic_cross);
        invalidateOptionsMenu();

        // Only a fresh start adds the fragment; after recreation the fragment manager restores it,
        // and adding another would put a second form in the container.
        if (savedInstanceState == null) {
            fragment = new CreateRitualFragment();
            FragmentManager fm = getSupportFragmentManager();
            a_2 transaction = androidx.activity.f_2.e(fm, fm);
            transaction.d(R.id.fragmentContainer, fragment, null, 1);
            transaction.i();
        } else {
            fragment = (CreateRitualFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.ritual_create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the cross icon set in onCreate, so it closes the screen without
            // saving.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_done:
                // The ritual is submitted only when its name passes this check; otherwise the tap
                // is consumed and nothing happens. The saved ritual comes back through
                // onRitualCreated.
                if (!b2_2.v0(fragment.ritual.getName())) {
                    fragment.alarmModeAnalytics.trackAlarmModeSwitch(fragment.ritual.getAlarmType(), fragment.ritual.getType());
                    fragment.ritualPresenter.createRituals(fragment.ritual, fragment.alarms);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu, so the done item's enabled state and icon always
        // mirror doneEnabled.
        final MenuItem item = menu.findItem(R.id.action_done);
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
    public final Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public final void setupActivityComponent() {
        // The null guard makes creation and injection happen once, even when provideComponent is
        // called repeatedly.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectCreateRitual(this);
        }
    }


    @Override
    public final void updateDoneEnabled(String formTitle, String errorMessage, boolean enabled) {
        // Rebuilds the menu only when the state actually flips, not on every keystroke; the title
        // and error message are not used here.
        if (doneEnabled != enabled) {
            doneEnabled = enabled;
            invalidateOptionsMenu();
        }
    }

    @Override
    public final void onRitualCreated(final Ritual ritual) {
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("ritualId", ritual.getRowIdValue());
        // The result is set before finish, so the caller receives the new id under "ritualId",
        // together with any premium flag already in the intent.
        setResult(RESULT_OK, resultIntent);
        startActivity(RitualDetailActivity.createIntent(CreateRitualActivity.this, ritual.getRowIdValue(), false, false));
        finish();
    }

    @Override
    public final void onPremiumUnlocked() {
        isPremium = true;
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("premium", true);
        setResult(RESULT_OK, resultIntent);
    }
}
