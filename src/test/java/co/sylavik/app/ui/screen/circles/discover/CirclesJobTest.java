/*
 * Robolectric tests of CirclesDiscoverActivity, opened through its deeplink intent. The first runs
 * with no backend configured and expects no sections. The second starts a BackendServer, stores
 * config_circles_list and config_circles_discover, and fetches and activates remote config before
 * building the screen. It then checks the section title, its single tile, and that tapping the
 * tile starts CircleFeedActivity for that circle. Waits are bounded loops that advance or idle the
 * main looper.
 */
package co.sylavik.app.ui.screen.circles.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity;

/** The circles discover screen, opened by its deeplink (circles/discover). */
@RunWith(RobolectricTestRunner.class)
public class CirclesJobTest {

    @Test
    public void discoverOpensAndWithCirclesOffSuggestsNone() {
        CirclesDiscoverActivity activity = Robolectric.buildActivity(CirclesDiscoverActivity.class,
                CirclesDiscoverActivity.DeeplinkIntents.getDeepLinkIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Twenty idleFor steps of 50 ms move the main looper's clock on by 1 s in total, running
        // any delayed tasks due in that time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Discover circles", String.valueOf(toolbar.getTitle()));
        RecyclerView sections = activity.findViewById(R.id.recycler);
        // A null adapter counts as zero items, the same as an empty one.
        assertEquals(0, sections.getAdapter() == null ? 0 : sections.getAdapter().getItemCount());
    }

    @Test
    public void discoverShowsTheSectionsCirclesAndATapOpensTheCircle() throws Exception {
        // Held in a local variable and stopped in finally, so the server stops even when an
        // assertion fails.
        BackendServer backend = BackendServer.start();
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            // The id "early-risers" is what the discover section's circleIds points to. The tile's
            // text and the feed's circle-id extra both come from this entry.
            backend.setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[{\"id\":\"early-risers\","
                    + "\"name\":\"Early risers\",\"description\":\"Up at six\",\"image\":\"file:///circle.png\","
                    + "\"backgroundImage\":\"file:///background.png\",\"canPost\":true,\"admins\":[]}]}");
            backend.setRemoteConfig("config_circles_discover",
                    "{\"version\":\"1\",\"sections\":[{\"title\":\"Mornings\",\"circleIds\":[\"early-risers\"]}]}");
            // Runs before the activity is built, so the screen starts with both configs active.
            Task2<?> fetched = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).remoteConfigProvider.get().fetchAndActivate();
            for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            CirclesDiscoverActivity activity = Robolectric.buildActivity(CirclesDiscoverActivity.class,
                    CirclesDiscoverActivity.DeeplinkIntents.getDeepLinkIntent(RuntimeEnvironment.getApplication())).setup().get();
            RecyclerView sections = activity.findViewById(R.id.recycler);
            // Polls until the sections list has laid out at least one child.
            for (int i = 0; i < 100 && sections.getChildCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Mornings", String.valueOf(((TextView) sections.getChildAt(0).findViewById(R.id.title)).getText()));
            // Each section row holds its own nested RecyclerView of tiles.
            RecyclerView tiles = sections.getChildAt(0).findViewById(R.id.tiles);
            assertEquals(1, tiles.getChildCount());
            assertEquals("Early risers", String.valueOf(((TextView) tiles.getChildAt(0)).getText()));

            tiles.getChildAt(0).performClick();
            // Read with no idle after the click, so the feed must be started during the click's
            // own handling.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(CircleFeedActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("early-risers", next.getStringExtra(CircleFeedActivity.KEY_CIRCLE_ID));
        } finally {
            backend.stop();
        }
    }
}
