/*
 * Exercises DravoVioActivity through its two intent factories. createStartIntent shows the track's
 * start fragment. createIntent shows either the end fragment for a FREE track or the
 * challenge-completed fragment for a FREE_CHALLENGE track that has a skill, a goal and a level.
 * storeTrack builds the track row, and open builds the activity and waits for the fragment in
 * R.id.container. The journey tests also call serveTodayPlan, which points the backend_url
 * preference at a started BackendServer and fetches its remote config. touchStart presses the play
 * button, and assertStartedAndCurrent checks the started flag, the current track and the OK
 * result. The tests that start a backend stop it as their last step.
 */
package co.sylavik.app.ui.screen.dravovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.clicks.JourneySwitchDialog;
import app.dravovio.fragments.ChallengeCompletedFragment;
import app.dravovio.fragments.DravoVioEndFragment;
import app.dravovio.fragments.DravoVioStartFragment;
import app.injection.AppComponentImpl;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.SkillGoalType;

/**
 * The skill track screen, opened as the track list and the circle wizard open it (its
 * start, whose play button starts the track) and as the skill screen opens it (a track's end, a challenge's completion).
 */
@RunWith(RobolectricTestRunner.class)
public class DravoVioJobTest {

    /**
     * Returns the fragment in R.id.container, or null if none appears within 100 rounds, in which
     * case the caller's later field access throws.
     */
    private static Fragment open(Intent intent) throws InterruptedException {
        DravoVioActivity activity = Robolectric.buildActivity(DravoVioActivity.class, intent).setup().get();
        Fragment shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // After the fragment appears, ten more fixed rounds (about 0.5 s) let its own loading run
        // before the caller reads its views.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown;
    }

    /**
     * Uses the uid "energy-track", which every test then passes to the intent factories.
     */
    private static AppComponentImpl storeTrack(String type) {
        return storeTrack("energy-track", type);
    }

