/*
 * Opens declared screens from a bare explicit intent and checks that each stays open and shows its
 * expected views. Every test opens its screen through the open helper, which runs the full
 * Robolectric lifecycle. The support-bot test first points the stored backend URL at a local test
 * server and waits for the remote config fetch. The waitUntil helper then advances real and looper
 * time until the spinner hides.
 */
package co.sylavik.app.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.coaching.video.CoachingVideoActivity;
import co.sylavik.app.ui.screen.feedback.FreshBotActivity;
import co.sylavik.app.ui.screen.feedback.FreshChatStartingActivity;
import co.sylavik.app.ui.screen.share.GenericShareActivity;

/** The declared screens nothing in the tree starts: each opens from a plain intent, as Android starts a declared activity. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so a screen that rejects the
     * bare intent is already finishing when the assert runs.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void theInjectedScreensShowTheirPlainLayout() {
        // Their own views are not in the program yet: each shows the plain screen.
        assertNotNull(open(CoachingVideoActivity.class).findViewById(R.id.plain_screen_container));
        assertNotNull(open(FreshChatStartingActivity.class).findViewById(R.id.plain_screen_container));
    }

    /** The support bot's presenter resolves the remote config's bot script; the screen's spinner goes once it is ready. */
    @Test
    public void theSupportBotScreenShowsOnceItsScriptIsResolved() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // commit() writes synchronously, so the URL is stored before the config fetch below
            // runs.
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            // This key names the second key, and the second key's value holds the script template.
            backend.setRemoteConfig("reserved_script_chatbot", "script_bot");
            backend.setRemoteConfig("script_bot", "{{EMAIL}} {{SUBSCRIPTION_SOURCE}} {{ORDER_ID}}");
            app.task.Task2<Void> fetched = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                    .remoteConfigProvider.get().fetchAndActivate();
            // The screen opens only after the fetch completes, so the served keys are active by
            // then.
            waitUntil(fetched::isCompleted);
            FreshBotActivity activity = open(FreshBotActivity.class);
            waitUntil(() -> activity.findViewById(R.id.spinnerProgress).getVisibility() == View.GONE);
            // waitUntil returns quietly on timeout, so this assert is what fails if the spinner
            // never hides.
            assertEquals(View.GONE, activity.findViewById(R.id.spinnerProgress).getVisibility());
            assertFalse(activity.isFinishing());
        } finally {
            // This runs in finally so the server stops even when an assert fails.
            backend.stop();
        }
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 100 rounds. Each round sleeps 50 ms of real time and then advances
        // the main looper 20 ms of virtual time, for about 5 s in all before it gives up.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    @Test
    public void theShareScreenShowsItsPreviewWithTheLoadingStateHidden() {
        GenericShareActivity activity = open(GenericShareActivity.class);
        assertNotNull(activity.binding.previewCard);
        // The included loading layout is bound, and hidden until a share loads.
        assertSame(activity.findViewById(R.id.loadingContainer), activity.binding.loadingLayout.loadingContainer);
        assertEquals(View.GONE, activity.binding.loadingLayout.loadingContainer.getVisibility());
    }
}
