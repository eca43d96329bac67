package co.sylavik.app.ui.screen.skilltracklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.dravovio.list2.DravoVioListFragment;
import app.injection.AppComponentImpl;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity;
import co.sylavik.shared.data.Dravovio;
import tracklist.DravoVioRow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Skill tracks: the track list, opened by its deeplink, lists the stored track its remote config names. */
@RunWith(RobolectricTestRunner.class)
public class DravoVioListJobTest {

    @Test
    public void theListShowsAStoredTrackOfItsConfig() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            DravoVioListFragment list = openListOfEnergyTrack(backend);

            assertEquals(2, list.adapter.items.size());
            assertTrue(list.adapter.items.get(1) instanceof DravoVioRow);
            assertEquals("energy-track", ((DravoVioRow) list.adapter.items.get(1)).dravoVioId);
            // The toolbar's title, the section's and the track's are drawn.
            DrawnViews.assertDrawn(DrawnViews.text(list.getActivity(), "Journeys"), DrawnViews.text(list.getActivity(), "Start here"),
                    DrawnViews.text(list.getActivity(), "Energy"));
        } finally {
            backend.stop();
        }
    }

    /**
     * A listed track not downloaded yet is downloaded from the backend's content when tapped, then opens;
     * a failed download offers the download dialog, whose Cancel closes it.
     */
    @Test
    public void aTappedTrackIsDownloadedAndOpens() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            JsonObject goal = new JsonObject();
            goal.addProperty("objectId", "goal-1");
            goal.addProperty("title", "Drink water");
            goal.addProperty("type", "NORMAL");
            goal.addProperty("ritualType", "MORNING");
            JsonObject level = new JsonObject();
            level.addProperty("objectId", "level-1");
            level.addProperty("skillId", "skill-1");
            level.addProperty("type", "GOAL");
            level.addProperty("skillGoalId", "goal-1");
            level.addProperty("position", 1);
            JsonObject skill = new JsonObject();
            skill.addProperty("objectId", "skill-1");
            skill.addProperty("dravoVioId", "energy-track");
            skill.addProperty("title", "Hydrate");
            skill.addProperty("position", 1);
            skill.addProperty("goalId", "goal-1");
            skill.add("skillLevels", array(level));
            skill.add("goal", goal);
            JsonObject track = new JsonObject();
            track.addProperty("objectId", "energy-track");
            track.addProperty("title", "Energy");
            track.add("skills", array(skill));
            JsonObject tracks = new JsonObject();
            tracks.add("energy-track", track);
            DravoVioListFragment list = openListOfEnergyTrack(backend);
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());

            // While the backend lacks the track's content the tap's download fails: the download dialog's
            // Cancel fades in drawn, and a touch on it closes the dialog.
            DrawnViews.touchFound(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
            for (int i = 0; i < 100 && (list.subscribeDialog == null || !list.subscribeDialog.isShowing()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            app.clicks.DownloadDialog dialog = list.subscribeDialog;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            DrawnViews.touch(dialog.binding.negativeButton);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            backend.setContent("content/en/20/3/dravoVio", tracks);

            // With the content there, the tap downloads the track (its progress shown, no dialog), which then opens.
            DrawnViews.touchFound(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
            Intent opened = null;
            for (int i = 0; i < 100 && opened == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                opened = shadowOf(list.getActivity()).getNextStartedActivity();
            }

            assertEquals(DravoVioActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(1, component.dravoVioRepositoryProvider.get().listBySkill("energy-track").size());
            assertEquals(1, component.goalRepositoryProvider.get().countBySkillId("energy-track"));
        } finally {
            backend.stop();
        }
    }

    /** The track list, its config naming the stored track "energy-track" (its content not downloaded). */
    private static DravoVioListFragment openListOfEnergyTrack(BackendServer backend) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        backend.setRemoteConfig("config_skill_track_list", "{\"id\":\"tracks\",\"sections\":[{\"title\":\"Start here\","
                + "\"subsections\":[{\"dravoVioIds\":[\"energy-track\"]}]}]}");
        // A fetch the start-up began may still run (then this one is skipped): fetched again until
        // the list's config is there.
        app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && component.remoteConfigProvider.get().getString("config_skill_track_list") == null; i++) {
            if (fetched.isCompleted()) {
                fetched = component.remoteConfigProvider.get().fetchAndActivate();
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
        track.set(Dravovio.titleColumn, "Energy");
        track.set(Dravovio.skillLevelCountColumn, 3);
        component.databaseProvider.get().J(track, 0);

        DravoVioListActivity activity = Robolectric.buildActivity(DravoVioListActivity.class,
                DravoVioListActivity.getIntent(context)).setup().get();
        DravoVioListFragment list = (DravoVioListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The presenter builds the items in the background and shows them on the main thread.
        for (int i = 0; i < 100 && list.adapter.items.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private static JsonArray array(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
