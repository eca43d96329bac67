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

import backend.BackendServer;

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

/** Start: the launcher opens the main screen, or onboarding for a user who has not finished it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /** The intent the home screen sends: the manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent(Application app) {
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

    /**
     * A tab's stored badge flag shows its badge on the main screen's bar (default tabs: HOME, COACHING, JOURNEY). A new
     * tab order the app's own fetch brings (as the RC_UPDATED push starts it) is drawn on the open screen, opened after
     * an earlier one was closed, and each of its tabs' touch shows that tab's screen.
     */
    @Test
    public void aStoredTabBadgeFlagShowsTheTabsBadge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = BackendServer.start();
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("backend_url", backend.url()).commit();
        app.injection.AppComponentImpl component = SylaVikApplication.getComponent(app);
        component.onboardingCompletedProvider.get().setValue(true);
        component.storageProvider.get().putBoolean("COACHING_tabBadgeVisible", true);
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class, launcherIntent(app)).setup().pause().stop().destroy();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent(app)).setup().get();
        co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView bar = activity.tabsHolder.getTabsPresenter().getBinding().bottomNavigationView;
        java.util.function.Supplier<android.view.View> badge = () -> bar.findTabView(co.sylavik.shared.mvp.tabs.domain.model.Tab.COACHING)
                .map(tab -> (android.view.View) ((android.view.View) tab).findViewById(R.id.badge)).orElse(null);
        for (int i = 0; i < 100 && (badge.get() == null || badge.get().getVisibility() != android.view.View.VISIBLE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertEquals(android.view.View.VISIBLE, badge.get().getVisibility());

        backend.setRemoteConfig("config_tabs_order", "JOURNAL,TODAY");
        org.joda.time.DateTimeUtils.setCurrentMillisOffset(java.time.Duration.ofHours(13).toMillis());
        app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetch();
        waitUntil(fetched::isCompleted);
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        java.util.List<co.sylavik.shared.mvp.tabs.domain.model.Tab> order = java.util.Arrays.asList(
                co.sylavik.shared.mvp.tabs.domain.model.Tab.JOURNAL, co.sylavik.shared.mvp.tabs.domain.model.Tab.HOME);
        java.util.function.Supplier<Object> drawnOrder = () -> bar.currentTabs.stream().map(item -> item.tab).collect(java.util.stream.Collectors.toList());
        waitUntil(() -> !bar.isLayoutRequested() && order.equals(drawnOrder.get()));
        backend.stop();
        assertEquals(order, drawnOrder.get());
        int left = -1;
        for (co.sylavik.shared.mvp.tabs.domain.model.Tab tab : order) {
            android.view.View drawn = (android.view.View) bar.findTabView(tab).get();
            int[] at = new int[2];
            drawn.getLocationInWindow(at);
            assertTrue(tab + " is drawn after the tab before it", at[0] > left);
            left = at[0];
            co.sylavik.app.ui.screen.DrawnViews.touch(drawn);
            java.util.function.Supplier<androidx.fragment.app.Fragment> screen = () -> activity.getSupportFragmentManager().B(tab.name());
            waitUntil(() -> screen.get() != null && screen.get().getView() != null && screen.get().getView().isShown()
                    && screen.get().getView().getHeight() > 0);
            co.sylavik.app.ui.screen.DrawnViews.assertDrawn(screen.get().requireView());
        }
    }

    /**
     * The top bar's profile item (its action view's tap) opens the profile, whose rows are the
     * presenter's config_profile sections: the Settings row opens the settings, invite the share screen.
     */
    @Test
    public void theProfileItemOpensTheProfileAndItsSettingsRow() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            backend.setRemoteConfig("config_profile", "{\"sections\":[{\"items\":[{\"type\":\"ACCOUNT\"},"
                    + "{\"type\":\"NOTIFICATIONS\"},{\"type\":\"INVITE_FRIEND\"},{\"type\":\"HELP_CENTER\"}]}]}");
            app.task.Task2<Void> fetched = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                    .remoteConfigProvider.get().fetchAndActivate();
            waitUntil(fetched::isCompleted);
            MainActivity activity = mainScreen();
            android.view.MenuItem profile = activity.getToolbar().getMenu().findItem(R.id.action_profile);
            assertTrue(profile.isVisible());
            profile.getActionView().performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProfileAndSettingsActivity.class.getName(), next.getComponent().getClassName());

            // A signed-in user, unpaid (the billing stand-in answers "billing unavailable").
            com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword(java.util.UUID.randomUUID() + "@example.com", "secret");
            assertFalse(SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).userStorageProvider.get().isPremium());
            ProfileAndSettingsActivity profileScreen = Robolectric.buildActivity(ProfileAndSettingsActivity.class, next).setup().get();
            java.util.function.Function<String, android.view.View> row = title -> {
                java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
                profileScreen.binding.container.findViewsWithText(rows, title, android.view.View.FIND_VIEWS_WITH_TEXT);
                return rows.isEmpty() ? null : (android.view.View) rows.get(0).getParent();
            };
            waitUntil(() -> row.apply("Settings") != null);
            assertNotNull("the profile lists the presenter's rows", row.apply("Settings"));
            row.apply("Settings").performClick();
            assertEquals(co.sylavik.app.ui.screen.setting.SettingsActivity.class.getName(),
                    shadowOf(profileScreen).getNextStartedActivity().getComponent().getClassName());
            row.apply("Invite a friend").performClick();
            // The share screen opens from the presenter's side effect (the screen's other starts, a permission request, are passed over).
            java.util.List<String> started = new java.util.ArrayList<>();
            java.util.function.Predicate<String> opened = screen -> {
                Intent i = shadowOf(profileScreen).getNextStartedActivity();
                if (i != null && i.getComponent() != null) {
                    started.add(i.getComponent().getClassName());
                }
                return started.contains(screen);
            };
            String share = co.sylavik.app.ui.screen.share.GenericShareActivity.class.getName();
            waitUntil(() -> opened.test(share));
            assertTrue(started.contains(share));
            // The account row's upgrade button opens the Sphere offer (ShowJoinSphere).
            android.view.View upgrade = profileScreen.binding.container.findViewById(R.id.upgradeButton);
            assertEquals(android.view.View.VISIBLE, upgrade.getVisibility());
            upgrade.performClick();
            String sphere = co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity.class.getName();
            waitUntil(() -> opened.test(sphere));
            assertTrue(started.contains(sphere));
        } finally {
            backend.stop();
        }
    }

    /**
     * A tab order from the remote config that names a section the bar has no tab for (SPHERE): the tabs
     * load fails showing the list, its error reaches MixedCallback's case 9, which logs it with the
     * exception, and the main screen stays up.
     */
    @Test
    public void aTabsLoadThatFailsIsLoggedAndTheMainScreenStays() throws Exception {
        // The app's own logcat tree (its builds plant it; a test build's signature plants none).
        co.sylavik.shared.Ln.plant(new logging.LoggingConfig.LogcatTree());
        BackendServer backend = BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            backend.setRemoteConfig("config_tabs_order", "TODAY,SPHERE");
            app.task.Task2<Void> fetched = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                    .remoteConfigProvider.get().fetchAndActivate();
            waitUntil(fetched::isCompleted);
            MainActivity activity = mainScreen();
            java.util.function.Supplier<org.robolectric.shadows.ShadowLog.LogItem> logged = () -> org.robolectric.shadows.ShadowLog
                    .getLogsForTag("NavigationTabsPresenter").stream().filter(item -> item.msg.startsWith("unable to load start tab"))
                    .findFirst().orElse(null);
            waitUntil(() -> logged.get() != null);
            org.robolectric.shadows.ShadowLog.LogItem error = logged.get();
            assertNotNull(error);
            assertEquals(android.util.Log.ERROR, error.type);
            assertTrue(error.msg, error.msg.contains("IllegalStateException: Illegal tab SPHERE"));
            assertFalse(activity.isFinishing());
        } finally {
            backend.stop();
        }
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Frames (and the layout a posted task may wait behind) run only as the clock advances.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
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
