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
import co.sylavik.app.ui.screen.alnotra.superpower.SuperPowerListFragment;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalType;

/** Job 6, the new-habit wizard: opened for a downloaded challenge, it loads it and shows its first
 * step (the superpowers); back from there leaves it. */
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

    @Test
    public void theWizardLoadsTheChallengeAndShowsItsFirstStep() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        backend.setRemoteConfig("config_challenges", "{\"info\":{\"focus-challenge\":{\"defaultTimes\":[\"07:00\"],\"defaultLocations\":[],\"recommendedDays\":[],"
                + "\"timeInfo\":\"When?\",\"whyInfo\":\"To focus\",\"ritualResourceName\":\"focus\",\"commitToChallengeScreenEnabled\":true}}}");
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        challenges.config.ChallengeRemoteConfig challenges = new challenges.config.ChallengeRemoteConfig(
                component.remoteConfigProvider.get(), component.jsonMapperProvider.get());
        for (int i = 0; i < 100 && !(fetched.isCompleted() && challenges.findChallengeInfo("focus-challenge").isPresent()); i++) {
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

        Intent intent = new Intent(context, AlnoTraActivity.class).putExtra("challengeId", "focus-challenge");
        AlnoTraActivity activity = Robolectric.buildActivity(AlnoTraActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.currentFragment == null; i++) {
            idle();
        }

        assertEquals("focus-challenge", activity.challengeUid);
        assertTrue(activity.currentFragment instanceof SuperPowerListFragment);

        // Back from the first step leaves the wizard.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
