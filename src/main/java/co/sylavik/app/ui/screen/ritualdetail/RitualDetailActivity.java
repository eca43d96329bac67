/*
 * Opens the detail screen for one ritual, chosen by one of three keys. The key is a ritual type
 * from the morning, afternoon or evening deep links, a ritual tag from the tagged deep link, or a
 * ritual id from createIntent. onCreate passes the chosen key and the showAddTodoHabit flag to a
 * new RitualDetailFragment in the container. While the screen is open, it gathers a refresh flag
 * when a child screen returns OK and a goal state from refresh and onDismissed. finish turns these
 * into an OK result with extras. Back and home navigation go through ScreenHooks first, which can
 * block them.
 */
package co.sylavik.app.ui.screen.ritualdetail;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.listeners.CompleteHabitViewManager;
import app.listeners2.ScreenCallbacks;
import app.onboarding.ScreenHooks;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.RitualType;

import com.evernote.android.state.State;

import androidx.core.view.WindowCompat;

public class RitualDetailActivity extends BaseActivity
        implements BaseFragment.FragmentListener, ActivityComponentProvider, ScreenCallbacks, CompleteHabitViewManager.Listener {

    public ActivityComponent activityComponent;
    public CompleteHabitViewManager goalProvider;
    public ScreenHooks ritualPresenter;
    public app.repository.ChallengeRepository challengeRepository;

    @State
    long ritualId;

    @State
    boolean requiresRefresh;

    @State
    boolean showAddTodoHabit;

    @State
    String ritualTag;

    @State
    RitualType ritualType;

    @State
    GoalState newCurrentSkillGoalState;

    /**
     * Carries no ritualType or ritualTag, so onCreate takes the ritual-id branch for intents built
     * here.
     */
    public static Intent createIntent(Context context, long ritualId, boolean showAddTodoHabit, boolean shouldNavigateToParent) {
        final Intent intent = new Intent(context, RitualDetailActivity.class);
        intent.putExtra("ritualId", ritualId);
        intent.putExtra("showAddTodoHabit", showAddTodoHabit);
        intent.putExtra("shouldNavigateToParent", shouldNavigateToParent);
        return intent;
    }

    @AppDeepLink("ritual/{ritualTag}")
    public static Intent getByRitualTagIntent(Context context) {
        return new Intent(context, RitualDetailActivity.class);
    }

    @AppDeepLink("ritual/morning")
    public static Intent getMorningAldeVanIntent(Context context) {
        Intent intent = new Intent(context, RitualDetailActivity.class);
        // RitualType is stored as a Serializable and read back with getSerializable in onCreate.
        intent.putExtra("ritualType", RitualType.MORNING);
        return intent;
    }

    @AppDeepLink("ritual/afternoon")
    public static Intent getAfternoonAldeVanIntent(Context context) {
        Intent intent = new Intent(context, RitualDetailActivity.class);
        intent.putExtra("ritualType", RitualType.AFTERNOON);
        return intent;
    }

    @AppDeepLink("ritual/evening")
    public static Intent getEveningAldeVanIntent(Context context) {
        Intent intent = new Intent(context, RitualDetailActivity.class);
        intent.putExtra("ritualType", RitualType.EVENING);
        return intent;
    }

    @Override
    public String getScreenName() {
        return "RitualDetailActivity";
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (resultCode == RESULT_OK) {
            this.requiresRefresh = true;
            final RitualDetailFragment ritualDetailFragment = getDetailFragment();
            if (ritualDetailFragment != null) {
                Ritual ritual = ritualDetailFragment.ritual;
                if (ritual != null) {
                    ritualDetailFragment.loadingTask = ritualDetailFragment.getPresenter().loadRitual(ritual);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the hooks return true.
        if (ritualPresenter.onBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onHomePressed() {
        // The && short-circuits, so super.onHomePressed runs only when the hooks allow it.
        return ritualPresenter.onBackPressed(this) && super.onHomePressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content is laid out edge to edge, behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        DataBindingUtil.setContentView(this, R.layout.activity_ritual_detail);
        if (savedInstanceState == null) {
            final Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                Ln.e("RitualDetailActivity", "Can not show RitualDetailActivity activity without bundle");
                setResult(RESULT_CANCELED);
                return;
            }
            // Read from the intent rather than the bundle; the two hold the same extras. A missing
            // key leaves the flag false.
            if (bundle.containsKey("showAddTodoHabit")) {
                showAddTodoHabit = getIntent().getBooleanExtra("showAddTodoHabit", false);
            }
            // Priority order: ritualType first, then ritualTag, then ritualId.
            if (bundle.containsKey("ritualType")) {
                ritualType = (RitualType) bundle.getSerializable("ritualType");
                FragmentManager fragmentManager = getSupportFragmentManager();
                // begins a transaction on the fragment manager
                androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
                Fragment fragment = new RitualDetailFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("ritualType", ritualType);
                arguments.putBoolean("showAddTodoHabit", showAddTodoHabit);
                fragment.setArguments(arguments);
                fragmentTransaction.d(co.sylavik.app.R.id.container, fragment, null, 1);
                fragmentTransaction.i();
            } else if (bundle.containsKey("ritualTag")) {
                ritualTag = bundle.getString("ritualTag");
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
                Fragment fragment = new RitualDetailFragment();
                Bundle arguments = new Bundle();
                arguments.putString("ritualTag", ritualTag);
                arguments.putBoolean("showAddTodoHabit", showAddTodoHabit);
                fragment.setArguments(arguments);
                fragmentTransaction.d(R.id.container, fragment, null, 1);
                fragmentTransaction.i();
            } else {
                // Only this branch sets ritualId; launches by type or tag leave it at its default.
                ritualId = bundle.getLong("ritualId");
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
                Fragment fragment = new RitualDetailFragment();
                Bundle arguments = new Bundle();
                arguments.putLong("ritualId", ritualId);
                arguments.putBoolean("showAddTodoHabit", showAddTodoHabit);
                fragment.setArguments(arguments);
                fragmentTransaction.d(co.sylavik.app.R.id.container, fragment, null, 1);
                fragmentTransaction.i();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the onResume call made in onFragmentAttached.
        ritualPresenter.onPause();
    }

    @Override
    public void finish() {
        // One Intent collects the extras, and each matching block calls setResult again with the
        // same Intent, so the extras add up. Example: if requiresRefresh is true and the goal is
        // COMPLETED, the result is OK with both ritualId and newCurrentSkillGoalState. If no block
        // matches, the result is left as it was.
        Intent data = new Intent();
        if (requiresRefresh || getDetailFragment().hasPendingUpdates()) {
            data.putExtra("ritualId", ritualId);
            setResult(Activity.RESULT_OK, data);
        }
        // A null goal state, or any state other than these two, is not reported.
        if (newCurrentSkillGoalState == GoalState.IN_PROGRESS || newCurrentSkillGoalState == GoalState.COMPLETED) {
            data.putExtra("newCurrentSkillGoalState", newCurrentSkillGoalState);
            setResult(Activity.RESULT_OK, data);
        }
        if (getDetailFragment().isPremium()) {
            data.putExtra("premium", true);
            setResult(Activity.RESULT_OK, data);
        }

        super.finish();
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // The hooks resume whenever a fragment attaches, not only on the first attach.
        ritualPresenter.onResume(this);
    }

    /**
     * Returns null when the container is empty or holds a fragment of another type.
     */
    public RitualDetailFragment getDetailFragment() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(co.sylavik.app.R.id.container);
        if (fragment instanceof RitualDetailFragment) {
            return (RitualDetailFragment) fragment;
        } else {
            return null;
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectRitualDetailActivity(this);
        }
    }

    @Override
    public CompleteHabitViewManager getCompleteHabitManager() {
        return goalProvider;
    }

    @Override
    public void refresh() {
        // Recorded so finish can report an in-progress goal to the caller.
        newCurrentSkillGoalState = GoalState.IN_PROGRESS;
    }

    @Override
    public void onDismissed() {
        // Recorded so finish can report a completed goal to the caller.
        newCurrentSkillGoalState = GoalState.COMPLETED;
    }
}
