package co.sylavik.app.ui.screen.dravovio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dravovio.fragments.ChallengeCompletedFragment;
import app.dravovio.fragments.DravoVioEndFragment;
import app.dravovio.fragments.DravoVioStartFragment;
import app.injection.AppComponentImpl;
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
 * Job 13: the skill track screen, opened as the track list and the circle wizard open it (its
 * start) and as the skill screen opens it (a track's end, a challenge's completion).
 */
@RunWith(RobolectricTestRunner.class)
public class DravoVioJobTest {

    private static Fragment open(Intent intent) throws InterruptedException {
        DravoVioActivity activity = Robolectric.buildActivity(DravoVioActivity.class, intent).setup().get();
        Fragment shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown;
    }

    private static AppComponentImpl storeTrack(String type) {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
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
        DravoVioStartFragment start = (DravoVioStartFragment) open(DravoVioActivity.createStartIntent(context, "energy-track"));
        assertEquals("Energy", start.binding.chapterDescription.getText().toString());
        // Its texts and start button stay drawn once their fades are over.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        DrawnViews.assertDrawn(start.binding.chapterSubtitle, start.binding.chapterDescription, start.binding.buttonStartTrack);

        DravoVioEndFragment end = (DravoVioEndFragment) open(DravoVioActivity.createIntent(context, "energy-track"));
        assertEquals("You made it, ", end.binding.endTextTextView.getText().toString().substring(0, 13));
        DrawnViews.assertDrawn(end.binding.endTextTextView, end.binding.endTextBisTextView, end.binding.showNextJourneyButton);
    }

    @Test
    public void aCompletedChallengeShowsItsGoal() throws Exception {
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
