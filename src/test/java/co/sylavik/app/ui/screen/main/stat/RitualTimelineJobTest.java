/*
 * Runs the app under Robolectric: it stores a custom ritual named Focus with an enabled alarm and
 * a successful daily stat for today, opens the main screen, selects the COACHING tab to reach the
 * stats fragment, then taps its timeline card and its first month row. Each tap's recorded intent
 * is used to build a fresh activity, whose hosted page is polled until its background load lands
 * and is then checked. Order matters: the data must be stored before the main screen is built, and
 * the stats lists must be filled before they are tapped.
 */
package co.sylavik.app.ui.screen.main.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.events.TimeEvent;

import app.injection.AppComponentImpl;
import app.repository.RitualStatsRecorder;
import calendar.RitualCalendarFragment;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.ritualtimeline.RitualTimelineActivity;
import co.sylavik.app.ui.screen.ritualcalendar.RitualCalendarActivity;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.StatType;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import timelineui.TimelineFragment;

/**
 * A ritual's timeline and calendar: the stats tab's timeline card opens RitualTimelineActivity
 * and a ritual's month row opens RitualCalendarActivity with its id; each hosts its page.
 */
@RunWith(RobolectricTestRunner.class)
public class RitualTimelineJobTest {

    /**
     * Every wait loop sleeps 50 ms of real time and then advances the main looper 20 ms, for at
     * most 100 rounds, so a background load gets about five seconds. A loop that runs out raises
     * nothing itself; the cast or assertion after it fails instead.
     */
    @Test
    public void theStatsTabOpensTheTimelineAndARitualsCalendar() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // With onboarding marked done, the launched main screen stays up instead of handing off to
        // onboarding.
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
        // The ritual's month row lists the month's days that have a result: today, completed.
        ((RitualStatsRecorder) component.ritualStatsRecorderProvider.get())
                .setRecordValue(StatType.DAILY, ritual.getId(), null, DateTime.now(), "RITUAL_SUCCESS", 2L);

        // Frames now run only through the idleFor calls below, so every loop has to advance the
        // looper to let views draw.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The tabs load in the background: the selection shows once they are there.
        for (int i = 0; i < 100 && main.getSupportFragmentManager().B(Tab.COACHING.name()) == null; i++) {
            // The call is repeated each round because one made before the tabs have loaded shows
            // nothing; the loop ends once the COACHING fragment is in the manager.
            main.tabsHolder.getTabsPresenter().showSelectedTab(Tab.COACHING);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        StatFragment stats = (StatFragment) main.getSupportFragmentManager().B(Tab.COACHING.name());
        // Both lists are awaited here because both later taps depend on them: the timeline card's
        // page and the month row's child view.
        for (int i = 0; i < 100 && (stats.monthlyAdapter.getCount() == 0 || stats.timelineView.rituals.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        stats.timelineContainer.performClick();
        // Robolectric only records the started intent, so the next line builds the target activity
        // from it by hand.
        Intent timeline = shadowOf(main).getNextStartedActivity();
        assertEquals(RitualTimelineActivity.class.getName(), timeline.getComponent().getClassName());
        RitualTimelineActivity timelineActivity = Robolectric.buildActivity(RitualTimelineActivity.class, timeline).setup().get();
        // The page lists the day's header and the ritual with its progress (TimelineRitualViewHolder).
        TimelineFragment timelinePage = (TimelineFragment) timelineActivity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (int i = 0; i < 100 && timelinePage.items.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Item 0 is the day's header event, so the ritual's row is item 1, built below through the
        // adapter with no recycled view.
        assertTrue(timelinePage.items.get(0) instanceof TimeEvent);
        View ritualRow = timelinePage.adapter.getView(1, null, (ViewGroup) timelinePage.getView());
        assertEquals("Focus", ((TextView) ritualRow.findViewById(R.id.ritualNameTextView)).getText().toString());

        // The first child is the Focus row, the only ritual stored; it exists only if the list has
        // been laid out.
        stats.monthlyListView.getChildAt(0).performClick();
        Intent calendar = shadowOf(main).getNextStartedActivity();
        assertEquals(RitualCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        RitualCalendarActivity calendarActivity = Robolectric.buildActivity(RitualCalendarActivity.class, calendar).setup().get();
        RitualCalendarFragment page = (RitualCalendarFragment) calendarActivity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(ritual.getId(), page.getArguments().getLong("ritualId"));
        // The month loads in the background.
        for (int i = 0; i < 100 && page.adapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The page shows the ritual's month with today completed.
        assertEquals("Focus", ((TextView) page.getView().findViewById(R.id.calendarRitualName)).getText().toString());
        // The first day's first progression is COMPLETE, matching the RITUAL_SUCCESS record stored
        // for today before the screens opened.
        assertEquals(ItemKind.COMPLETE, page.adapter.items.get(0).progressions.get(0).second);
    }
}
