/*
 * Exercises the ritual detail screen, and the screens it leads to, under Robolectric. Each test
 * seeds the app's real component directly: rituals and user habits through the helpers at the
 * foot, skills, goals, levels and alarms through the database, and feature flags through the
 * settings store. Each test opens the screen through opened, which polls until the fragment holds
 * its ritual. It then acts by tapping views, dispatching touches or calling the fragment's habit
 * callbacks. It waits on the main looper before asserting on views, repositories or the next
 * started activity. One test serves remote config from a local backend and stops it in a finally
 * block.
 */
package co.sylavik.app.ui.screen.ritualdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.injection.AppComponentImpl;
import app.storage.BooleanPreference;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.shared.data.Ritual;
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity;
import co.sylavik.app.ui.screen.ritualtimeline.RitualTimelineActivity;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ritual detail: the fragment shows the stored ritual with its habits, and the screen's
 * onboarding hooks (the first resume marks the onboarding completed, back leaves).
 */
@RunWith(RobolectricTestRunner.class)
public class RitualDetailJobTest {

    @Test
    public void theScreenShowsTheRitualAndItsHabits() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        BooleanPreference onboardingCompleted = component.onboardingCompletedProvider.get();
        // A fresh component starts with onboarding not completed, so the later true proves it is
        // this screen that sets it.
        assertFalse(onboardingCompleted.getValue());
        Ritual ritual = storeRitual(component, RitualType.CUSTOM, "Focus");
        storeHabit(component, ritual, "drink-water", 0);
        storeHabit(component, ritual, "stretch", 1);

        RitualDetailActivity activity = open(ritual);
        RitualDetailFragment fragment = activity.getDetailFragment();

