package co.sylavik.app.ui.screen.skilltracklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.dravovio.list2.DravoVioListFragment;
import app.injection.AppComponentImpl;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Dravovio;
import tracklist.ReportRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10, skill tracks: the track list, opened by its deeplink, lists the stored track its remote config names. */
@RunWith(RobolectricTestRunner.class)
public class DravoVioListJobTest {

    @Test
    public void theListShowsAStoredTrackOfItsConfig() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
            AppComponentImpl component = SylaVikApplication.getComponent(context);
            backend.setRemoteConfig("config_skill_track_list", "{\"id\":\"tracks\",\"sections\":[{\"title\":\"Start here\","
                    + "\"subsections\":[{\"dravoVioIds\":[\"energy-track\"]}]}]}");
            app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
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

            assertEquals(2, list.adapter.items.size());
            assertTrue(list.adapter.items.get(1) instanceof ReportRow);
            assertEquals("energy-track", ((ReportRow) list.adapter.items.get(1)).dravoVioId);
        } finally {
            backend.stop();
        }
    }
}
