/*
 * Opens the challenge list with the analytics-source extra the main screen's challenges button
 * sends, and checks it in two states. With nothing stored, the list has no items and no title, and
 * its random-pick button still shows a dialog. With a remote challenge list config and a
 * downloaded challenge, confirming that dialog starts the intro for the stored challenge. The main
 * looper is idled after setup and after clicks so posted main-thread work has run before anything
 * is asserted.
 */
package co.sylavik.app.ui.screen.challengelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.challengeintro.ChallengeIntroJobTest;

/** The challenge list, opened as the main screen's challenges button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeListJobTest {

    /**
     * Builds and sets up the activity, then idles the main looper once so work posted during setup
     * has run before callers read the adapter, toolbar or buttons.
     */
    private static ChallengeListActivity openFromMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeListActivity.class)
                .putExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE", "Button Tap");
        ChallengeListActivity activity = Robolectric.buildActivity(ChallengeListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withNoChallengeStoredTheListIsEmptyAndTheDiceStillRoll() {
        ChallengeListActivity activity = openFromMainScreen();
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
        // With no challenge stored, the toolbar title is the empty string, not null.
        assertEquals("", String.valueOf(activity.binding.toolbar.getTitle()));

        Button pickRandom = activity.findViewById(R.id.actionButton);
        assertEquals("Pick a random challenge", pickRandom.getText().toString());
        // The click's dialog is looked up only after the looper is idled, so a dialog shown from
        // posted work is also found.
        pickRandom.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dice = ShadowDialog.getLatestDialog();
        assertNotNull(dice);
        assertTrue(dice.isShowing());
    }

    @Test
    public void theDicePickAStoredChallengeAndOpenItsIntro() throws Exception {
        // This class has no @After, so the backend is started here and stopped in the finally
        // block even when an assertion fails.
        BackendServer backend = BackendServer.start();
        try {
            // The config has one group with a single entry, so the asserted pick is the only
            // challenge the config offers.
            backend.setRemoteConfig("config_challenge_list",
                    "{\"groups\":[{\"name\":\"Focus\",\"entries\":[{\"challengeId\":\"focus-challenge\"}]}]}");
            ChallengeIntroJobTest.storeDownloadedChallenge(RuntimeEnvironment.getApplication(), backend);
            ChallengeListActivity activity = openFromMainScreen();

            activity.findViewById(R.id.actionButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
            Intent next = null;
            // Polls for up to 100 rounds of a 50 ms sleep plus a looper idle, about 5 seconds; the
            // sleep gives background work time to post the intro's start.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(ChallengeIntroActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("focus-challenge", next.getStringExtra("EXTRA_CHALLENGE_DRAVOVIO_ID"));
        } finally {
            backend.stop();
        }
    }
}
