package co.sylavik.app.ui.screen.challengeintro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Locale;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.ChallengeIntroBinding;
import app.injection.AppComponentImpl;
import app.repository.RitualRepository;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.deeplink.DeepLinkHandlerActivity;
import co.sylavik.app.ui.screen.alnotra.AlnoTraActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.Dravovio;
import livefeed.LiveFeed;

/**
 * The weekly challenge, opened by its beginWeeklySolneZo deeplink for today's week day, is found in the
 * remote config's weekly challenges: its downloaded challenge shows on the intro as a live one and begins.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyChallengeJobTest {
    private BackendServer backend;

    /** The first screen started for that class, once the main-thread work that starts it has run (other starts pass). */
    private static Intent awaitStarted(Activity activity, Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
        }
        return null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void todaysWeeklyChallengeShowsOnTheIntro() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        String today = DateTime.now().dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase(Locale.ROOT);
        backend.setRemoteConfig("config_weekly_live_challenges", "[{\"feedIdTemplate\":\"weekly." + today
                + ".{{SKILLTRACK_ID}}.{{START_DATE}}\",\"challengeId\":\"focus-challenge\",\"durationInHours\":24}]");
        backend.setRemoteConfig("config_challenge_share", "{\"defaultConfig\":{}}");
        ChallengeIntroJobTest.storeDownloadedChallenge(context, backend);

        Intent intent = ChallengeIntroActivity.DeeplinkIntents.getDeepLinkIntentForWeeklySolneZo(context)
                .putExtra("EXTRA_WEEKDAY_FOR_WEEKLY_LC", today);
        ChallengeIntroActivity activity = Robolectric.buildActivity(ChallengeIntroActivity.class, intent).setup().get();
        ChallengeIntroBinding binding = (ChallengeIntroBinding)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag(R.id.dataBinding);
        for (int i = 0; i < 100 && binding.actionButton.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Today's weekly challenge is open: the intro shows its challenge as a live one, to begin.
        assertEquals("Live challenge", String.valueOf(binding.topLabel.getText()));
        assertEquals("Focus", String.valueOf(binding.challengeTitleView.getText()));
        assertEquals("Begin the challenge", String.valueOf(binding.actionButton.getText()));
        binding.actionButton.performClick();
        Intent next = awaitStarted(activity, AlnoTraActivity.class);
        // Beginning it opens the challenge's onboarding for the challenge and this week's feed.
        assertEquals(AlnoTraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("focus-challenge", next.getStringExtra("challengeId"));
        assertEquals("weekly." + today + ".focus-challenge." + DateTime.now().toString("yyyy.MM.dd"), next.getStringExtra("feedId"));
    }

    /**
     * The weekly challenge's main link (main?weeklyChallenge=true), opened as Android opens it, reaches the main
     * screen, whose presenter has it open the intro of the feed `config_weekly_challenge_feed_id` names.
     */
    @Test
    public void theWeeklyChallengesMainLinkOpensItsIntro() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        backend.setRemoteConfig("config_weekly_challenge_feed_id", "weekly.monday.focus-challenge.2026.12.14");
        ChallengeIntroJobTest.storeDownloadedChallenge(context, backend);
        SylaVikApplication.getComponent(context).onboardingCompletedProvider.get().setValue(true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("co.sylavik.app://main?weeklyChallenge=true"));
        Activity linkScreen = Robolectric.buildActivity(DeepLinkHandlerActivity.class, view.setClass(context, DeepLinkHandlerActivity.class)).setup().get();
        for (int i = 0; i < 50 && !linkScreen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent main = shadowOf(linkScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("weekly.monday.focus-challenge.2026.12.14", ((LiveFeed) intro.getSerializableExtra("EXTRA_LIVE_CHALLENGE_FEED_ID")).getId());
    }

    /**
     * A skill track's main link (main?defaultjourney=…), tapped on a cold start, goes through the link screen to the
     * main screen, which opens the stored track's screen at its start; made the current track, it colours the main
     * screen (the presenter's refresh hands the view the track's colour).
     */
    @Test
    public void theMainLinksTrackOpensAndTheCurrentTrackColoursTheScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        component.onboardingCompletedProvider.get().setValue(true);
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "energy-track");
        track.set(Dravovio.titleColumn, "Energy");
        track.set(Dravovio.colorColumn, "#336699");
        track.set(Dravovio.typeColumn, "FREE");
        component.databaseProvider.get().J(track, 0);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("co.sylavik.app://main?defaultjourney=energy-track"));
        Activity linkScreen = Robolectric.buildActivity(DeepLinkHandlerActivity.class, view.setClass(context, DeepLinkHandlerActivity.class)).setup().get();
        Intent main = awaitStarted(linkScreen, MainActivity.class);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent next = awaitStarted(activity, DravoVioActivity.class);
        assertEquals(DravoVioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("energy-track", next.getStringExtra("trackId"));
        assertTrue(next.getBooleanExtra("start", false));

        RitualRepository rituals = component.ritualRepositoryProvider.get();
        rituals.currentDravoVio.storage.putString(rituals.currentDravoVio.key, "energy-track");
        // The paused frames' clock is moved on too, so the layout the first screen asked for lets the queue run.
        for (int i = 0; i < 100 && activity.getWindow().getStatusBarColor() != Color.parseColor("#336699"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(Color.parseColor("#336699"), activity.getWindow().getStatusBarColor());
    }

    /**
     * A free challenge's track from the main link opens the challenge's intro on it; a track that is neither
     * stored nor synced gets its download dialog, whose download fetches the track from the backend and opens it,
     * or, when the backend has no such track, tells on the main screen that the sync failed.
     */
    @Test
    public void theMainLinksFreeChallengeOpensItsIntroAndAMissingTrackItsDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        component.onboardingCompletedProvider.get().setValue(true);
        Dravovio track = new Dravovio();
        track.set(Dravovio.uidColumn, "focus-free");
        track.set(Dravovio.typeColumn, "FREE_CHALLENGE");
        component.databaseProvider.get().J(track, 0);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("defaultjourney", "focus-free")).setup().get();
        Intent next = awaitStarted(activity, ChallengeIntroActivity.class);
        assertEquals(ChallengeIntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("focus-free", next.getStringExtra("EXTRA_CHALLENGE_DRAVOVIO_ID"));

        // Offline (no backend set), the link's track can't be synced: its download dialog (SyncFailureCallback's).
        MainActivity offline = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("defaultjourney", "energy-track")).setup().get();
        app.clicks.AsyncDialog dialog = awaitDialog(null);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.callbacks instanceof app.dispatch4.SyncFailureCallback);
        // Online again, the backend holding the track: the dialog's download fetches it, and the track opens.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        JsonObject remoteTrack = new JsonObject();
        remoteTrack.addProperty("objectId", "energy-track");
        remoteTrack.addProperty("title", "Energy");
        remoteTrack.add("skills", new JsonArray());
        JsonObject tracks = new JsonObject();
        tracks.add("energy-track", remoteTrack);
        backend.setContent("content/en/20/3/dravoVio", tracks);
        dialog.findViewById(R.id.positiveButton).performClick();
        Intent opened = awaitStarted(offline, DravoVioActivity.class);
        assertEquals("energy-track", opened.getStringExtra("trackId"));
        assertEquals("Energy", component.challengeRepositoryProvider.get().find("energy-track").getTitle());
        // A track the backend holds opens from the link itself, its first sync storing it.
        JsonObject calmTrack = remoteTrack.deepCopy();
        calmTrack.addProperty("objectId", "calm-track");
        tracks.add("calm-track", calmTrack);
        backend.setContent("content/en/20/3/dravoVio", tracks);
        MainActivity linked = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("defaultjourney", "calm-track")).setup().get();
        assertEquals("calm-track", awaitStarted(linked, DravoVioActivity.class).getStringExtra("trackId"));

        // The backend has no such track either: its download dialog's download fails, and the main screen says so.
        MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("defaultjourney", "no-such-track")).setup().get();
        awaitDialog(dialog).findViewById(R.id.positiveButton).performClick();
        ViewGroup mainCoordinator = mainScreen.findViewById(R.id.main_coordinator_layout);
        for (int i = 0; i < 100 && mainCoordinator.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        TextView message = (TextView) ((ViewGroup) mainCoordinator.getChildAt(0)).getChildAt(0);
        assertEquals(context.getString(R.string.sync_failed), String.valueOf(message.getText()));
    }

    /** The download dialog shown after the given one (or the first), once it is laid out for a tap. */
    private static app.clicks.AsyncDialog awaitDialog(app.clicks.AsyncDialog previous) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != previous && latest instanceof app.clicks.AsyncDialog && latest.getWindow().getDecorView().isAttachedToWindow()) {
                return (app.clicks.AsyncDialog) latest;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return null;
    }
}
