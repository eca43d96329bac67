/*
 * Tests CongratReinforceActivity under Robolectric by building a Screen of scenes, putting it into
 * the launch intent as a parcelable and idling the main looper before checking the fragment in
 * R.id.container. The tests cover a congrats scene's texts and its hidden bottom bar, the close
 * flag that shows that bar, a timed move to the next scene, and a layer scene whose saved image
 * flows into a share link. That link is then handled by DeepLinkHandlerActivity. Flags and remote
 * config are read from the application's component, so each test sets them before the screen is
 * built.
 */
package co.sylavik.app.ui.screen.congrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import app.imagecache.CongratsSceneHelper;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.ruleengine.data.congrat.CongratsScene;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Congrat screens: the screen, started as the app starts it, shows its congrats scene's title and subtitle. */
@RunWith(RobolectricTestRunner.class)
public class CongratReinforceActivityTest {

    /**
     * Builds the screen with a fixed first scene ("Well done" / "Ritual complete") and appends any
     * extra scenes after it, so the scene order on screen is the argument order after that first
     * one.
     */
    private static CongratReinforceActivity start(CongratsScene... more) {
        Screen screen = new Screen("Continue");
        screen.addScene(new CongratsScene().setTitle("Well done").setSubtitle("Ritual complete"));
        for (CongratsScene scene : more) {
            screen.addScene(scene);
        }
        // As ChallengeRepository starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CongratReinforceActivity.class);
        // The screen travels as a parcelable made by CongratsSceneHelper, with the script flag
        // false, matching how the app launches it.
        intent.putExtra("EXTRA_SCREEN", CongratsSceneHelper.toParcelable(screen));
        intent.putExtra("EXTRA_IS_FROM_SCRIPT", false);

        CongratReinforceActivity activity = Robolectric.buildActivity(CongratReinforceActivity.class, intent).setup().get();
        // Idling runs the work the activity posted during setup, such as committing the first
        // scene's fragment, before any assertion looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aCongratsSceneIsShownWithoutCloseWhileTheFlagDisablesIt() {
        CongratReinforceActivity activity = start();

        // The fragment in the container is the scene on screen now, so its title and subtitle
        // views show that scene's texts.
        View scene = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Well done", String.valueOf(((TextView) scene.findViewById(R.id.title)).getText()));
        assertEquals("Ritual complete", String.valueOf(((TextView) scene.findViewById(R.id.subtitle)).getText()));
        // The screen's hint stays laid out (INVISIBLE at most, never GONE) so the scene could be padded and shown.
        assertTrue(activity.findViewById(R.id.tapAnywhereText).getVisibility() != View.GONE);
        // close_in_congrat_disabled, unset, counts as on.
        assertTrue(activity.findViewById(R.id.bottomBar).getVisibility() != View.VISIBLE);
    }

    @Test
    public void withTheCloseFlagOffTheLastSceneOffersCloseWhichClosesTheScreen() {
        // The flag is stored before start() because the screen reads it while being set up;
        // writing it afterwards would leave the bar hidden.
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).featureProvider.get()
                .settingsStore.storage.putBoolean("flag_close_in_congrat_disabled", false);
        CongratReinforceActivity activity = start();

        View bottomBar = activity.findViewById(R.id.bottomBar);
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        // A click on the visible bottom bar finishes the activity, which isFinishing() then
        // reports.
        bottomBar.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSelfTimedSceneMovesOnToTheNextSceneByItself() {
        // Two scenes: the fixed first one and "Streak". After the move the second scene is both
        // shown and the last one.
        CongratReinforceActivity activity = start(new CongratsScene().setTitle("Streak").setSubtitle("3 days"));

        // The first congrats scene asks for the next one after its own time (5 s at most).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        View scene = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Streak", String.valueOf(((TextView) scene.findViewById(R.id.title)).getText()));
        assertTrue(activity.isLastScene());
    }

