/*
 * Exercises the streak overview screen against a streak stored before each test. The before method
 * pins Joda's clock to the 17th and saves six day records and a current streak of 5. Each test
 * reaches the overview by a different route: the streak deep link, the Home top bar's counter
 * action, or a direct intent. The after method drains pending main-thread posts and restores the
 * system clock. Every wait polls with short sleeps between main-looper idles, since loading
 * finishes on other threads.
 */
package co.sylavik.app.ui.screen.streak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.injection.AppComponentImpl;
import app.repository.StreakRepository;
import app.streak.state.StreakOverviewState;
import app.streak2.StreakRecord;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.deeplink.DeepLinkHandlerActivity;
import co.sylavik.shared.data.enums.StreakState;
import model.DayState;
import streakmodel.StreakStateValue;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Streaks: six stored December days (the 15th frozen) and a current streak of 5; the
 * overview opens on the 17th.
 */
@RunWith(RobolectricTestRunner.class)
public class StreakOverviewJobTest {
    /**
     * Fixed at 10:00 on the 17th in the default time zone; every stored day is derived from it
     * with withDayOfMonth, so all of them fall in the same month.
     */
    static final DateTime TODAY = new DateTime(2025, 12, 17, 10, 0);

    @Before
    public void storeTheStreak() {
        // Freezing Joda's clock makes "today" the 17th for the app code; it stays frozen until the
        // after method resets it.
        DateTimeUtils.setCurrentMillisFixed(TODAY.getMillis());
        Application context = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        component.onboardingCompletedProvider.get().setValue(true);
        // The object from the session repository provider is cast to StreakRepository, and the
        // cast throws ClassCastException if it is some other type.
        StreakRepository streak = (StreakRepository) component.sessionRepositoryProvider.get();
        // Days 17 down to 13 are five consecutive days and 12 is left out, so day 11 stands apart
        // from that run; theCalendarMarksTheStoredDays expects exactly these six days back in
        // ascending order.
        for (int day : new int[] {17, 16, 15, 14, 13, 11}) {
            StreakRecord record = new StreakRecord();
            // Each record's date is 09:00 on its day, as epoch millis, so every record has the
            // same time of day.
            record.set(StreakRecord.DATE, TODAY.withDayOfMonth(day).withTimeAtStartOfDay().plusHours(9).getMillis());
            // Only day 15 is stored as FROZEN and the rest as AWARDED; the state is saved by its
            // enum name.
            record.set(StreakRecord.STREAK_STATE, (day == 15 ? StreakState.FROZEN : StreakState.AWARDED).name());
            streak.saveStreak(record);
        }
        // The current streak is written separately from the day records, and the first two tests
        // expect this 5 back.
        streak.updateCurrentStreak(5);
    }

