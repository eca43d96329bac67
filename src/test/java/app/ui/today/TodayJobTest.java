package app.ui.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

/** Job 4, Today: the main screen opens on its home tab, the Today list, for a user past onboarding. */
@RunWith(RobolectricTestRunner.class)
public class TodayJobTest {

    @Test
    public void mainScreenOpensOnTheHomeTabAndItsTodayList() {
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).onboardingCompletedProvider.get().setValue(true);
        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The tabs arrive after the first layout pass has been asked for: its barrier holds the fragment
        // manager's posted transaction until a frame runs, so one frame's time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        // The tabs came from the tabs presenter and the home tab was selected in the bar.
        assertEquals(Tab.HOME, activity.tabNavigator.getTabsState().selection.tab);
        assertTrue(activity.tabsHolder.getTabsPresenter().tabSelection.availableTabs.contains(Tab.HOME));
        assertEquals(Tab.HOME, activity.tabsHolder.getTabsPresenter().getBinding().bottomNavigationView.selectedTab);
        // The home tab's selection shows the Today list in the tabs' frame, resumed with its list's adapter, without a tap.
        Fragment home = activity.getSupportFragmentManager().B(Tab.HOME.name());
        assertTrue(home instanceof TodayFragment);
        assertTrue(home.isResumed());
        assertNotNull(((TodayFragment) home).getRecyclerView().getAdapter());
    }
}
