package co.sylavik.app.ui.screen.alnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppComponentImpl;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.R;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalType;

/** The new-habit wizard: opened for a downloaded challenge, it builds the challenge's steps
 * from its config (CallbackDispatcher 22) and runs through time, name and days; the last step
 * stores the named ritual with the challenge's habit and its alarm. */
@RunWith(RobolectricTestRunner.class)
public class NewHabitWizardJobTest {
    private BackendServer backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The backend's challenge config, a downloaded challenge whose first skill's level is a goal on its habit. */
    private AppComponentImpl seedChallenge() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        backend.setRemoteConfig("config_challenges", "{\"info\":{\"focus-challenge\":{\"defaultTimes\":[\"07:00\"],\"defaultLocations\":[],"
                + "\"recommendedDays\":[\"Monday\",\"Friday\"],\"daysSelectionEnabled\":true,\"daysInfo\":\"Which days?\",\"minDaysToSelect\":2,"
                + "\"timeInfo\":\"When?\",\"whyInfo\":\"To focus\",\"ritualResourceName\":\"focus\",\"commitToChallengeScreenEnabled\":true}}}");
        backend.setRemoteConfig("config_today_plan", "{\"maxNumberOfJourneyCardsPerLevel\":2}");
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        challenges.config.ChallengeRemoteConfig challenges = new challenges.config.ChallengeRemoteConfig(
                component.remoteConfigProvider.get(), component.jsonMapperProvider.get());
        for (int i = 0; i < 200 && !(fetched.isCompleted() && challenges.findChallengeInfo("focus-challenge").isPresent()); i++) {
            idle();
        }
        Habit habit = new Habit();
        habit.set(Habit.uid, "focus-habit");
        habit.set(Habit.name, "Single-task");
        component.databaseProvider.get().J(habit, 0);
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "focus-challenge");
        track.set(Dravovio.titleColumn, "Focus");
        track.set(Dravovio.colorColumn, "#336699");
        component.databaseProvider.get().J(track, 0);
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "focus-skill");
        skill.set(Skill.dravoVioIdColumn, "focus-challenge");
        skill.set(Skill.positionColumn, 1);
        skill.set(Skill.titleColumn, "Focus");
        component.databaseProvider.get().J(skill, 0);
        SkillGoal goal = new SkillGoal();
        goal.set(SkillGoal.idColumn, "focus-goal");
        goal.set(SkillGoal.titleColumn, "Focus every day");
        goal.set(SkillGoal.habitIdsColumn, "focus-habit");
        goal.set(SkillGoal.typeColumn, co.sylavik.shared.data.enums.SkillGoalType.STREAK.name());
        goal.set(SkillGoal.valueColumn, 7);
        component.databaseProvider.get().J(goal, 0);
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, "focus-level");
        level.set(SkillLevel.skillIdProperty, "focus-skill");
        level.set(SkillLevel.positionProperty, 1);
        level.set(SkillLevel.typeProperty, GoalType.GOAL.name());
        level.set(SkillLevel.goalIdProperty, "focus-goal");
        component.databaseProvider.get().J(level, 0);
        // A user past the onboarding, so the challenge is not the first one.
        component.onboardingCompletedProvider.get().setValue(true);
        return component;
    }

    /** A touch on a control drawn in the step's window, where the window shows it. */
    private static void tap(android.view.View control) throws InterruptedException {
        co.sylavik.app.ui.screen.DrawnViews.touch(control);
        idle();
    }

    /** A recommended row's subtitle is drawn whole: neither its row nor the step clips it. */
    private static void assertSubtitleWhole(android.view.View row) {
        android.view.View subtitle = row.findViewById(R.id.boldRowSubtitle);
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(subtitle);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(subtitle.getGlobalVisibleRect(shown) && shown.height() == subtitle.getHeight());
    }

    /** From the time step: takes the first time, names the ritual "Deep work" and takes the days. */
    private static void takeTimeNameAndDays(AlnoTraActivity activity) throws Exception {
        tap(activity.currentFragment.requireView().findViewById(R.id.actionButton));
        awaitStep(activity, NewHabitNameFragment.class);
        ((android.widget.EditText) activity.currentFragment.requireView().findViewById(R.id.ritualNameInput)).setText("Deep work");
        // The field's changes reach the wizard debounced (100 ms): the step's first name may turn its button on before.
        for (int i = 0; i < 200 && !("Deep work".equals(activity.ritualName) && activity.currentFragment.getCtaViewsHolder().ctaButton.isEnabled()); i++) {
            idle();
        }
        tap(activity.currentFragment.getCtaViewsHolder().ctaButton);
        awaitStep(activity, ChooseDaysFragment.class);
        tap(activity.currentFragment.getCtaViewsHolder().ctaButton);
    }

    @Test
    public void theWizardRunsThroughItsStepsAndStoresTheHabit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponentImpl component = seedChallenge();
        Intent intent = new Intent(context, AlnoTraActivity.class).putExtra("challengeId", "focus-challenge");
        AlnoTraActivity activity = Robolectric.buildActivity(AlnoTraActivity.class, intent).setup().get();
        awaitStep(activity, ChooseTimeFragment.class);
        assertEquals("focus-challenge", activity.challengeUid);
        assertSubtitleWhole(activity.currentFragment.requireView().findViewById(R.id.firstChoice));

        // The time step: the first of the challenge's times is taken.
        tap(activity.currentFragment.requireView().findViewById(R.id.actionButton));
        awaitStep(activity, NewHabitNameFragment.class);
        assertEquals(7, activity.hourOfDay);

        // The name step: the typed name reaches the wizard and turns its continue on.
        ((android.widget.EditText) activity.currentFragment.requireView().findViewById(R.id.ritualNameInput)).setText("Deep work");
        for (int i = 0; i < 200 && !"Deep work".equals(activity.ritualName); i++) {
            idle();
        }
        for (int i = 0; i < 200 && !activity.currentFragment.getCtaViewsHolder().ctaButton.isEnabled(); i++) {
            idle();
        }
        assertTrue(activity.currentFragment.getCtaViewsHolder().ctaButton.isEnabled());
        tap(activity.currentFragment.getCtaViewsHolder().ctaButton);
        awaitStep(activity, ChooseDaysFragment.class);
        assertEquals(java.util.Arrays.asList("Monday", "Friday"), activity.selectedDays);
        assertSubtitleWhole(activity.currentFragment.requireView().findViewById(R.id.monday));
        // A tap on a day's row selects it and keeps the days, in the week's order.
        tap(activity.currentFragment.requireView().findViewById(R.id.wednesday));
        assertTrue(activity.currentFragment.requireView().findViewById(R.id.wednesday).isSelected());
        assertEquals(java.util.Arrays.asList("Monday", "Wednesday", "Friday"), activity.selectedDays);

        // The days step is the last shown: the reminder step after it (the challenge has default
        // times) has no screen and is passed over, so its continue stores the habit's ritual.
        assertTrue(((app.challenge3.AlnoTraPresenter) activity.presenter).steps.get(3) instanceof app.model2.Event.LabeledEvent);
        tap(activity.currentFragment.getCtaViewsHolder().ctaButton);
        Ritual stored = null;
        for (int i = 0; i < 200 && stored == null; i++) {
            idle();
            for (Ritual ritual : component.ritualRepositoryProvider.get().findAllRituals(true)) {
                if ("Deep work".equals(ritual.getName())) {
                    stored = ritual;
                }
            }
        }
        assertTrue(stored != null);
        for (int i = 0; i < 200 && component.userHabitRepositoryProvider.get().findByRitual(stored.getRowIdValue()).isEmpty(); i++) {
            idle();
        }
        assertEquals("focus-habit", component.userHabitRepositoryProvider.get().findByRitual(stored.getRowIdValue()).get(0).getHabitId());
        // Its alarm at the chosen time on the chosen days (Monday, Wednesday and Friday as the day mask).
        co.sylavik.shared.data.Alarm alarm = component.alarmRepositoryProvider.get().findAlarms(stored).get(0);
        assertEquals(Integer.valueOf(7), alarm.getHour());
        assertEquals(0x10101, alarm.getDays());
        // A regular join hosts nothing and ends with the screen's result OK.
        assertTrue(backend.liveChallenges().isEmpty());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The name step, 300 ms after it shows, puts the focus and the keyboard on its name field. */
    @Test
    public void theNameStepOpensTheKeyboardOnItsField() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedChallenge();
        Intent intent = new Intent(context, AlnoTraActivity.class).putExtra("challengeId", "focus-challenge");
        AlnoTraActivity activity = Robolectric.buildActivity(AlnoTraActivity.class, intent).setup().get();
        awaitStep(activity, ChooseTimeFragment.class);
        tap(activity.currentFragment.requireView().findViewById(R.id.actionButton));
        awaitStep(activity, NewHabitNameFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(activity.currentFragment.requireView().findViewById(R.id.ritualNameInput).hasFocus());
        assertTrue(shadowOf((android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    /** Hosting the challenge: past its days step the hosted challenge is created on the backend, the
     * ritual is stored and the wizard shows the created challenge's screen with its feed. */
    @Test
    public void hostingCreatesTheChallengeAndShowsItsCreatedScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponentImpl component = seedChallenge();
        Intent intent = new Intent(context, AlnoTraActivity.class).putExtra("challengeId", "focus-challenge")
                .putExtra("isHosting", true);
        AlnoTraActivity activity = Robolectric.buildActivity(AlnoTraActivity.class, intent).setup().get();
        awaitStep(activity, ChooseTimeFragment.class);
        takeTimeNameAndDays(activity);

        awaitStep(activity, HostedChallengeCreatedFragment.class);
        assertEquals(1, backend.liveChallenges().size());
        com.google.gson.JsonObject created = backend.liveChallenges().get(0);
        assertEquals("Deep work", created.get("name").getAsString());
        assertEquals(created.get("objectId").getAsString(),
                ((livefeed.LiveFeed) activity.currentFragment.requireArguments().getSerializable("feedId")).getId());
        // The host joined its challenge's feed.
        assertEquals(created.get("objectId").getAsString(),
                component.storageProvider.get().getString("live_challenge_last_joined_feed_id", null));
        boolean stored = false;
        for (Ritual ritual : component.ritualRepositoryProvider.get().findAllRituals(true)) {
            stored |= "Deep work".equals(ritual.getName());
        }
        assertTrue(stored);
        // Done ends the wizard (no second ritual config): the screen's result is OK.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        tap(activity.currentFragment.getCtaViewsHolder().ctaButton);
        for (int i = 0; i < 200 && shadowOf(activity).getResultCode() != android.app.Activity.RESULT_OK; i++) {
            idle();
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, backend.liveChallenges().size());
    }

    /** A challenge taken before the onboarding is completed is the first one: the wizard opens on its
     * plan, ends with the first-challenge steps (notifications, account and finish have no screen and are
     * passed over), and its end saves it as the first track and completes the onboarding. */
    @Test
    public void aFirstChallengeOpensOnItsPlanAndCompletesTheOnboarding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponentImpl component = seedChallenge();
        component.onboardingCompletedProvider.get().setValue(false);
        Intent intent = new Intent(context, AlnoTraActivity.class).putExtra("challengeId", "focus-challenge");
        AlnoTraActivity activity = Robolectric.buildActivity(AlnoTraActivity.class, intent).setup().get();
        awaitStep(activity, ChallengePlanFragment.class);
        java.util.List<app.model2.Event> steps = ((app.challenge3.AlnoTraPresenter) activity.presenter).steps;
        assertTrue(steps.get(steps.size() - 3) instanceof app.dispatch5.AlnoTraStep.Notifications);
        assertTrue(steps.get(steps.size() - 1) instanceof app.dispatch5.AlnoTraStep.Finish);
        tap(activity.currentFragment.getCtaViewsHolder().ctaButton);
        awaitStep(activity, ChooseTimeFragment.class);
        takeTimeNameAndDays(activity);
        for (int i = 0; i < 200 && !component.onboardingCompletedProvider.get().getValue(); i++) {
            idle();
        }
        assertTrue(component.onboardingCompletedProvider.get().getValue());
        assertEquals("focus-challenge", component.userStorageProvider.get().getFirstDravoVioId());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static void awaitStep(AlnoTraActivity activity, Class<?> step) throws InterruptedException {
        for (int i = 0; i < 200 && !step.isInstance(activity.currentFragment); i++) {
            idle();
        }
        assertTrue(String.valueOf(activity.currentFragment), step.isInstance(activity.currentFragment));
        idle();
    }
}
