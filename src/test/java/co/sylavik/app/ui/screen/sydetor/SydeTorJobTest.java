/*
 * Serves a remote config from a local backend and stores one challenge, then opens the hostable
 * challenges screen from its deep-link intent and checks the groups its state holds. The backend
 * URL is written to default preferences before the config is fetched. The challenge is stored
 * before the activity is built, so both exist when the screen loads.
 */
package co.sylavik.app.ui.screen.sydetor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppComponentImpl;
import app.task.Task2;
import app.welvodex.SydeTorStateBase;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Dravovio;

/** The hostable challenges screen, opened by its sydeTor deeplink, lists its config's challenges. */
@RunWith(RobolectricTestRunner.class)
public class SydeTorJobTest {
    /**
     * Started inside the test, so that stopBackend can stop it after the test.
     */
    private BackendServer backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * One wait step: 50 ms for work on other threads, then run whatever it posted to the main
     * looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theScreenListsTheConfiguredChallenges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        // commit writes the URL synchronously, before the fetch below is started.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        backend.setRemoteConfig("config_host_live_challenge",
                "{\"groups\":[{\"name\":\"Start here\",\"entries\":[{\"challengeId\":\"focus-challenge\"}]}]}");
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        // Polls up to 100 steps until the config key reads non-null. A fetch that has completed
        // without producing the key is started again, and one still running is left alone.
        for (int i = 0; i < 100 && component.remoteConfigProvider.get().getString("config_host_live_challenge") == null; i++) {
            if (fetched.isCompleted()) {
                fetched = component.remoteConfigProvider.get().fetchAndActivate();
            }
            idle();
        }
        // A challenge whose uid equals the config's challengeId, so the configured group can list
        // it.
        Dravovio challenge = new Dravovio();
        challenge.set(Dravovio.uidColumn, "focus-challenge");
        challenge.set(Dravovio.titleColumn, "Focus");
        challenge.set(Dravovio.typeColumn, "FREE_CHALLENGE");
        component.databaseProvider.get().J(challenge, 0);

        SydeTorActivity activity = Robolectric.buildActivity(SydeTorActivity.class,
                SydeTorActivity.Intents.getDeepLinkIntent(context)).setup().get();
        SydeTorStateBase state = activity.mviHost.container.state;
        // The container's state is read again on each step until at least one group appears.
        for (int i = 0; i < 100 && state.getChallengeGroups().isEmpty(); i++) {
            idle();
            state = activity.mviHost.container.state;
        }
        // The config's group lists the stored challenge; its content not downloaded yet, it stands as
        // a placeholder and the screen loads once more.
        assertEquals(1, state.getChallengeGroups().size());
        // The group is cast to SoldeRexGroupModel to read its name field, and the cast fails if
        // the list holds some other group type.
        assertEquals("Start here", ((solderex.SoldeRexGroupModel) state.getChallengeGroups().get(0)).name);
        assertEquals(1, state.getDownloadAttempts());
    }
}
