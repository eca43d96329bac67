/*
 * Checks the share path for a stored daily coaching from start to finish. A backend server is
 * started and its URL is written to the default preferences. A coaching is saved, the share remote
 * config is fetched and activated, and a generic share link naming the coaching is opened through
 * DeepLinkJobTest.open. The chooser intent that comes back carries shortened text, which the local
 * URL shortener resolves back to the configured link with its share id filled in. The server is
 * stopped in the finally block whether the test passes or fails.
 */
package co.sylavik.app.deeplink;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.injection.AppComponentImpl;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;
import shortener.LocalUrlShortener;

/** The daily coaching's share kind: a share link naming a stored daily coaching goes out through the chooser with its configured link filled in. */
@RunWith(RobolectricTestRunner.class)
public class DailyCoachingShareJobTest {

    @Test
    public void aDailyCoachingsShareLinkSharesItsConfiguredLink() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // Points the app's backend at the server just started. commit writes synchronously, so
            // the value is already stored when the component and the config fetch below read it.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            AppComponentImpl app = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            DailyCoaching coaching = new DailyCoaching();
            coaching.set(DailyCoaching.uidProperty, "calm-morning");
            coaching.set(DailyCoaching.typeProperty, DailyCoachingType.MORNING.name());
            coaching.set(DailyCoaching.audioProperty, "calm-morning.mp3");
            coaching.set(DailyCoaching.subtitleProperty, "Calm morning");
            coaching.set(DailyCoaching.contentProperty, "calm-morning.html");
            app.databaseProvider.get().J(coaching, 0);
            // The config's shareId, s1, replaces the {{SHARE_ID}} placeholder of the default share
            // link, and that filled-in link is what the final assertion expects.
            backend.setRemoteConfig("config_share", "{\"shareId\":\"s1\",\"trackerId\":\"t1\",\"configs\":{\"default\":"
                    + "{\"shareLink\":\"https://example.org/coaching?share={{SHARE_ID}}\"}}}");
            Task2<Void> fetched = app.remoteConfigProvider.get().fetchAndActivate();
            // Polls up to 100 times at 50 ms each, about five seconds in all, and stops early once
            // the task completes. Each round idles the main looper so that callbacks the fetch
            // posts there can run.
            for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            Intent chooser = DeepLinkJobTest.open("co.sylavik.app://share/generic?dailyCoachingId=calm-morning", true);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real send intent in EXTRA_INTENT. That intent's EXTRA_TEXT
            // holds the shortened link, so resolve maps it back before the comparison.
            String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertEquals("https://example.org/coaching?share=s1", ((LocalUrlShortener) app.urlShortenerClientProvider.get()).resolve(shared));
        } finally {
            backend.stop();
        }
    }
}