    /**
     * Both tracks get the same title and texts, so only the uid tells them apart. The end text
     * holds a {{NAME}} placeholder, and the end test compares only the part before it. The
     * component is returned so callers can reach its repositories without looking it up again.
     */
    private static AppComponentImpl storeTrack(String uid, String type) {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, uid);
        track.set(Dravovio.titleColumn, "Energy");
        track.set(Dravovio.colorColumn, "#336699");
        track.set(Dravovio.ctaColorColumn, "#993366");
        track.set(Dravovio.endTextColumn, "You made it, {{NAME}}");
        track.set(Dravovio.endTextBisColumn, "Next");
        track.set(Dravovio.typeColumn, type);
        component.databaseProvider.get().J(track, 0);
        return component;
    }

    @Test
    public void theStartAndEndScreensShowTheTrack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        storeTrack("FREE");
        // On a FREE track, the start intent shows the start fragment. Any other fragment type
        // makes this cast throw.
        DravoVioStartFragment start = (DravoVioStartFragment) open(DravoVioActivity.createStartIntent(context, "energy-track"));
        assertEquals("Energy", start.binding.chapterDescription.getText().toString());
        // Its texts and start button stay drawn once their fades are over.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        DrawnViews.assertDrawn(start.binding.chapterSubtitle, start.binding.chapterDescription, start.binding.buttonStartTrack);

        // The same uid with createIntent shows the end fragment here because the track's type is
        // FREE.
        DravoVioEndFragment end = (DravoVioEndFragment) open(DravoVioActivity.createIntent(context, "energy-track"));
        // "You made it, " is 13 characters: the end text up to the {{NAME}} placeholder. Whatever
        // replaces the placeholder is not compared, and substring throws if the shown text is
        // shorter.
        assertEquals("You made it, ", end.binding.endTextTextView.getText().toString().substring(0, 13));
        DrawnViews.assertDrawn(end.binding.endTextTextView, end.binding.endTextBisTextView, end.binding.showNextJourneyButton);
    }

    /** The backend stand-in serves the Today plan's config, which a track's start reads for its first card. */
    private static BackendServer serveTodayPlan() throws Exception {
        // commit() writes the preference synchronously, so backend_url is in place before
        // fetchAndActivate runs below.
        BackendServer backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        // The Today plan's config sets maxNumberOfJourneyCardsPerLevel to 2.
        backend.setRemoteConfig("config_today_plan", "{\"maxNumberOfJourneyCardsPerLevel\":2}");
        Task2<Void> fetched = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).remoteConfigProvider.get().fetchAndActivate();
        // If the fetch has not completed after 100 rounds, the method still returns the server; no
        // assertion is made here.
        for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return backend;
    }

    /** The start screen's play button, touched once its fades are over. */
    private static DravoVioActivity touchStart(String uid) throws Exception {
        // Two seconds of looper time let the start screen's fades finish before the play button is
        // touched. The idle() after the touch runs the click's posted work.
        DravoVioStartFragment start = (DravoVioStartFragment) open(DravoVioActivity.createStartIntent(RuntimeEnvironment.getApplication(), uid));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        DrawnViews.touch(start.binding.buttonStartTrack);
        shadowOf(Looper.getMainLooper()).idle();
        return (DravoVioActivity) start.requireActivity();
    }

    /**
     * The started flag is read from the skill repository's row for the track uid. A finishing
     * screen with RESULT_OK shows that the start screen closed itself.
     */
    private static void assertStartedAndCurrent(AppComponentImpl component, String uid, DravoVioActivity screen) {
        assertTrue(component.skillRepositoryProvider.get().find(uid).get(Dravovio.startedColumn));
        assertEquals(uid, component.currentDravoVioProvider.get().getValue());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The first journey's play button starts it: it becomes current and started, and its start screen closes with OK. */
    @Test
    public void theFirstJourneyStartsFromItsStartScreen() throws Exception {
        BackendServer backend = serveTodayPlan();
        AppComponentImpl component = storeTrack("FREE");

        assertStartedAndCurrent(component, "energy-track", touchStart("energy-track"));
        backend.stop();
    }

    /**
     * With a first journey current, a second one's play button asks with the switch dialog and
     * changes nothing; the dialog's confirm starts the second one, and the first one's card (a
     * level's headline) leaves the Today screen.
     */
    @Test
    public void aSecondJourneyStartsOnceTheSwitchIsConfirmed() throws Exception {
        // Two FREE tracks are stored; only energy-track is started at this point, which makes it
        // the current one.
        BackendServer backend = serveTodayPlan();
        AppComponentImpl component = storeTrack("FREE");
        storeTrack("calm-track", "FREE");
        touchStart("energy-track");
        // The skill points to energy-track, and the level points to the skill with its headline
        // sent. This ties the level's card to the first journey.
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "energy-skill");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        component.databaseProvider.get().J(skill, 0);
        SkillLevel card = new SkillLevel();
        card.set(SkillLevel.uidProperty, "energy-level");
        card.set(SkillLevel.skillIdProperty, "energy-skill");
        card.set(SkillLevel.headLineSentProperty, true);
        component.databaseProvider.get().J(card, 0);

        // Touching calm-track's play button while energy-track is current shows the switch dialog
        // instead of finishing the screen.
        DravoVioActivity screen = touchStart("calm-track");
        JourneySwitchDialog dialog = (JourneySwitchDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("energy-track", component.currentDravoVioProvider.get().getValue());
        assertFalse(screen.isFinishing());
        // Before the switch is confirmed, the first journey's level still has its headline not
        // dismissed.
        assertFalse(component.goalRepositoryProvider.get().find("energy-level").get(SkillLevel.headLineDismissedProperty));

        // The dialog's confirm is its negativeButton.
        DrawnViews.touch(dialog.findViewById(R.id.negativeButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertStartedAndCurrent(component, "calm-track", screen);
        assertTrue(component.goalRepositoryProvider.get().find("energy-level").get(SkillLevel.headLineDismissedProperty));
        backend.stop();
    }

    @Test
    public void aCompletedChallengeShowsItsGoal() throws Exception {
        // A FREE_CHALLENGE track with a skill at position 1 is set up as follows. The skill has a
        // GOAL-type level at position 1 pointing to a STREAK goal of 7. With these rows,
        // createIntent shows the challenge-completed fragment, which draws the goal's value as
        // "7".
        AppComponentImpl component = storeTrack("FREE_CHALLENGE");
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "energy-skill");
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        skill.set(Skill.positionColumn, 1);
        component.databaseProvider.get().J(skill, 0);
        SkillGoal goal = new SkillGoal();
        goal.set(SkillGoal.idColumn, "energy-goal");
        goal.set(SkillGoal.typeColumn, SkillGoalType.STREAK.name());
        goal.set(SkillGoal.valueColumn, 7);
        component.databaseProvider.get().J(goal, 0);
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, "energy-level");
        level.set(SkillLevel.skillIdProperty, "energy-skill");
        level.set(SkillLevel.positionProperty, 1);
        level.set(SkillLevel.typeProperty, GoalType.GOAL.name());
        level.set(SkillLevel.goalIdProperty, "energy-goal");
        component.databaseProvider.get().J(level, 0);

        ChallengeCompletedFragment completed = (ChallengeCompletedFragment) open(
                DravoVioActivity.createIntent(RuntimeEnvironment.getApplication(), "energy-track"));
        assertEquals("Energy", completed.binding.titleText.getText().toString());
        assertEquals("7", completed.binding.goalValueText.getText().toString());
    }
}
