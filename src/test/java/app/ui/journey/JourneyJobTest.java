/*
 * Drives the main screen end to end to the JOURNEY tab. It first seeds the app component with a
 * user id past onboarding, the journey_progress flag, one track with one skill and two levels, and
 * the current track. It then launches MainActivity and selects the tab once the tabs have loaded.
 * Finally it waits for the progress section and checks its title, count and bar.
 */
package app.ui.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.injection.AppComponentImpl;
import app.storage.StringPreference;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The JOURNEY tab: the main screen's journey tab shows the current track's progress. */
@RunWith(RobolectricTestRunner.class)
public class JourneyJobTest {

    @Test
    public void theJourneyTabShowsTheCurrentTracksProgress() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        component.userStorageProvider.get().setUserId("u1");
        // The flag is written under its flag_ prefixed key straight into the feature settings'
        // storage.
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_journey_progress", true);
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
        track.set(Dravovio.titleColumn, "Energy");
        // The track declares two levels, matching the two levels stored below.
        track.set(Dravovio.skillLevelCountColumn, 2);
        component.databaseProvider.get().J(track, 0);
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        component.databaseProvider.get().J(skill, 0);
        // One COMPLETED and one UNLOCKED level give the expected "1 of 2 levels" and 1/2 = 50 on
        // the bar.
        level("why-water", GoalState.COMPLETED);
        level("water-goal", GoalState.UNLOCKED);
        StringPreference currentTrack = component.currentDravoVioProvider.get();
        // Written to the preference's own storage and key rather than through a setter.
        currentTrack.storage.putString(currentTrack.key, "energy-track");

        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The tabs load in the background: the selection shows once they are there.
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().B(Tab.JOURNEY.name()) == null; i++) {
            activity.tabsHolder.getTabsPresenter().showSelectedTab(Tab.JOURNEY);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        Fragment tab = activity.getSupportFragmentManager().B(Tab.JOURNEY.name());
        assertTrue(tab instanceof JourneyFragment);
        JourneyFragment journey = (JourneyFragment) tab;
        // The section is awaited separately, since the fragment can exist before its progress has
        // loaded.
        for (int i = 0; i < 100 && journey.progressSection.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("Energy", journey.titleView.getText().toString());
        assertEquals("1 of 2 levels completed", journey.levelsView.getText().toString());
        assertEquals(50, journey.progressBar.getProgress());
    }

    /**
     * Builds a MOTIVATOR level of skill drink-water in the given state and hands it to the
     * component's database.
     */
    private static void level(String uid, GoalState state) {
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, uid);
        level.set(SkillLevel.typeProperty, "MOTIVATOR");
        level.set(SkillLevel.skillIdProperty, "drink-water");
        level.setState(state);
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).databaseProvider.get().J(level, 0);
    }
}
