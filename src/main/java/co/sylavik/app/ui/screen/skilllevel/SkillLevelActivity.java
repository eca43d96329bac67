/*
 * Shows one skill level. onCreate picks what to load from the intent extras through
 * skillLevelRouter, and showSkill, given the loaded level, either hands a paged level to
 * ZenteTorActivity or puts a fragment chosen by its GoalType into R.id.container. The activity
 * collects ids of modified and added skill levels, modified rituals, a completion flag and a
 * snackbar message in @State fields, merging in results from child SkillLevelActivity instances,
 * and finish() returns them as the activity result. It also times how long the screen is resumed
 * for an analytics event and drives the header and audio progress bar for its fragments.
 */
package co.sylavik.app.ui.screen.skilllevel;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.ShareDeeplinks;
import co.sylavik.app.ui.screen.ShareManager;
import co.sylavik.app.ui.screen.feedback.SupportNavigator;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;
import co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.util.CollectionUtils;

import com.evernote.android.state.State;

import app.ui.events.EventSource;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.ui.listeners.CompleteHabitViewManager;
import app.callback.CirclesView;
import app.callback.SkillLevelView;
import app.skill3.SkillItemView;
import app.skill3.SkillListPresenter;
import app.onboarding.ScreenHooks;
import app.skilllevel.content.ContentFragment;
import app.skilllevel.content.ContentVideoFragment;
import app.analytics.AnalyticsEvent;
import app.ui.shared.ActivityUtils;
import app.ui.shared.ColorUtils;
import viewutils.ViewUtils;
import anim.AnimationInterpolators;
import remoteconfig.RemoteConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SkillLevelActivity extends BaseActivity implements ActivityComponentProvider, CirclesView, BaseFragment.FragmentListener, SkillLevelView, SkillItemView, CompleteHabitViewManager.Listener {
    /**
     * Passed as the first argument to ColorUtils.parseColor when showSkill builds the header
     * background.
     */
    public static final int DEFAULT_ZERO = 0;
    public View headerBar;
    public View headerBackground;
    public ProgressBar audioProgressBar;
    public Toolbar toolbar;
    @State
    long duration = 0L;
    @State
    String skillLevelId;
    @State
    ArrayList<String> modifiedSkillLevels;
    @State
    ArrayList<String> addedSkillLevels;
    @State
    ArrayList<Long> modifiedRituals;
    @State
    boolean showAcceptDialog;
    @State
    boolean showReminderDialog;
    @State
    boolean isSkillLevelCompleted;
    @State
    String snackBarMessage;
    /**
     * Set in onResume so onPause can measure the time spent resumed.
     */
    public long resumedAtMillis = 0;
    public EventSource<RemoteConfig> componentProvider;

    public View decorView;
    /**
     * Read from R.dimen.headerbar_elevation in onCreate and used by setEnabledState as the enabled
     * elevation.
     */
    public float headerElevation;

    public ScreenHooks screenRouter;
    public SkillLevel skillLevel;
    public ShareManager shareLauncher;
    public ActivityComponent activityComponent;
    public SkillListPresenter skillLevelRouter;
    public CompleteHabitViewManager presenter;
    public SupportNavigator supportNavigator;
    public dagger.Lazy<Object> skillTagPresenter;
    public Object skillPicturePresenter;
    public Object skillLevelNavigator;
    public app.skill3.SkillLevelPresenter skillLevelPresenter;
    public coaching.CoachingDrawer coachingDrawer;

    /**
     * This check matches the one in showSkill. A paged skill level goes straight to
     * ZenteTorActivity. Either way the skill level is keyed by its uid.
     */
    public static Intent createIntent(Context context, SkillLevel skillLevel) {
        Intent intent;
        if (b2_2.t0(skillLevel.get(SkillLevel.zenteTorProperty))) {
            intent = ZenteTorActivity.createSkillLevelIntent(context, skillLevel.getUid());
        } else {
            intent = new Intent(context, SkillLevelActivity.class);
            // onCreate reads this same "skillLevelId" extra to decide what skillLevelRouter loads.
            intent.putExtra("skillLevelId", skillLevel.getUid());
        }

        return intent;
    }

    @AppDeepLink({"letter/{skillLevelId}", "s/{skillLevelId}"})
    public static Intent getDeepLinkIntent(Context context) {
        return new Intent(context, SkillLevelActivity.class);
    }

    @AppDeepLink("acceptLetter/{skillLevelId}")
    public static Intent getDeepLinkIntentAccept(Context context) {
        Intent intent = new Intent(context, SkillLevelActivity.class);
        // onCreate reads this flag only on first creation, and showSkill passes it to the content
        // fragments.
        intent.putExtra("showAcceptDialog", true);
        return intent;
    }

    @AppDeepLink("currentLetter")
    public static Intent getDeepLinkIntentCurrentContent(Context context) {
        Intent intent = new Intent(context, SkillLevelActivity.class);
        // onCreate honours this only when the intent has neither "skillLevelId" nor
        // "showCurrentGoal", which it checks first.
        intent.putExtra("showCurrentContent", true);
        return intent;
    }

    @AppDeepLink("currentGoal")
    public static Intent getDeepLinkIntentCurrentGoal(Context context) {
        Intent intent = new Intent(context, SkillLevelActivity.class);
        intent.putExtra("showCurrentGoal", true);
        return intent;
    }

    @AppDeepLink("setReminder/{skillLevelId}")
    public static Intent getDeepLinkIntentSetReminder(Context context) {
        Intent intent = new Intent(context, SkillLevelActivity.class);
        // The key must match the spelling onCreate reads, and onCreate looks at it only when
        // "showAcceptDialog" is absent.
        intent.putExtra("showSetRemindertDialog", true);
        return intent;
    }

    public void onDeepLinkConsumed(String feature,
                                   String uri,
                                   boolean isWebUri) {
        //Do nothing
    }

    @Override
    public void setScrollProgress(float alpha) {
        // Alpha is written only when it changes, so repeated scroll updates with the same value do
        // nothing.
        if (headerBackground.getAlpha() != alpha) {
            headerBackground.setAlpha(alpha);
        }
    }

    @Override
    public void showProgress(long ritualId) {
        // The long is boxed to Long and contains compares by equals, so the same ritual id is
        // stored once.
        if (!modifiedRituals.contains(ritualId)) {
            modifiedRituals.add(ritualId);
        }
    }

    @Override
    public void setEnabledState(boolean enabled) {
        // Disabled means flat: the header gets elevation 0 instead of headerElevation.
        float elevation = enabled ? headerElevation : 0;
        // The write is skipped when the value read back already equals the target elevation.
        if (t4.e0_2.i_2.l(headerBar) != elevation) {
            t4.e0_2.i_2.w(headerBar, elevation);
        }
    }

    @Override
    public boolean isExpanded() {
        // Reports expanded whenever CollectionUtils.hasFlag returns false for the decor view's
        // system UI visibility.
        return !CollectionUtils.hasFlag(getWindow().getDecorView().getSystemUiVisibility());
    }

    @Override
    public void showSuccess() {
        // The flag alone is enough for finish to return RESULT_OK with skillLevelCompleted set,
        // even when no lists changed.
        isSkillLevelCompleted = true;
        finish();
    }

    @Override
    public void hideLoading() {
        // If a skill level is loaded and something was collected, finish() replaces this
        // RESULT_CANCELED with RESULT_OK and data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public CompleteHabitViewManager getCompleteHabitManager() {
        return presenter;
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // Paired with screenRouter.onPause in onDestroy.
        screenRouter.onResume(this);
    }

    @Override
    public String getScreenName() {
        return "SkillLevelActivity";
    }

    @Override
    public void showSkill(SkillLevel skillLevel) {

        this.skillLevel = skillLevel;
        // Stored before the paged check so both the ZenteTorActivity intent and the fragment
        // arguments use it.
        this.skillLevelId = skillLevel.getUid();

        final GoalType fragmentType = skillLevel.getType();

        // Same test as createIntent. finish runs with skillLevel already set, so any collected
        // changes are still returned as this activity's result.
        if (b2_2.t0(skillLevel.get(SkillLevel.zenteTorProperty))) {
            finish();
            startActivity(ZenteTorActivity.createSkillLevelIntent(this, skillLevelId));
            return;
        }

        Fragment fragment = null;

        // Video content gets no forwarding. For other types, visibility changes reach the
        // container fragment only if it implements View.OnSystemUiVisibilityChangeListener.
        if (fragmentType != GoalType.CONTENT_VIDEO) {
            // The container fragment is looked up on every change, so events reach whichever
            // fragment is current at that time.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                FragmentManager fm = getSupportFragmentManager();
                Fragment fragment1 = fm.findFragmentById(R.id.container);
                if (fragment1 instanceof View.OnSystemUiVisibilityChangeListener) {
                    ((View.OnSystemUiVisibilityChangeListener) fragment1).onSystemUiVisibilityChange(visibility);
                }
            });
        }
        if (fragmentType == GoalType.GOAL) {
            getSupportActionBar().w(getString(R.string.goal_screen_title));
        } else if (fragmentType == GoalType.ONE_TIME_REMINDER) {
            getSupportActionBar().w(getString(R.string.skill_level_actionbar_onetime));
        } else {
            getSupportActionBar().w(null);
        }
        int background = ColorUtils.parseColor(DEFAULT_ZERO, skillLevel.getSkill().getColor());
        // The header starts transparent and setScrollProgress raises its alpha as the content
        // scrolls.
        headerBackground.setAlpha(0.0f);
        headerBackground.setBackground(new ColorDrawable(background));
        // Paired types share a fragment class: CONTENT and CONTENT_PAGED both get ContentFragment,
        // MOTIVATOR and MOTIVATOR_PAGED both get MotivatorFragment. Only CONTENT, CONTENT_PAGED
        // and CONTENT_AUDIO receive showAcceptDialog, and only ONE_TIME_REMINDER receives
        // showReminderDialog, under the key "showRemindMeDialog".
        switch (fragmentType) {
            case GOAL: {
                fragment = new GoalFragment();
                Bundle args = new Bundle();
                args.putString("skillLevelId", skillLevelId);
                fragment.setArguments(args);
                break;
            }
            case CONTENT: {
                fragment = new ContentFragment();
                Bundle args = new Bundle();
                args.putString("skillLevelId", skillLevelId);
                args.putBoolean("showAcceptDialog", showAcceptDialog);
                fragment.setArguments(args);
                break;
            }
            case CONTENT_PAGED: {
                fragment = new ContentFragment();
                Bundle args = new Bundle();
                args.putString("skillLevelId", skillLevelId);
                args.putBoolean("showAcceptDialog", showAcceptDialog);
                fragment.setArguments(args);
                break;
            }
            case CONTENT_VIDEO: {
                fragment = new ContentVideoFragment();
                Bundle args = new Bundle();
                args.putString("skillLevelId", skillLevelId);
                fragment.setArguments(args);
                break;
            }
            case CONTENT_AUDIO: {
                fragment = new ContentAudioFragment();
                Bundle args = new Bundle();
                args.putString("skillLevelId", skillLevelId);
                args.putBoolean("showAcceptDialog", showAcceptDialog);
                fragment.setArguments(args);
                break;
            }
            case MOTIVATOR: {
                fragment = new MotivatorFragment();
                Bundle args = new Bundle();
                args.putString("skillLevelId", skillLevelId);
                fragment.setArguments(args);
                break;
            }
            case MOTIVATOR_PAGED: {
                fragment = new MotivatorFragment();
                Bundle args = new Bundle();
                args.putString("skillLevelId", skillLevelId);
                fragment.setArguments(args);
                break;
            }
            case ONE_TIME_REMINDER: {
                fragment = new ReminderFragment();
                Bundle args = new Bundle();
                args.putString("skillLevelId", skillLevelId);
                args.putBoolean("showRemindMeDialog", showReminderDialog);
                fragment.setArguments(args);
                break;
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        // R.id.container is the same id that the visibility listener and onBackPressed look up.
        fragmentTransaction.e(R.id.container, fragment, null);
        fragmentTransaction.i();
    }

    @Override
    public void collapse() {
        // collapse uses the plain white back and overflow drawables; hideContent uses the
        // with-shadow ones.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.q(R.drawable.ic_back_white);
        }
        if (toolbar != null) {
            toolbar.setOverflowIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_menu_white));
        }
    }

    @Override
    public void expand() {
        ActivityUtils.toggleImmersiveMode(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 is the one showPrompt uses, and only RESULT_OK results are merged. Each
        // list is merged without duplicates: holding [a], a child returning [a, b] leaves [a, b].
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> updatedSkills = data != null ? data.getStringArrayListExtra("skillLevelModified") : null;

            if (updatedSkills != null) {
                for (int i = 0; i < updatedSkills.size(); i++) {
                    if (!modifiedSkillLevels.contains(updatedSkills.get(i))) {
                        modifiedSkillLevels.add(updatedSkills.get(i));
                    }
                }
            }
            ArrayList<String> addedSkills = data != null ? data.getStringArrayListExtra("skillLevelAdded") : null;

            if (addedSkills != null) {
                for (int i = 0; i < addedSkills.size(); i++) {
                    if (!addedSkillLevels.contains(addedSkills.get(i))) {
                        addedSkillLevels.add(addedSkills.get(i));
                    }
                }
            }

            // finish stores modifiedRituals with putExtra as a Serializable ArrayList, so results
            // from a child SkillLevelActivity come back in this form.
            ArrayList<Long> updatedRituals = data != null ? (ArrayList<Long>) data.getSerializableExtra("ritualModified") : null;

            if (updatedRituals != null) {
                for (int i = 0; i < updatedRituals.size(); i++) {
                    if (!modifiedRituals.contains(updatedRituals.get(i))) {
                        modifiedRituals.add(updatedRituals.get(i));
                    }
                }
            }
            // Marks this screen as changed even if finish later returns early; a finish that does
            // build data replaces this result.
            setResult(Activity.RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.container);
        boolean dismiss = false;
        // On a video fragment past its first page, back returns to page 0 and is consumed;
        // otherwise the default back runs.
        if (fragment instanceof ContentVideoFragment) {
            ContentVideoFragment videoFragment = (ContentVideoFragment) fragment;
            if (!videoFragment.isFirstPage()) {
                videoFragment.pager.setCurrentItem(0);
                dismiss = true;
            }
        }
        if (!dismiss) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_fade_zoom_in, R.anim.activity_fade_out);
        setContentView(R.layout.activity_skill_level);
        // Detached again in onDestroy.
        skillLevelRouter.attachView(this);
        // The lists and dialog flags are set up only on first creation; on recreation the @State
        // fields keep their values.
        final boolean isFirstCreation = savedInstanceState == null;
        headerBar = findViewById(R.id.headerbar);
        headerBackground = findViewById(R.id.headerBackground);
        audioProgressBar = (ProgressBar) findViewById(R.id.audioProgressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().n(true);
        getSupportActionBar().w(null);
        decorView = getWindow().getDecorView();
        headerElevation = getResources().getDimension(R.dimen.headerbar_elevation);
        if (isFirstCreation) {
            modifiedSkillLevels = new ArrayList<String>();
            addedSkillLevels = new ArrayList<String>();
            modifiedRituals = new ArrayList<Long>();
            // Only one dialog flag is taken from the intent, and the accept dialog wins over the
            // reminder.
            if (getIntent().hasExtra("showAcceptDialog")) {
                showAcceptDialog = getIntent().getBooleanExtra("showAcceptDialog", false);
            } else if (getIntent().hasExtra("showSetRemindertDialog")) {
                showReminderDialog = getIntent().getBooleanExtra("showSetRemindertDialog", false);
            }
        }
        // The extras are checked in this order: a specific id first, then the current goal, then
        // the current content. With none of them nothing is requested.
        if (getIntent().hasExtra("skillLevelId")) {
            skillLevelRouter.selectItem(getIntent().getStringExtra("skillLevelId"));
        } else if (getIntent().hasExtra("showCurrentGoal")) {
            skillLevelRouter.refreshItems();
        } else if (getIntent().hasExtra("showCurrentContent")) {
            skillLevelRouter.loadItems();
        }

        ViewUtils.setupStatusBar(headerBar, findViewById(R.id.statusBar));
    }

    @Override
    public void onDestroy() {
        // Sent only for content levels; Duration is in whole seconds.
        if (skillLevel != null && skillLevel.isContent()) {
            analytics.trackEventWithProperties("Skill Level Viewed End",
                    new AnalyticsEvent.EventParams(
                            "Screen", "SkillLevelActivity",
                            "Id", skillLevelId,
                            "Type", skillLevel.getType().toString(),
                            "Duration", duration));
        }
        skillLevelRouter.detachView(this);
        screenRouter.onPause();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_share:
                ((ShareDeeplinks) shareLauncher).shareSkillLevel(this, skillLevel, false);
                return true;
            case R.id.action_report_bug:
                // This local shadows the field and comes from the intent, so it is null when the
                // screen was opened without an id, for example from the current-goal deep link.
                String skillLevelId = null;
                if (getIntent().hasExtra("skillLevelId")) {
                    skillLevelId = getIntent().getStringExtra("skillLevelId");
                }
                supportNavigator.openSupport(this, true, skillLevelId);
                return true;
            case R.id.action_show_goal:
                skillLevelRouter.showSkillItem(skillLevel);
                return true;
            case android.R.id.home:
                // Routing home through onBackPressed applies the same video paging rule as the
                // back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Each pause drops the part of a second left over: resumed at 10,000 ms and paused at
        // 12,900 ms adds 2 to duration.
        duration += TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - resumedAtMillis);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedAtMillis = System.currentTimeMillis();
    }

    @Override
    public void showMessage(String id) {
        if (!addedSkillLevels.contains(id)) {
            addedSkillLevels.add(id);
        }
    }

    @Override
    public void showPrompt(SkillLevel skillLevel) {
        // The result comes back to onActivityResult under request code 4.
        startActivityForResult(SkillLevelActivity.createIntent(this, skillLevel), 4);
    }

    @Override
    public void showTitle(String title) {
        this.snackBarMessage = title;
    }

    @Override
    public void showError() {
        // No valid skill level could be loaded, so there is nothing for this screen to show.
        finish();
    }

    @Override
    public void showError(String id) {
        if (!modifiedSkillLevels.contains(id)) {
            modifiedSkillLevels.add(id);
        }
    }

    @Override
    public Object provideComponent() {
        // The first call creates and injects the component; later calls return the same instance.
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectSkillLevelActivity(this);
        }
    }

    @Override
    public void setVisibleState(boolean condition) {
        // The options menu is rebuilt on every call; the progress bar's visibility is written only
        // when it differs.
        invalidateOptionsMenu();
        if (condition && audioProgressBar.getVisibility() != View.VISIBLE) {
            audioProgressBar.setVisibility(View.VISIBLE);
        }
        if (!condition && audioProgressBar.getVisibility() != View.GONE) {
            audioProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTranslation(float translation) {
        // The progress is the bar's maximum times the fraction, truncated: a maximum of 100 and
        // 0.376 give 37. It animates from the current value over 90 ms and does nothing when the
        // value is unchanged.
        int progress = (int) (audioProgressBar.getMax() * translation);
        if (progress != audioProgressBar.getProgress()) {
            ObjectAnimator animation = ObjectAnimator.ofInt(audioProgressBar, "progress", this.audioProgressBar.getProgress(), progress);
            animation.setInterpolator(AnimationInterpolators.DEFAULT_INTERPOLATOR);
            animation.setDuration(90L);
            animation.start();
        }
    }

    @Override
    public void showContent() {
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.y();
        }
    }

    @Override
    public void hideContent() {
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.q(R.drawable.ic_back_white_with_shadow);
        }
        if (toolbar != null) {
            toolbar.setOverflowIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_menu_white_with_shadow));
        }

    }


    @Override
    public void finish() {
        // Filled in only when a skill level is loaded and something was collected.
        Intent data = new Intent();
        if (skillLevel != null) {
            // When nothing was collected, the screen finishes without setting a result here, so
            // any result set earlier, such as from hideLoading or onActivityResult, stays.
            if ((addedSkillLevels == null || addedSkillLevels.isEmpty()) &&
                    (modifiedSkillLevels == null || modifiedSkillLevels.isEmpty()) &&
                    (modifiedRituals == null || modifiedRituals.isEmpty()) &&
                    !isSkillLevelCompleted &&
                    b2_2.v0(snackBarMessage)) {
                super.finish();
                return;
            }

            data.putExtra("skillLevelId", skillLevel.getUid());
            data.putExtra("skillLevelCompleted", isSkillLevelCompleted);
            // When finishing an active skill level
            if (isSkillLevelCompleted && modifiedSkillLevels.contains(skillLevel.getUid())) {
                modifiedSkillLevels.remove(skillLevel.getUid());
            }
            data.putStringArrayListExtra("skillLevelModified", modifiedSkillLevels);
            data.putStringArrayListExtra("skillLevelAdded", addedSkillLevels);
            data.putExtra("ritualModified", modifiedRituals);
            // The snackbar extra is added only when b2_2.v0 returns false for the message, the
            // opposite of the test in the early-exit check.
            if (!b2_2.v0(snackBarMessage)) {
                data.putExtra("snackBar", snackBarMessage);
            }
            // The result must be set before super.finish for the caller to receive it.
            setResult(Activity.RESULT_OK, data);
        }

        super.finish();
    }
}
