package app.congrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.analytics.AnalyticsEvent;
import app.injection.AppComponentImpl;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;

/** The remote config's interactions and campaigns run on the events the app tracks. */
@RunWith(RobolectricTestRunner.class)
public class RuleEngineJobTest {
    private BackendServer backend;
    private AppComponentImpl component;

    @Before
    public void backend() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        component = SylaVikApplication.getComponent(context);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private void fetchRemoteConfig() throws Exception {
        app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        waitUntil(fetched::isCompleted);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The id of the interstitial waiting to be shown on the next screen, or null. */
    private String interstitialId() {
        String json = component.uiStorageProvider.get().storage.getString("interstitial_screen_config", "");
        try {
            return json.isEmpty() ? null : ((InterstitialScreenConfig) component.jsonMapperProvider.get()
                    .fromJson(json, InterstitialScreenConfig.class)).getId();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void trackedEventPostsTheInteractionsInterstitial() throws Exception {
        backend.setRemoteConfig("interaction_well_done", "{\"id\":\"well_done\",\"condition\":\"triggeredEvent.name == 'Ritual Completed'\","
                + "\"action\":\"postInter(inter)\",\"context\":{\"inter\":{\"id\":\"well_done_inter\",\"title\":\"Well done\"}}}");
        fetchRemoteConfig();

        AnalyticsEvent.track("Ritual Completed");
        waitUntil(() -> interstitialId() != null);

        assertEquals("well_done_inter", interstitialId());
        assertTrue(component.interactionStorageProvider.get().isDone("well_done"));
    }
}
