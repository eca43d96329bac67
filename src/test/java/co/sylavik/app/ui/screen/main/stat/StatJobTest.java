package co.sylavik.app.ui.screen.main.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Stats: the main screen's stats tab shows today's timeline with a stored ritual due today. */
@RunWith(RobolectricTestRunner.class)
public class StatJobTest {

    @Test
    public void theStatsTabShowsARitualDueToday() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        Alarm alarm = new Alarm();
        alarm.setRitual(ritual);
        alarm.setReminderType(ReminderType.ALARM);
        alarm.setTime(12, 0, 0x1111111); // every day
        alarm.setEnabled(true);
        component.databaseProvider.get().J(alarm, 0);

        // The ritual bubble's glow restarts itself forever: frames advance only when the clock does.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The tabs load in the background: the selection shows once they are there.
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().B(Tab.COACHING.name()) == null; i++) {
            activity.tabsHolder.getTabsPresenter().showSelectedTab(Tab.COACHING);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        Fragment stats = activity.getSupportFragmentManager().B(Tab.COACHING.name());
        assertTrue(stats instanceof StatFragment);
        StatFragment fragment = (StatFragment) stats;
        // The presenter reads the stores in the background and shows them on the main thread.
        for (int i = 0; i < 100 && fragment.timelineView.rituals.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(1, fragment.timelineView.rituals.size());
        assertEquals("Focus", fragment.timelineView.rituals.get(0).getRitual().getName());
        // Its row shows the time of its alarm that day (AlarmStore.findNextOnDay's day mask).
        assertTrue(((android.widget.TextView) fragment.timelineView.getChildAt(0)).getText().toString().startsWith("12:00  Focus"));
    }
}
