/*
 * Seeds the database with a track, a skill under that track and one level of the skill, then
 * starts the skill screen for the skill's id. The screen fills its title after starting, so the
 * test idles the main looper until the action bar shows the skill's title, then checks the title
 * and the drawn views.
 */
package co.sylavik.app.ui.screen.skill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Skill tracks: the skill screen shows a stored skill of the followed track under its title, with its levels. */
@RunWith(RobolectricTestRunner.class)
public class SkillJobTest {

    @Test
    public void aStoredSkillShowsItsTitle() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
        track.set(Dravovio.titleColumn, "Energy");
        component.databaseProvider.get().J(track, 0);
        Skill skill = new Skill();
        skill.set(Skill.idColumn, "drink-water");
        // Links the skill to the track stored above through the same "energy-track" uid.
        skill.set(Skill.dravoVioIdColumn, "energy-track");
        skill.set(Skill.titleColumn, "Drink water");
        skill.set(Skill.colorColumn, "#2196F3");
        skill.set(Skill.stateColumn, "IN_PROGRESS");
        component.databaseProvider.get().J(skill, 0);
        SkillLevel level = new SkillLevel();
        level.set(SkillLevel.uidProperty, "why-water");
        level.set(SkillLevel.typeProperty, "MOTIVATOR");
        // Ties this level to the skill by its id, so it belongs to "drink-water".
        level.set(SkillLevel.skillIdProperty, "drink-water");
        level.set(SkillLevel.positionProperty, 1);
        level.set(SkillLevel.contentTitleProperty, "Why water");
        component.databaseProvider.get().J(level, 0);
        // Marks "energy-track" as the followed track in the "experiments" storage, the same id the
        // skill names as its track.
        component.storageProviderProvider.get().get("experiments").putString("SkillManager.currentDravoVio", "energy-track");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillActivity.class).putExtra("skillId", "drink-water");
        SkillActivity activity = Robolectric.buildActivity(SkillActivity.class, intent).setup().get();
        // Retries up to 100 times, 50 ms apart (about five seconds), idling the main looper each
        // round so posted work runs. The loop stops early once the title matches, and the
        // assertion below fails if it never did.
        for (int i = 0; i < 100 && !"Drink water".equals(activity.getSupportActionBar().getTitle()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // getTitle returns a CharSequence, and String.valueOf turns it into a String so
        // assertEquals compares text, not object types.
        assertEquals("Drink water", String.valueOf(activity.getSupportActionBar().getTitle()));
        // The title and the skill's level, with its button, are drawn below the skill's picture.
        android.widget.TextView levelTitle = DrawnViews.text(activity, "Why water");
        // The button is searched only inside the level title's parent, so it must be that level
        // row's own button.
        DrawnViews.assertDrawn(DrawnViews.text(activity, "Drink water"), levelTitle,
                ((android.view.View) levelTitle.getParent()).findViewById(R.id.skillLevelButton));
    }
}