    @Test
    public void aSaveImageSceneSavesItsImageAndItsShareOpensTheShareLinkOnIt() throws Exception {
        // One layer, a local picture (Picasso loads local files).
        java.io.File layer = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "layer.png");
        // A 4×4 ARGB PNG in the cache dir is the scene's only layer, small enough to load quickly.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(layer)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene.Builder scene =
                new co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene.Builder()
                        .withImageNameForSaving("streak-badge").withShareConfigKey("streak").withShareButtonText("Share");
        scene.addLayer("file://" + layer.getAbsolutePath());
        Screen screen = new Screen("Continue");
        screen.addScene(scene.build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CongratReinforceActivity.class);
        intent.putExtra("EXTRA_SCREEN", CongratsSceneHelper.toParcelable(screen));
        // No script flag is put here, so the activity's default for that extra applies.
        CongratReinforceActivity activity = Robolectric.buildActivity(CongratReinforceActivity.class, intent).setup().get();

        // Once its layers are loaded the scene saves its image and offers its share buttons.
        java.io.File saved = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "generated_images");
        // Passes once generated_images exists and holds exactly one file, meaning the scene saved
        // its image once.
        waitFor(activity, () -> saved.exists() && saved.list().length == 1);
        // Its share button is drawn with its word; a touch on it shares.
        co.sylavik.app.ui.screen.DrawnViews.touch(co.sylavik.app.ui.screen.DrawnViews.text(activity, "Share"));
        // Polls up to 50 times at 100 ms. It checks the activity first and then the application,
        // because the share may be started from either context.
        Intent share = null;
        for (int i = 0; i < 50 && share == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(activity).getNextStartedActivity();
            if (share == null) share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        android.net.Uri link = share.getData();
        assertEquals("/share/generic", link.getPath());
        assertEquals("streak", link.getQueryParameter("configKey"));
        // The link's shareImage parameter names the saved file, so the share refers to the image
        // just written.
        assertTrue(link.getQueryParameter("shareImage").endsWith("generated_images/" + saved.list()[0]));
        // The scene stays on screen once its hint and gradient have slid up (1.3 s on).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 s of looper time the scene's fragment is still resumed, so the slide animation
        // did not replace or close it.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container).isResumed());

        // The share link, taken by the app's link screen, offers the saved picture with the config's link.
        backend.BackendServer server = backend.BackendServer.start();
        try {
            // Points the app's backend at the local test server so the remote config fetch below
            // reaches it.
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", server.url()).commit();
            server.setRemoteConfig("config_share", "{\"shareId\":\"s1\",\"trackerId\":\"t1\",\"configs\":{\"streak\":"
                    + "{\"shareLink\":\"https://example.org/streak\"}}}");
            SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).onboardingCompletedProvider.get().setValue(true);
            // Fetches again until config_share is present, up to 100 tries at 50 ms each, because
            // a single fetch may finish after the first check.
            for (int i = 0; i < 100 && SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                    .remoteConfigProvider.get().getString("config_share") == null; i++) {
                SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).remoteConfigProvider.get().fetchAndActivate();
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The share intent is copied and retargeted at the link screen, keeping its data uri
            // with configKey and shareImage.
            android.app.Activity linkScreen = Robolectric.buildActivity(co.sylavik.app.deeplink.DeepLinkHandlerActivity.class,
                    new Intent(share).setClass(RuntimeEnvironment.getApplication(), co.sylavik.app.deeplink.DeepLinkHandlerActivity.class)).setup().get();
            // Waits up to 5 s for the link screen to finish, which happens after it has started
            // the share.
            for (int i = 0; i < 50 && !linkScreen.isFinishing(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The started intent wraps the actual send intent in EXTRA_INTENT, and the picture and
            // text are read from that inner intent.
            Intent sent = (Intent) shadowOf(linkScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            android.net.Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            // A content uri of the app's FileProvider, as another app may read it.
            assertEquals("content", picture.getScheme());
            // A first byte other than -1 shows the content uri resolves to a non-empty file.
            assertTrue(linkScreen.getContentResolver().openInputStream(picture).read() != -1);
            assertEquals(saved.list()[0], picture.getLastPathSegment());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT) != null);
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it running for
            // later tests.
            server.stop();
        }
    }

    /**
     * Each try sleeps 100 ms of real time and advances the main looper by 500 ms, so 100 tries
     * cover about 10 s real and 50 s looper time. It returns either way, and the assertions after
     * it decide the outcome.
     */
    private static void waitFor(CongratReinforceActivity activity, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
