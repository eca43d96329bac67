/*
 * Drives the super power list end to end under Robolectric against a local BackendServer. It
 * points the app at that server through the default shared preferences, writes an "energy-track"
 * Dravovio and makes it the current track, then publishes two remote config entries and waits for
 * the fetch. It then resolves the addSuperPower deep link, builds AlnoTraActivity from the
 * resulting intent and waits for two cards. It touches one card, picks "Choose" in its dialog and
 * waits for the counter, then checks that the call to action starts MainActivity. The server is
 * stopped in finally, whatever fails.
 */
package co.sylavik.app.ui.screen.alnotra.superpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.injection.AppComponentImpl;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.deeplink.DeepLinkJobTest;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.alnotra.AlnoTraActivity;
import co.sylavik.shared.data.Dravovio;

/**
 * The super power list, opened by its link for the current skill track: its two configured super powers draw a card
 * each; a card's touch opens its dialog, whose choice counts it; "Let's go" goes on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperPowerJobTest {

    /**
     * Polls condition up to 100 times. Each round sleeps 50 ms of real time so background threads
     * can progress, then advances the paused main looper by 20 ms so posted callbacks and frames
     * run, for roughly 5 s at most. It returns quietly when the condition never holds, so the
     * caller's next assertion is what reports the timeout.
     */
    private static void waitFramesUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns without
        // sleeping.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String power(String id, String title, String color, boolean recommended) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"imageSrc\":\"file:///" + id + ".png\",\"backgroundColor\":\""
                + color + "\",\"isRecommended\":" + recommended + ",\"inAppMessage\":{\"id\":\"" + id + "\",\"header\":{\"title\":"
                + "{\"text\":\"" + title + "\"}},\"body\":[{\"type\":\"Text\",\"text\":\"Pick " + title + "\"}],\"buttons\":"
                + "{\"positive\":{\"text\":\"Choose\",\"action\":{\"event\":\"success\"}}}}}";
    }

    @Test
    public void twoSuperPowersDrawACardEachAndATouchedOneIsChosen() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // commit writes synchronously, so the backend URL is in place before the component
            // below is fetched and used.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            Dravovio track = new Dravovio();
            // The uid "energy-track" is the key both remote configs below use for this track.
            track.set(Dravovio.uidColumn, "energy-track");
            track.set(Dravovio.titleColumn, "Energy");
            track.set(Dravovio.createdAtColumn, org.joda.time.DateTime.now().minusDays(1).getMillis());
            component.databaseProvider.get().J(track, 0);
            // Writes the uid under the current track preference's own storage and key, making this
            // the track the deep link's list is opened for.
            component.currentDravoVioProvider.get().storage.putString(component.currentDravoVioProvider.get().key, "energy-track");
            backend.setRemoteConfig("config_challenges", "{\"info\":{\"energy-track\":{\"defaultTimes\":[\"07:00\"],\"defaultLocations\":[],"
                + "\"timeInfo\":\"When?\",\"whyInfo\":\"For energy\",\"ritualResourceName\":\"energy\",\"commitToChallengeScreenEnabled\":true}}}");
            // The track maps to requiredMinimum 2 and two powers, so both the minimum and the card
            // count are 2, matching the counter's "/ 2".
            backend.setRemoteConfig("config_super_powers", "{\"id\":\"powers\",\"configMap\":{\"energy-track\":{\"requiredMinimum\":2,"
                    + "\"superPowerList\":[" + power("focus", "Focus", "#FF5722", true) + "," + power("calm", "Calm", "#3F51B5", false) + "]}}}");
            // Both configs are set on the server before this single fetch. Waiting for it to
            // complete ensures activated values exist before the activity reads them.
            app.task.Task2<?> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            waitFramesUntil(fetched::isCompleted);

            // The link carries an empty id. The assertion checks that it routes to AlnoTraActivity
            // before that activity is built from the same intent.
            Intent opened = DeepLinkJobTest.open("co.sylavik.app://addSuperPower?id=", true);
            assertEquals(AlnoTraActivity.class.getName(), opened.getComponent().getClassName());
            AlnoTraActivity activity = Robolectric.buildActivity(AlnoTraActivity.class, opened).setup().get();
            // The null check comes first because the recycler may not be inflated yet. Two
            // children means both cards are bound.
            waitFramesUntil(() -> activity.findViewById(R.id.recyclerView) != null
                    && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() == 2);
            View focus = DrawnViews.text(activity, "Focus");
            DrawnViews.assertDrawn(focus, DrawnViews.text(activity, "Calm"), DrawnViews.text(activity, "0 / 2"));

            // The touch goes to the text's parent, the card itself, rather than to the title text.
            DrawnViews.touch((View) focus.getParent());
            waitFramesUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // "Choose" is looked up in the dialog's window, not the activity's, since the dialog
            // draws its own window.
            DrawnViews.touch(DrawnViews.text(dialog.getWindow(), "Choose"));
            // The choice counts once it is stored: the toolbar's counter reads one of two.
            waitFramesUntil(() -> {
                // DrawnViews.text throws AssertionError while the text is absent. That is caught
                // below and turned into false, so polling continues instead of failing on the
                // first round.
                try {
                    return DrawnViews.text(activity, "1 / 2") != null;
                } catch (AssertionError notYet) {
                    return false;
                }
            });
            // Also requires the selected marker inside the Focus card, found through the title's
            // parent as before.
            DrawnViews.assertDrawn(DrawnViews.text(activity, "1 / 2"),
                    ((View) DrawnViews.text(activity, "Focus").getParent()).findViewById(R.id.selected));

            // Clears intents recorded earlier, so getNextStartedActivity returns the one the
            // button starts.
            shadowOf(activity).clearNextStartedActivities();
            DrawnViews.touch(activity.findViewById(R.id.ctaButton));
            // Runs the click's posted work before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent home = shadowOf(activity).getNextStartedActivity();
            // Compared by class name string.
            assertEquals("co.sylavik.app.ui.screen.main.MainActivity", home.getComponent().getClassName());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            backend.stop();
        }
    }
}
