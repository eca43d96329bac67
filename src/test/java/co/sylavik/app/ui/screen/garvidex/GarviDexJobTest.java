/*
 * Robolectric tests of the coaching-series screen. Both tests hand a series and its sessions to
 * the database, then open GarviDexActivity with the series id. The first test, without premium,
 * taps a session and expects an upsell dialog. The second starts a local backend, uploads the
 * session's files and sets premium. It then taps a session, checks the download and the single
 * player intent, and plays it through CoachingService and CoachingAudioActivity. A second tap must
 * reuse the stored file. Every wait goes through waitUntil, which idles the main looper between
 * checks.
 */
package co.sylavik.app.ui.screen.garvidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A coaching series: its screen, opened on a stored series, loads the series and its sessions;
 * a tapped session is downloaded and plays.
 */
@RunWith(RobolectricTestRunner.class)
public class GarviDexJobTest {

    /** The series and its sessions load; a non-subscriber's tap on a session offers the subscription. */
    @Test
    public void theSeriesScreenLoadsTheSeriesAndItsSessions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        GarviDex series = new GarviDex();
        series.set(GarviDex.idColumn, "calm-week");
        series.set(GarviDex.titleColumn, "A calm week");
        series.set(GarviDex.subtitleColumn, "Seven sessions");
        series.set(GarviDex.imageColumn, "calm-week.jpg");
        series.set(GarviDex.colorColumn, "#336699");
        component.databaseProvider.get().J(series, 0);
        // Makes calm-day-1 and calm-day-2 at positions 1 and 2, which is why two entries are
        // expected below.
        for (int i = 1; i <= 2; i++) {
            GarviDexEntry session = new GarviDexEntry();
            session.set(GarviDexEntry.uidProperty, "calm-day-" + i);
            session.set(GarviDexEntry.garviDexIdProperty, "calm-week");
            session.set(GarviDexEntry.subtitleProperty, "Day " + i);
            session.set(GarviDexEntry.audioProperty, "calm-day-" + i + ".mp3");
            session.set(GarviDexEntry.positionProperty, i);
            component.databaseProvider.get().J(session, 0);
        }