    /**
     * A presenter's state update made off the main thread waits for its post there: the post runs
     * before the test ends, so no thread of the shared background pool is left waiting for good.
     */
    @After
    public void letPendingStateUpdatesRun() throws InterruptedException {
        // Ten rounds of a 20 ms sleep and an idle give background work about 200 ms to post its
        // updates, and the looper is drained after each round.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Restores the real clock, so tests that run later see the actual time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Opens the overview with the intent given and waits until its month has loaded the stored days. */
    static StreakOverviewState overview(Intent intent) throws InterruptedException {
        StreakOverviewActivity activity = Robolectric.buildActivity(StreakOverviewActivity.class, intent).setup().get();
        StreakOverviewState shown = null;
        // Up to 100 rounds of 50 ms, about five seconds. The loop stops once the state exists,
        // holds at least one month and marks today active; on timeout the last state, possibly
        // null, is returned and the caller's assertions fail.
        for (int i = 0; i < 100 && (shown == null || shown.dayStates().isEmpty() || !shown.isActive()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // The state is read fresh from the host's container on each round and converted by
            // overviewState; the cast assumes the container holds a StreakStateValue.
            shown = activity.streakOverviewMviHost.overviewState((StreakStateValue) activity.streakOverviewMviHost.container.state);
        }
        return shown;
    }

    @Test
    public void theStreakLinkShowsTheCurrentStreak() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The view intent's data is the streak deep-link URI, and setClass routes it explicitly to
        // the handler activity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("co.sylavik.app://streak")).setClass(context, DeepLinkHandlerActivity.class);
        Activity link = Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).setup().get();
        // The handler finishes after forwarding the link, and up to 50 rounds of 100 ms let any
        // asynchronous routing complete first.
        for (int i = 0; i < 50 && !link.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity returns null if nothing was started; the next line would then
        // throw NullPointerException rather than fail an assertion.
        Intent started = shadowOf(link).getNextStartedActivity();
        assertEquals(StreakOverviewActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric only records a start and does not launch it, so the recorded intent is used
        // to build a new overview activity.
        StreakOverviewState shown = overview(started);
        assertEquals(5, shown.getSuccessfulRunLength());
        assertTrue("today's day counts", shown.isActive());
        // Seven day names, one for each weekday column.
        assertEquals(7, shown.dayNames().size());
    }

    /** On Home the top bar shows the streak counter; the counter's click (its open-calendar action) opens the overview. */
    @Test
    public void theHomeTopBarsStreakCounterOpensTheCalendar() throws Exception {
        // Streaks on.
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).featureProvider.get().settingsStore.storage.putBoolean("flag_streak_disabled", false);
        // Pauses Robolectric's Choreographer so frames are not driven automatically; the waits
        // below advance the main looper's clock with idleFor(20 ms) on each round, which lets
        // time-delayed work run.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), co.sylavik.app.ui.screen.main.MainActivity.class)).setup().get();
        android.view.View toolbar = main.findViewById(co.sylavik.app.R.id.toolbar);
        app.ui.streak.StreakCounterView counter = null;
        for (int i = 0; i < 100 && counter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The counter is looked up by its view tag within the toolbar; findViewWithTag returns
            // null until the counter has been added, and that is what the loop polls for.
            counter = toolbar.findViewWithTag("streakCounterTag");
        }
        assertEquals(android.view.View.VISIBLE, counter.getVisibility());
        // It counts the current streak.
        app.streak.StreakCounterInitializer presenter = main.tabsHolder.tutorialController.menuController.streakPresenter;
        // Polls the presenter's own state until its streak length reads the stored 5, for up to
        // 100 rounds.
        for (int i = 0; i < 100 && presenter.container.state.getStreakLength() != 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertEquals(5, presenter.container.state.getStreakLength());
        // The stand-in Compose delivers no taps: the counter's click dispatches what its content's click does.
        presenter.dispatchAction(new action.StreakCounterAction.OpenStreakCalendar());
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Each getNextStartedActivity call removes the intent it returns, so the loop keeps
            // polling until the first recorded start appears.
            started = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(StreakOverviewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theCalendarMarksTheStoredDays() throws Exception {
        // The intent the top bar's streak counter starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreakOverviewActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StreakOverviewState shown = overview(intent);

        // get(0) is the first month loaded; all the stored days lie in TODAY's month, so that is
        // where they are looked for.
        model.CalendarMonth december = shown.dayStates().get(0);
        List<Integer> marked = new ArrayList<>();
        List<Integer> frozen = new ArrayList<>();
        // Days come grouped in weeks. An enabled day counts as marked and a special day counts as
        // frozen, and both lists are filled in calendar order.
        for (List<DayState> week : december.days()) {
            for (DayState day : week) {
                if (day.isEnabled()) {
                    marked.add(day.getDay());
                }
                if (day.isSpecial()) {
                    frozen.add(day.getDay());
                }
            }
        }
        // Day 12 is absent and 15 appears in both lists, so a frozen day is still enabled.
        assertEquals(List.of(11, 13, 14, 15, 16, 17), marked);
        assertEquals(List.of(15), frozen);
    }
}
