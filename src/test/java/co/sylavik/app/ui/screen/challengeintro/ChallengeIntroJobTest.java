/*
 * Exercises the challenge intro screen. Each test starts a local BackendServer in the shared
 * field, and the @After method stops it. storeDownloadedChallenge prepares a fully stored
 * "focus-challenge": backend URL, challenge config, habit, track, skill, goal and level. Most
 * tests build ChallengeIntroActivity from its deeplink intent with the track id extra and read its
 * data binding from the content root's tag. They then poll with idle until the action button has
 * text. The scenarios are: beginning starts AlnoTraActivity with challengeId; a track stored with
 * only uid and title is downloaded from backend content through an AsyncDialog first; being on
 * another free challenge raises a JourneySwitchDialog; and the new-track screen shows its start
 * fragment for a handed-on id.
 */
package co.sylavik.app.ui.screen.challengeintro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.ChallengeIntroBinding;
import app.clicks.JourneySwitchDialog;
import app.injection.AppComponentImpl;
import app.storage.StringPreference;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.alnotra.AlnoTraActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.onboarding.OnboardingStandaloneNewDravoVioActivity;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.data.enums.GoalType;

/** The challenge intro, opened by its beginChallenge deeplink for a downloaded challenge. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeIntroJobTest {
    /**
     * Every test assigns this near its start. stopBackend then stops it after the test, whether it
     * passed or failed.
     */
    private BackendServer backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * One polling step: 50 ms of real sleep for background threads, then run everything queued on
     * the paused main looper. Callers repeat it up to 100 or 200 times, roughly 5 or 10 s plus the
     * work itself.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theIntroShowsTheChallengeAndBeginningItOpensItsOnboarding() throws Exception {
        // JUnit makes a fresh instance per test, so this test's backend field starts out null.
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        storeDownloadedChallenge(context, backend);

        // The track id goes in as EXTRA_CHALLENGE_DRAVOVIO_ID. The started onboarding reports it
        // back as challengeId.
        Intent intent = ChallengeIntroActivity.DeeplinkIntents.getDeepLinkIntent(context)
                .putExtra("EXTRA_CHALLENGE_DRAVOVIO_ID", "focus-challenge");
        ChallengeIntroActivity activity = Robolectric.buildActivity(ChallengeIntroActivity.class, intent).setup().get();
        // The first child of android.R.id.content carries the binding in its R.id.dataBinding tag,
        // which gives the test direct access to the intro's views.
        ChallengeIntroBinding binding = (ChallengeIntroBinding)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag(R.id.dataBinding);
        // Empty button text means the intro has not yet bound its state. The loop ends once any
        // text appears, and the assertions then check which text.
        for (int i = 0; i < 100 && binding.actionButton.getText().length() == 0; i++) {
            idle();
        }
        // The intro shows the challenge and offers to begin it.
        assertEquals("Focus", String.valueOf(binding.challengeTitleView.getText()));
        assertEquals("Begin the challenge", String.valueOf(binding.actionButton.getText()));

        // getNextStartedActivity consumes one recorded intent per call. The loop polls because the
        // start may come only after posted work runs.
        binding.actionButton.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Beginning it opens the challenge's onboarding for this challenge.
        assertNotNull(next);
        assertEquals(AlnoTraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("focus-challenge", next.getStringExtra("challengeId"));
    }

    /** A challenge only listed, not downloaded: the intro downloads it, its goal's habit too, then begins it. */
    @Test
    public void aChallengeNotDownloadedIsDownloadedAndBegins() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        // Same setup as storeDownloadedChallenge, but keyed by "strength-challenge" and without
        // storing the content records.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        backend.setRemoteConfig("config_challenges", "{\"info\":{\"strength-challenge\":{\"defaultTimes\":[\"07:00\"],"
                + "\"defaultLocations\":[],\"recommendedDays\":[],\"timeInfo\":\"When?\",\"whyInfo\":\"To get strong\","
                + "\"ritualResourceName\":\"strength\",\"commitToChallengeScreenEnabled\":true}}}");
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        // Up to 100 idle rounds. A fetch that never completes leaves the later steps to fail.
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            idle();
        }
        // The backend's content: the challenge's track, its skill, level and goal, and the goal's habit.
        com.google.gson.JsonObject habit = new com.google.gson.JsonObject();
        habit.addProperty("objectId", "push-ups");
        habit.addProperty("name", "Push-ups");
        com.google.gson.JsonObject habits = new com.google.gson.JsonObject();
        habits.add("push-ups", habit);
        // The habit map and the track map are published as separate content paths under
        // content/en/20/3.
        backend.setContent("content/en/20/3/habit", habits);
        com.google.gson.JsonObject goal = new com.google.gson.JsonObject();
        goal.addProperty("objectId", "strength-goal");
        goal.addProperty("title", "Push-ups every day");
        goal.addProperty("type", "STREAK");
        goal.addProperty("value", 7);
        goal.addProperty("ritualType", "MORNING");
        com.google.gson.JsonArray habitIds = new com.google.gson.JsonArray();
        habitIds.add("push-ups");
        goal.add("habitIds", habitIds);
        com.google.gson.JsonObject level = new com.google.gson.JsonObject();
        level.addProperty("objectId", "strength-level");
        level.addProperty("skillId", "strength-skill");
        level.addProperty("type", "GOAL");
        level.addProperty("skillGoalId", "strength-goal");
        level.addProperty("position", 1);
        com.google.gson.JsonArray levels = new com.google.gson.JsonArray();
        levels.add(level);
        com.google.gson.JsonObject skill = new com.google.gson.JsonObject();
        skill.addProperty("objectId", "strength-skill");
        skill.addProperty("dravoVioId", "strength-challenge");
        skill.addProperty("title", "Strength");
        skill.addProperty("position", 1);
        skill.addProperty("goalId", "strength-goal");
        skill.add("skillLevels", levels);
        skill.add("goal", goal);
        com.google.gson.JsonArray skills = new com.google.gson.JsonArray();
        skills.add(skill);
        com.google.gson.JsonObject remoteTrack = new com.google.gson.JsonObject();
        remoteTrack.addProperty("objectId", "strength-challenge");
        remoteTrack.addProperty("title", "Strength");
        remoteTrack.addProperty("description", "Seven days of strength");
        remoteTrack.addProperty("color", "#336699");
        remoteTrack.addProperty("ctaColor", "#993366");
        com.google.gson.JsonObject image = new com.google.gson.JsonObject();
        image.addProperty("url", "file:///strength.png");
        // The image is an object with a url, where storeDownloadedChallenge's stored track holds a
        // plain path string.
        remoteTrack.add("image", image);
        remoteTrack.add("skills", skills);
        com.google.gson.JsonObject tracks = new com.google.gson.JsonObject();
        tracks.add("strength-challenge", remoteTrack);
        backend.setContent("content/en/20/3/dravoVio", tracks);
        // As the challenge list stores it: listed only.
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "strength-challenge");
        track.set(Dravovio.titleColumn, "Strength");
        component.databaseProvider.get().J(track, 0);

        Intent intent = ChallengeIntroActivity.DeeplinkIntents.getDeepLinkIntent(context)
                .putExtra("EXTRA_CHALLENGE_DRAVOVIO_ID", "strength-challenge");
        ChallengeIntroActivity activity = Robolectric.buildActivity(ChallengeIntroActivity.class, intent).setup().get();
        ChallengeIntroBinding binding = (ChallengeIntroBinding)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag(R.id.dataBinding);
        // The intro asks for the download; its button starts it.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof app.clicks.AsyncDialog); i++) {
            // Waits specifically for an AsyncDialog, not just any dialog.
            idle();
        }
        // The positive button starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Allows 200 rounds, about twice the other waits, since the download fetches content
        // before the button is bound.
        for (int i = 0; i < 200 && binding.actionButton.getText().length() == 0; i++) {
            idle();
        }
        // The download stored the goal's habit, and the intro offers to begin the challenge.
        assertNotNull(component.itemRepositoryProvider.get().find("push-ups"));
        assertEquals("Begin the challenge", String.valueOf(binding.actionButton.getText()));

        binding.actionButton.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Same handoff as for a stored challenge: AlnoTraActivity with the track id as
        // challengeId.
        assertEquals(AlnoTraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("strength-challenge", next.getStringExtra("challengeId"));
    }

    @Test
    public void beginningWhileOnAnotherFreeChallengeAsksToStopIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        storeDownloadedChallenge(context, backend);
        // The user is on another free challenge.
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        Dravovio current = new Dravovio();
        current.set(Dravovio.uidColumn, "calm-challenge");
        current.set(Dravovio.titleColumn, "Calm");
        // FREE_CHALLENGE is the type that makes beginning another challenge ask first.
        current.set(Dravovio.typeColumn, DravoVioType.FREE_CHALLENGE.name());
        component.databaseProvider.get().J(current, 0);
        StringPreference currentTrack = component.currentDravoVioProvider.get();
        // Sets the current track through the preference's own storage and key, as the super power
        // test does.
        currentTrack.storage.putString(currentTrack.key, "calm-challenge");

        Intent intent = ChallengeIntroActivity.DeeplinkIntents.getDeepLinkIntent(context)
                .putExtra("EXTRA_CHALLENGE_DRAVOVIO_ID", "focus-challenge");
        ChallengeIntroActivity activity = Robolectric.buildActivity(ChallengeIntroActivity.class, intent).setup().get();
        ChallengeIntroBinding binding = (ChallengeIntroBinding)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag(R.id.dataBinding);
        for (int i = 0; i < 100 && binding.actionButton.getText().length() == 0; i++) {
            idle();
        }
        binding.actionButton.performClick();
        // Waits until the latest dialog is a JourneySwitchDialog in particular.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof JourneySwitchDialog); i++) {
            idle();
        }
        // Beginning asks first whether to stop the current challenge; nothing opens yet.
        JourneySwitchDialog dialog = (JourneySwitchDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Stop this challenge?", String.valueOf(((TextView) dialog.findViewById(R.id.title)).getText()));
        // Null proves nothing was started before the user answers.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Confirming the switch begins the new challenge: its onboarding opens, and the dialog closes.
        dialog.findViewById(R.id.negativeButton).performClick();
        // In this dialog the confirming choice is the negative button, clicked just above.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("focus-challenge", next.getStringExtra("challengeId"));
        // The switch dialog closes with it.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theNewTrackScreenOpensForTheTrackTheIntroHandsOn() throws Exception {
        // Nothing in this test configures the backend. Starting it keeps the @After stop from
        // meeting a null field.
        backend = BackendServer.start();
        // As ChallengeIntroActivity.showHostName starts it: the track's start screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingStandaloneNewDravoVioActivity.class)
                .putExtra("EXTRA_DRAVOVIO_ID", "focus-challenge");
        // Built from an explicit intent carrying EXTRA_DRAVOVIO_ID. No track is stored for that id
        // here.
        OnboardingStandaloneNewDravoVioActivity activity = Robolectric.buildActivity(
                OnboardingStandaloneNewDravoVioActivity.class, intent).setup().get();
        // Checked before idling, so an immediate finish in setup is caught.
        assertFalse(activity.isFinishing());
        idle();
        // The start fragment sits in plain_screen_container, and its trackId must equal the id
        // from the intent.
        app.dravovio.fragments.DravoVioStartFragment start = (app.dravovio.fragments.DravoVioStartFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.plain_screen_container);
        assertEquals("focus-challenge", start.trackId);
        android.view.View button = start.getView().findViewById(R.id.buttonStartTrack);
        // Identity comparison with the decor view shows the button is attached to this activity's
        // own window.
        assertTrue(button.getRootView() == activity.getWindow().getDecorView());
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(button);
    }

    /** Stores the downloaded "focus-challenge" (track, first skill, its goal and habit) and its config. */
    public static void storeDownloadedChallenge(Context context, BackendServer backend) throws InterruptedException {
        // Each call writes the given backend's URL first. Callers then get the config fetch and
        // records below.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        backend.setRemoteConfig("config_challenges", "{\"info\":{\"focus-challenge\":{\"defaultTimes\":[\"07:00\"],\"defaultLocations\":[],\"recommendedDays\":[],"
                + "\"timeInfo\":\"When?\",\"whyInfo\":\"To focus\",\"ritualResourceName\":\"focus\","
                + "\"commitToChallengeScreenEnabled\":true}}}");
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        // Returns quietly if the fetch has not completed after 100 idle rounds.
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            idle();
        }
        // The downloaded challenge: its track, first skill, that skill's goal and the goal's habit.
        co.sylavik.shared.data.Habit habit = new co.sylavik.shared.data.Habit();
        habit.set(co.sylavik.shared.data.Habit.uid, "focus-habit");
        habit.set(co.sylavik.shared.data.Habit.name, "Single-task");
        component.databaseProvider.get().J(habit, 0);
        // Unlike the listed-only track, this one carries description, image and both colors, so
        // the intro has everything it shows.
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "focus-challenge");
        track.set(Dravovio.titleColumn, "Focus");
        track.set(Dravovio.descriptionColumn, "Seven days of focus");
        track.set(Dravovio.imageColumn, "file:///focus.png");
        track.set(Dravovio.colorColumn, "#336699");
        track.set(Dravovio.ctaColorColumn, "#993366");
        component.databaseProvider.get().J(track, 0);
        // Position 1 makes this the track's first skill, linked through dravoVioIdColumn.
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "focus-skill");
        skill.set(Skill.dravoVioIdColumn, "focus-challenge");
        skill.set(Skill.positionColumn, 1);
        skill.set(Skill.titleColumn, "Focus");
        component.databaseProvider.get().J(skill, 0);
        SkillGoal goal = new SkillGoal();
        goal.set(SkillGoal.idColumn, "focus-goal");
        goal.set(SkillGoal.titleColumn, "Focus every day");
        // The single habit id is stored as a plain string. The goal is a 7-long STREAK.
        goal.set(SkillGoal.habitIdsColumn, "focus-habit");
        goal.set(SkillGoal.typeColumn, co.sylavik.shared.data.enums.SkillGoalType.STREAK.name());
        goal.set(SkillGoal.valueColumn, 7);
        component.databaseProvider.get().J(goal, 0);
        // The level ties the skill to the goal as a GOAL-type level at position 1.
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, "focus-level");
        level.set(SkillLevel.skillIdProperty, "focus-skill");
        level.set(SkillLevel.positionProperty, 1);
        level.set(SkillLevel.typeProperty, GoalType.GOAL.name());
        level.set(SkillLevel.goalIdProperty, "focus-goal");
        component.databaseProvider.get().J(level, 0);
    }
}