        // As the training selection opens a series.
        GarviDexActivity activity = Robolectric.buildActivity(GarviDexActivity.class,
                new Intent(app, GarviDexActivity.class).putExtra("EXTRA_COACHING_SERIES_ID", "calm-week")
                        .putExtra("color", "#336699")).setup().get();
        // details stays null until the series has loaded; the loop bounds the wait to about 5
        // seconds.
        for (int i = 0; i < 100 && activity.details == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The activity title comes from the stored series' titleColumn.
        assertEquals("A calm week", activity.getTitle().toString());
        assertEquals(2, activity.entries.size());

        ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(co.sylavik.app.R.id.plain_screen_container))
                .getChildAt(0)).getChildAt(0).performClick();
        // The click above hits the first session row; with no premium flag stored, it must end
        // with a dialog rather than a player intent.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog upsell = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(upsell.isShowing());
        // The dialog is identified by its title text matching the unlock-title string resource.
        assertEquals(activity.getString(co.sylavik.app.R.string.dialog_fabulous_sphere_unlock_title),
                ((android.widget.TextView) upsell.findViewById(co.sylavik.app.R.id.title)).getText().toString());
    }

    /** A subscriber taps a session, not the series' last: it is downloaded from the backend, then plays in the coaching audio screen. */
    @Test
    public void aTappedSessionIsDownloadedAndPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        // Started before any data is stored, so the session URLs can point at it; the finally
        // block stops it even when an assertion fails.
        backend.BackendServer server = backend.BackendServer.start();
        try {
            // The session's audio and text, as the backend's file store serves them.
            String audio = server.url() + "uploads/calm-day-1.mp3";
            String content = server.url() + "uploads/calm-day-1.html";
            for (String file : new String[] {audio, content}) {
                // Each file is uploaded by PUT with 4 bytes and must get 200; those 4 bytes are
                // the length later expected of the downloaded audio.
                java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(file).openConnection();
                put.setRequestMethod("PUT");
                put.setDoOutput(true);
                put.getOutputStream().write(new byte[] {1, 2, 3, 4});
                assertEquals(200, put.getResponseCode());
            }
            ((app.storage.UserStorage) component.userStorageProvider.get()).store.putBoolean("premium", true);
            GarviDex series = new GarviDex();
            series.set(GarviDex.idColumn, "calm-week");
            series.set(GarviDex.titleColumn, "A calm week");
            series.set(GarviDex.subtitleColumn, "Two sessions");
            series.set(GarviDex.imageColumn, "calm-week.jpg");
            series.set(GarviDex.colorColumn, "#336699");
            component.databaseProvider.get().J(series, 0);
            GarviDexEntry session = new GarviDexEntry();
            session.set(GarviDexEntry.uidProperty, "calm-day-1");
            session.set(GarviDexEntry.garviDexIdProperty, "calm-week");
            session.set(GarviDexEntry.subtitleProperty, "Day 1");
            // Audio and content point at the two uploaded URLs; the second session's audio URL
            // below was never uploaded.
            session.set(GarviDexEntry.audioProperty, audio);
            session.set(GarviDexEntry.contentProperty, content);
            session.set(GarviDexEntry.positionProperty, 1);
            component.databaseProvider.get().J(session, 0);
            // The tapped session is not the series' last: the screen offers to play the next one after it.
            GarviDexEntry last = new GarviDexEntry();
            last.set(GarviDexEntry.uidProperty, "calm-day-2");
            last.set(GarviDexEntry.garviDexIdProperty, "calm-week");
            last.set(GarviDexEntry.subtitleProperty, "Day 2");
            last.set(GarviDexEntry.audioProperty, server.url() + "uploads/calm-day-2.mp3");
            last.set(GarviDexEntry.positionProperty, 2);
            component.databaseProvider.get().J(last, 0);
            GarviDexActivity activity = Robolectric.buildActivity(GarviDexActivity.class,
                    new Intent(app, GarviDexActivity.class).putExtra("EXTRA_COACHING_SERIES_ID", "calm-week")).setup().get();
            // Both sessions must be loaded before the rows exist to be tapped.
            waitUntil(() -> activity.entries.size() == 2);

            android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup)
                    activity.findViewById(co.sylavik.app.R.id.plain_screen_container)).getChildAt(0);
            rows.getChildAt(0).performClick();
            // peekNextStartedActivity does not consume the intent, so polling on it leaves the
            // intent for the read below.
            waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

            // The download lands in the app's files directory under GarviDexEntry/, named after
            // the URL's file; 4 bytes matches the upload.
            java.io.File downloaded = new java.io.File(app.getFilesDir(), "GarviDexEntry/calm-day-1.mp3");
            assertEquals(4, downloaded.length());
            // getNextStartedActivity consumes this intent, so the null peek that follows proves no
            // second start was recorded.
            Intent play = shadowOf(app).getNextStartedActivity();
            // The player opens once (the preload's row does not play), and the row shows the session downloaded.
            assertEquals(null, shadowOf(app).peekNextStartedActivity());
            android.widget.TextView row = (android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                    activity.findViewById(co.sylavik.app.R.id.plain_screen_container)).getChildAt(0)).getChildAt(0);
            // Index 2 of getCompoundDrawablesRelative() is the end drawable: the array is start,
            // top, end, bottom.
            assertEquals(co.sylavik.app.R.drawable.ic_mmf_coaching_video_downloaded_phone,
                    shadowOf(row.getCompoundDrawablesRelative()[2]).getCreatedFromResId());
            assertEquals("calm-day-1", play.getStringExtra("EXTRA_COACHING_ID"));
            // The audio screen plays it, with CoachingService holding its session.
            co.sylavik.app.android.service.CoachingService service = Robolectric.buildService(
                    co.sylavik.app.android.service.CoachingService.class).create().get();
            // Routes any bindService for CoachingService to this service's binder, so the audio
            // screen binds to the instance built here.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service.getClass()),
                    new android.content.ComponentName(app, service.getClass()), service.onBind(null));
            // Only the downloaded file is playable: the session plays from it, not from the backend.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app,
                    android.net.Uri.parse("file://" + downloaded.getAbsolutePath())), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
            // ShadowMediaPlayer knows only the file URI registered above, with a 1000 ms duration
            // and no preparation delay. Playback can therefore start only from the local file.
            co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity player = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity.class, play).setup().get();
            // Waits until the controller has created its player and the player reports playing.
            waitUntil(() -> player.audioController.player != null && player.audioController.player.isPlaying());
            assertTrue(player.audioController.player.isPlaying());

            // Its row now counts as downloaded, and a second tap plays the stored file without a new download.
            assertEquals(2, activity.presenter.seriesItems.get(0).getState());
            // Records the modification time so an unchanged value at the end shows the second tap
            // did not rewrite the file.
            long stored = downloaded.lastModified();
            ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(co.sylavik.app.R.id.plain_screen_container))
                    .getChildAt(0)).getChildAt(0).performClick();
            waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            // Builds the player from the intent recorded by the second tap, consuming it.
            co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity again = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            waitUntil(() -> again.audioController.player != null && again.audioController.player.isPlaying());
            assertTrue(again.audioController.player.isPlaying());
            assertEquals(stored, downloaded.lastModified());
        } finally {
            server.stop();
        }
    }

    /**
     * Checks the condition up to 100 times, sleeping 50 ms and idling the main looper between
     * checks, about 5 seconds in all. On timeout it returns silently, leaving the caller's next
     * assertion to fail.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
