package co.sylavik.app.ui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.profile.andsettings.ProfileAndSettingsActivity;

/** Job 1, Start: the launcher opens the main screen, or onboarding for a user who has not finished it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /** The intent the home screen sends: the manifest's MAIN/LAUNCHER activity. */
    private static Intent launcherIntent(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        return intent.setComponent(new ComponentName(app, name));
    }

    @Test
    public void newUserIsTakenToOnboarding() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = launcherIntent(app);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userWhoFinishedOnboardingStaysOnTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SylaVikApplication.getComponent(app).onboardingCompletedProvider.get().setValue(true);
        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.bottomNavigation));
    }

    /** A tab's stored badge flag shows its badge on the main screen's bar (default tabs: HOME, COACHING, JOURNEY). */
    @Test
    public void aStoredTabBadgeFlagShowsTheTabsBadge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.injection.AppComponentImpl component = SylaVikApplication.getComponent(app);
        component.onboardingCompletedProvider.get().setValue(true);
        component.storageProvider.get().putBoolean("COACHING_tabBadgeVisible", true);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent(app)).setup().get();
        co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView bar = activity.tabsHolder.getTabsPresenter().getBinding().bottomNavigationView;
        java.util.function.Supplier<android.view.View> badge = () -> bar.findTabView(co.sylavik.shared.mvp.tabs.domain.model.Tab.COACHING)
                .map(tab -> (android.view.View) ((android.view.View) tab).findViewById(R.id.badge)).orElse(null);
        for (int i = 0; i < 100 && (badge.get() == null || badge.get().getVisibility() != android.view.View.VISIBLE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertEquals(android.view.View.VISIBLE, badge.get().getVisibility());
    }

    /** The top bar's profile item (its action view's tap) opens the profile, whose Settings row opens the settings. */
    @Test
    public void theProfileItemOpensTheProfileAndItsSettingsRow() {
        MainActivity activity = mainScreen();
        android.view.MenuItem profile = activity.getToolbar().getMenu().findItem(R.id.action_profile);
        assertTrue(profile.isVisible());
        profile.getActionView().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileAndSettingsActivity.class.getName(), next.getComponent().getClassName());

        ProfileAndSettingsActivity profileScreen = Robolectric.buildActivity(ProfileAndSettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        profileScreen.binding.container.findViewsWithText(rows, "Settings", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the profile lists its rows", rows.isEmpty());
        ((android.view.View) rows.get(0).getParent()).performClick();
        assertEquals(co.sylavik.app.ui.screen.setting.SettingsActivity.class.getName(),
                shadowOf(profileScreen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen of a user who finished onboarding, settled. */
    public static MainActivity mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SylaVikApplication.getComponent(app).onboardingCompletedProvider.get().setValue(true);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