        assertEquals("Focus", fragment.ritual.getName());
        // The last day item is today; it carries both stored user habits.
        assertEquals(2, fragment.getDayItems().get(fragment.getDayItems().size() - 1).userHabits.size());
        // Today's page, the last, lists the two habits under the enable-alarm row (the ritual has no alarm, and the
        // screen's first resume marked the onboarding completed); a tap on the alarm label opens its time picker.
        ViewGroup today = (ViewGroup) fragment.binding.habitsPager.getChildAt(fragment.binding.habitsPager.getChildCount() - 1);
        // Three children: the enable-alarm row first, then the two habits, so index 1 is the first
        // habit row.
        assertEquals(3, ((ViewGroup) today.findViewById(R.id.today_habits_list)).getChildCount());
        View row = ((ViewGroup) today.findViewById(R.id.today_habits_list)).getChildAt(1);
        int[] rowAt = new int[2];
        int[] barAt = new int[2];
        row.getLocationInWindow(rowAt);
        fragment.binding.habitsListHeader.getLocationInWindow(barAt);
        // The first habit row has height, starts at or below the bottom of the list header and
        // ends inside the root view, so it is fully on screen.
        assertTrue(row.getHeight() > 0 && rowAt[1] >= barAt[1] + fragment.binding.habitsListHeader.getHeight()
                && rowAt[1] + row.getHeight() <= row.getRootView().getHeight());
        fragment.binding.alarmTimeTextView.performClick();
        // The time picker appears as a dialog; getLatestDialog returns the most recently created
        // one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(onboardingCompleted.getValue());
        // The presenter reports back as handled when called with the activity.
        assertTrue(activity.ritualPresenter.onBackPressed(activity));
    }

    /**
     * Once the play tip is touched away (one layer a target) from the previous-day highlight, the first touch on
     * today's second habit row (behind its flag) plays the ritual from that habit: the play
     * screen (LorviTroActivity) opens on the habit's row, and its first page is that habit's.
     */
    @Test
    public void touchingAHabitRowPlaysTheRitualFromIt() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        // Both flags are written into the feature settings store before the screen opens, so they
        // read as on from its first load.
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_launch_ritual", true);
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_ritual_detail_show_play_button_tip", true);
        Ritual ritual = storeRitual(component, RitualType.CUSTOM, "Sunrise");
        storeHabit(component, ritual, "drink-water", 0);
        storeHabit(component, ritual, "stretch", 1);
        org.robolectric.android.controller.ActivityController<RitualDetailActivity> controller = opened(ritual);
        RitualDetailActivity activity = controller.get();
        RitualDetailFragment fragment = activity.getDetailFragment();

        // A played ritual's play tip, asked for by two resumes, lies over the screen once, on the previous-day
        // highlight (the first detail's, of transparent background): a touch takes the play tip away, the highlight stays.
        fragment.getPresenter().playedRitual = true;
        controller.pause().resume().pause().resume();
        // 30 rounds of a 50 ms sleep and 100 ms of looper time, about 3 s on the looper clock, so
        // the delayed tips are posted and shown.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int tips = 0;
        // Walks the decor's children from the top down. tips++ == 0 holds only for the first shown
        // tutorial found, so only the topmost is touched, and that touch must detach it.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View tip = decor.getChildAt(i);
            if (tip.getTag() instanceof tooltip.TutorialBuilder.Tutorial && tip.isShown() && tips++ == 0) {
                DrawnViews.touch(tip);
                assertEquals(null, tip.getParent());
            }
        }
        // The count includes the touched layer, which was counted before it left, so two tutorial
        // layers were shown at once.
        assertEquals(2, tips);
        assertEquals(View.VISIBLE, fragment.getTooltip().getVisibility());
        ViewGroup today = (ViewGroup) fragment.binding.habitsPager.getChildAt(fragment.binding.habitsPager.getChildCount() - 1);
        ViewGroup habits = today.findViewById(R.id.today_habits_list);
        // The last list child is the second stored habit, stretch; its title is what gets touched.
        View stretch = habits.getChildAt(habits.getChildCount() - 1).findViewById(R.id.habitTitle);
        assertEquals("stretch", ((android.widget.TextView) stretch).getText().toString());
        DrawnViews.touch(stretch);
        shadowOf(Looper.getMainLooper()).idle();

        // The play screen is started for a result. Its intent carries the user habit's row id
        // under EXTRA_USER_HABIT_ID, and getLongExtra gives -1 if that extra is absent.
        android.content.Intent play = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(co.sylavik.app.ui.screen.lorvitro.LorviTroActivity.class.getName(), play.getComponent().getClassName());
        // Index 1 of findByRitual is stretch, the habit stored at position 1.
        UserHabit stretchHabit = component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue()).get(1);
        assertEquals(stretchHabit.getRowIdValue(), play.getLongExtra(co.sylavik.app.ui.screen.lorvitro.LorviTroActivity.EXTRA_USER_HABIT_ID, -1));
        // The recorded intent is launched as a real activity to check which page it opens on.
        co.sylavik.app.ui.screen.lorvitro.LorviTroActivity player = Robolectric.buildActivity(
                co.sylavik.app.ui.screen.lorvitro.LorviTroActivity.class, play).setup().get();
        co.sylavik.app.ui.screen.lorvitro.LorviTroFragment page = (co.sylavik.app.ui.screen.lorvitro.LorviTroFragment)
                player.getSupportFragmentManager().findFragmentById(R.id.container);
        // Polls until the fragment's habit is loaded before its title is read.
        for (int i = 0; i < 100 && page.habit == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("stretch", page.binding.habitTitleView.getText().toString());
        DrawnViews.assertDrawn(page.binding.habitTitleView);
    }

    /**
     * A habit of the goal in progress, completed on the screen, is recorded for the goal (its stat
     * and day) and its ritual's completion shows the congrat screen (CongratReinforceActivity).
     */
    @Test
    public void completingAHabitRecordsTheGoalProgressAndShowsTheCongrat() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        // Writes energy-track under the provider's own key, the same id the skill below carries in
        // its dravoVioId column.
        component.currentDravoVioProvider.get().storage.putString(component.currentDravoVioProvider.get().key, "energy-track");
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        component.databaseProvider.get().J(skill, 0);
        // A NORMAL goal of value 3 on drink-water. The level ties skill and goal together, in
        // progress since yesterday, so today's completion falls inside it.
        SkillGoal goal = new SkillGoal();
        goal.set(SkillGoal.idColumn, "water-goal");
        goal.set(SkillGoal.habitIdsColumn, "drink-water");
        goal.set(SkillGoal.titleColumn, "Drink water for 3 days");
        goal.set(SkillGoal.valueColumn, 3);
        goal.set(SkillGoal.typeColumn, "NORMAL");
        component.databaseProvider.get().J(goal, 0);
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, "water-level");
        level.set(SkillLevel.typeProperty, "GOAL");
        level.set(SkillLevel.skillIdProperty, "drink-water");
        level.set(SkillLevel.goalIdProperty, "water-goal");
        level.setState(GoalState.IN_PROGRESS);
        level.setSkillGoalStartDate(DateTime.now().minusDays(1));
        component.databaseProvider.get().J(level, 0);
        // The ritual holds the goal's habit, drink-water, so completing it on this screen counts
        // toward the goal.
        Ritual ritual = storeRitual(component, RitualType.MORNING, "Morning");
        storeHabit(component, ritual, "drink-water", 0);
        RitualDetailActivity activity = open(ritual);
        RitualDetailFragment fragment = activity.getDetailFragment();

        // The ritual's congrat comes from its script in the remote config, behind its two flags.
        backend.BackendServer server = backend.BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", server.url()).commit();
            // The script is served as remote config under script_congrat_reinforce;
            // fetchAndActivate pulls it from the server the preference points to.
            server.setRemoteConfig("script_congrat_reinforce",
                    "screen.addScene(new('co.sylavik.shared.ruleengine.data.congrat.CongratsScene').setTitle('Well done'))");
            app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            // The flags are set while the fetch runs; the loop below waits for the fetch task to
            // complete before any habit is completed.
            app.storage.Storage flags = component.featureProvider.get().settingsStore.storage;
            flags.putBoolean("flag_congrat_reinforce", true);
            flags.putBoolean("flag_congrat_reinforce_in_ritual_details", true);
            for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The pair's first element is the UserHabit; invoking the fragment's habit callback
            // with now completes it for today.
            UserHabit habit = fragment.getDayItems().get(fragment.getDayItems().size() - 1).userHabits.get(0).first;
            fragment.getHabitCallbacks().invoke(habit, DateTime.now());
            // Waits up to about 5 s for the screen to start an activity for a result.
            for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // One completed day is counted for the goal, and the started activity is the congrat
            // screen.
            assertEquals(1, component.skillGoalHabitStatRepositoryProvider.get().countCompletedDays(goal));
            assertEquals(CongratReinforceActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** A first day of a three-day goal, completed on the screen, leaves the goal's card of today's plan open. */
    @Test
    public void aGoalInProgressLeavesItsCardOpen() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        component.currentDravoVioProvider.get().storage.putString(component.currentDravoVioProvider.get().key, "energy-track");
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        component.databaseProvider.get().J(skill, 0);
        SkillGoal goal = new SkillGoal();
        goal.set(SkillGoal.idColumn, "water-goal");
        goal.set(SkillGoal.habitIdsColumn, "drink-water");
        goal.set(SkillGoal.valueColumn, 3);
        goal.set(SkillGoal.typeColumn, "NORMAL");
        component.databaseProvider.get().J(goal, 0);
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, "water-level");
        level.set(SkillLevel.typeProperty, "GOAL");
        level.set(SkillLevel.skillIdProperty, "drink-water");
        level.set(SkillLevel.goalIdProperty, "water-goal");
        level.setState(GoalState.IN_PROGRESS);
        level.setSkillGoalStartDate(DateTime.now().minusDays(1));
        component.databaseProvider.get().J(level, 0);
        Ritual ritual = storeRitual(component, RitualType.MORNING, "Morning");
        storeHabit(component, ritual, "drink-water", 0);
        // Same skill, goal and level as the previous test, but with no remote config and no
        // congrat flags.
        RitualDetailFragment fragment = open(ritual).getDetailFragment();

        UserHabit habit = fragment.getDayItems().get(fragment.getDayItems().size() - 1).userHabits.get(0).first;
        fragment.getHabitCallbacks().invoke(habit, DateTime.now());
        // Polls until the goal records a completed day; the 500 ms sleep after it gives work
        // following that record time to run before the checks.
        for (int i = 0; i < 100 && component.skillGoalHabitStatRepositoryProvider.get().countCompletedDays(goal) == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(500);

        assertEquals(1, component.skillGoalHabitStatRepositoryProvider.get().countCompletedDays(goal));
        // After one day of the three, the name store holds nothing under the level's uid,
        // water-level.
        assertEquals(null, component.nameStoreProvider.get().findByName("water-level"));
    }

    /**
     * With its flag and the onboarding done, a played ritual's detail shows the play tip over the
     * play button; a tap on the button under it plays the ritual (LorviTroActivity), the presenter
     * hears of it (onRitualPlayClicked) and the tip goes.
     */
    @Test
    public void thePlayTipsTapPlaysTheRitual() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_ritual_detail_show_play_button_tip", true);
        Ritual ritual = storeRitual(component, RitualType.CUSTOM, "Focus");
        storeHabit(component, ritual, "stretch", 0);
        RitualDetailActivity activity = open(ritual);
        RitualDetailFragment fragment = activity.getDetailFragment();

        // Nothing in the tree sets playedRitual (a ritual already played) yet: the test does, and reloads.
        fragment.getPresenter().playedRitual = true;
        fragment.getPresenter().reloadRitualData();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The tip comes a second after the reload, on top of the previous-day tooltip already shown.
        int shown = decor.getChildCount();
        for (int i = 0; i < 100 && decor.getChildCount() == shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // The newest decor child is the tip, which is confirmed by its Tutorial tag.
        View tip = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(tip.getTag() instanceof tooltip.TutorialBuilder.Tutorial);
        int[] at = new int[2];
        fragment.binding.launchRitualButton.getLocationInWindow(at);
        // An ACTION_UP one pixel inside the play button's top-left corner, sent to the tip itself;
        // the assertions show that it starts the play screen and detaches the tip.
        tip.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(co.sylavik.app.ui.screen.lorvitro.LorviTroActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(null, tip.getParent());
    }

    /**
     * Every habit of a ritual ticked on its detail screen completes the ritual for the day: its
     * success is recorded as complete (RITUAL_SUCCESS 2), and the timeline page lists it.
     */
    @Test
    public void tickingEveryHabitCompletesTheRitualOnTheTimeline() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual ritual = storeRitual(component, RitualType.CUSTOM, "Focus");
        co.sylavik.shared.data.Alarm alarm = new co.sylavik.shared.data.Alarm();
        // An enabled ALARM reminder for the ritual at 12:00, so the ritual has an alarm today and
        // appears on the timeline.
        alarm.setRitual(ritual);
        alarm.setReminderType(co.sylavik.shared.data.enums.ReminderType.ALARM);
        alarm.setTime(12, 0, 0x1111111); // every day
        alarm.setEnabled(true);
        component.databaseProvider.get().J(alarm, 0);
        storeHabit(component, ritual, "drink-water", 0);
        storeHabit(component, ritual, "stretch", 1);
        RitualDetailActivity activity = open(ritual);
        RitualDetailFragment fragment = activity.getDetailFragment();

        ViewGroup today = (ViewGroup) fragment.binding.habitsPager.getChildAt(fragment.binding.habitsPager.getChildCount() - 1);
        ViewGroup habits = today.findViewById(R.id.today_habits_list);
        // Cast to RitualStatsRecorder for getRitualStatus; the loops below treat null as nothing
        // recorded for the ritual today.
        app.repository.RitualStatsRecorder stats = (app.repository.RitualStatsRecorder) component.ritualStatsRecorderProvider.get();
        for (int i = 0; i < habits.getChildCount(); i++) {
            habits.getChildAt(i).findViewById(R.id.doneToggle).performClick();
            // One tick at a time, as a user ticks: each check-in is recorded (and reads the ones before it) before the next.
            for (int j = 0; j < 100 && stats.getRitualStatus(ritual.getId(), DateTime.now()) == null; j++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // The inner loop stops at any non-null status, so this loop waits on for the status to
        // reach RITUAL_COMPLETE.
        for (int i = 0; i < 100 && stats.getRitualStatus(ritual.getId(), DateTime.now()) != co.sylavik.shared.data.enums.HabitEventType.RITUAL_COMPLETE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(co.sylavik.shared.data.enums.HabitEventType.RITUAL_COMPLETE, stats.getRitualStatus(ritual.getId(), DateTime.now()));

        RitualTimelineActivity timeline = Robolectric.buildActivity(RitualTimelineActivity.class,
                new android.content.Intent(activity, RitualTimelineActivity.class)).setup().get();
        // The timeline's page is the fragment in the container; the loop polls until its items are
        // filled.
        timelineui.TimelineFragment page = (timelineui.TimelineFragment) timeline.getSupportFragmentManager().findFragmentById(R.id.container);
        for (int i = 0; i < 100 && page.items.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two items: the entry at index 0, which the next test also reads past, plus the one
        // ritual.
        assertEquals(2, page.items.size());
    }

    /**
     * The timeline page lists the rituals with an alarm today: one whose alarm the app set
     * (ReminderManager.updateAlarmTime: weekdays, 69905) from Monday to Friday, one with an every-day
     * alarm each day, in the order of their times.
     */
    @Test
    public void theTimelineListsARitualWhoseAlarmTheAppSetOnWeekdays() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual lunch = storeRitual(component, RitualType.CUSTOM, "Lunch reset");
        storeHabit(component, lunch, "stretch", 0);
        // updateAlarmTime gives lunch an alarm at 12:35; focus gets an every-day alarm at 12:00
        // below, so on weekdays focus is listed first.
        component.reminderManagerProvider.get().updateAlarmTime(12, 35, lunch);
        Ritual focus = storeRitual(component, RitualType.CUSTOM, "Focus");
        co.sylavik.shared.data.Alarm alarm = new co.sylavik.shared.data.Alarm();
        alarm.setRitual(focus);
        alarm.setReminderType(co.sylavik.shared.data.enums.ReminderType.ALARM);
        alarm.setTime(12, 0, 0x1111111); // every day
        component.databaseProvider.get().J(alarm, 0);

        RitualTimelineActivity timeline = Robolectric.buildActivity(RitualTimelineActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), RitualTimelineActivity.class)).setup().get();
        timelineui.TimelineFragment page = (timelineui.TimelineFragment) timeline.getSupportFragmentManager().findFragmentById(R.id.container);
        for (int i = 0; i < 100 && page.items.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.util.List<String> listed = new java.util.ArrayList<>();
        // Index 0 is skipped; each remaining item is an ItemProgressEvent whose item carries the
        // ritual's name.
        for (Object item : page.items.subList(1, page.items.size())) {
            listed.add(((app.events.ItemProgressEvent) item).item.getName());
        }
        // Joda's getDayOfWeek runs from Monday = 1 to Sunday = 7, so 1 to 5 are the days the lunch
        // alarm falls on.
        boolean weekday = DateTime.now().getDayOfWeek() <= 5;
        assertEquals(weekday ? java.util.List.of("Focus", "Lunch reset") : java.util.List.of("Focus"), listed);
    }

    /**
     * The header draws the ritual's picture, the drawable Today's card shows for it: "Sunrise"'s yoga, "Wind
     * down"'s lune_cloudy_moon, and the default for a ritual with the default picture.
     */
    @Test
    public void theHeaderDrawsTheRitualsPicture() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        // Three parallel arrays: each name is stored with RitualAssetsHelper.PREFIX plus its
        // picture key, and is paired with the drawable its header must draw.
        String[] names = {"Sunrise", "Wind down", "Focus"};
        String[] pictures = {"yoga", "lune_cloudy_moon", "default"};
        int[] drawn = {R.drawable.ritual_header_yoga, R.drawable.ritual_header_lune_cloudy_moon, R.drawable.ritual_header_default};
        for (int i = 0; i < names.length; i++) {
            Ritual ritual = storeRitual(component, RitualType.CUSTOM, names[i]);
            ritual.set(Ritual.IMAGE, app.animation.RitualAssetsHelper.PREFIX + pictures[i]);
            // Saved again after IMAGE is set, because storeRitual saved the ritual before the
            // image was set.
            component.ritualRepositoryProvider.get().saveRitual(ritual);
            // Each ritual gets its own screen; drawnResource reads which drawable resource the
            // header view draws.
            assertEquals(drawn[i], DrawnViews.drawnResource(open(ritual).getDetailFragment().binding.headerBackground));
        }
    }

    /**
     * Saves a ritual of the given type and name, created and updated a day back; the screens are
     * then opened with the row id it has after this save.
     */
    private static Ritual storeRitual(AppComponentImpl component, RitualType type, String name) {
        Ritual ritual = new Ritual();
        ritual.setType(type);
        ritual.set(Ritual.NAME, name);
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        return ritual;
    }

    /** Opens the ritual's detail screen and waits until its fragment holds the ritual. */
    private static RitualDetailActivity open(Ritual ritual) throws InterruptedException {
        return opened(ritual).get();
    }

    /**
     * setup takes the activity through create, start and resume. Polling then waits up to about 5
     * s until the fragment holds the ritual. The controller is returned so a test can drive later
     * pause and resume calls.
     */
    private static org.robolectric.android.controller.ActivityController<RitualDetailActivity> opened(Ritual ritual) throws InterruptedException {
        org.robolectric.android.controller.ActivityController<RitualDetailActivity> controller = Robolectric.buildActivity(RitualDetailActivity.class,
                RitualDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue(), false, false)).setup();
        for (int i = 0; i < 100 && controller.get().getDetailFragment().ritual == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    /**
     * Stores a habit whose uid and name are both habitId, then a non-deleted UserHabit for the
     * ritual's row id at the given position.
     */
    private static void storeHabit(AppComponentImpl component, Ritual ritual, String habitId, int position) {
        co.sylavik.shared.data.Habit item = new co.sylavik.shared.data.Habit();
        item.set(co.sylavik.shared.data.Habit.uid, habitId);
        item.set(co.sylavik.shared.data.Habit.name, habitId);
        item.set(co.sylavik.shared.data.Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(item, 0);
        UserHabit habit = new UserHabit();
        habit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
        habit.set(UserHabit.habitIdColumn, habitId);
        habit.set(UserHabit.isDeletedColumn, false);
        habit.set(UserHabit.positionColumn, position);
        habit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        component.userHabitRepositoryProvider.get().store(habit);
    }
}
