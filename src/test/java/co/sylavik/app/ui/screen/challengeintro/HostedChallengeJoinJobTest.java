package co.sylavik.app.ui.screen.challengeintro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding2.ChallengeIntroBinding;
import app.injection.AppComponentImpl;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.alnotra.AlnoTraActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengePlanFragment;
import co.sylavik.app.ui.screen.alnotra.ChooseTimeFragment;
import co.sylavik.app.ui.screen.alnotra.NewHabitNameFragment;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.HostedSolneZoConfigJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteManualSolneZoConfigJson;

/**
 * A second user opens a hosted live challenge from its link (beginSolneZo/{feedId}): the intro
 * fetches it from the backend and offers to join it, and joining runs the challenge's onboarding for
 * its feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HostedChallengeJoinJobTest {
    private BackendServer backend;

    @After
    public void stopBackend() {
        backend.stop();
        // The wizard's steps are tapped before their views settle, so the shared click gate's reopening
        // may never run: reopen it for the JVM's later tests.
        app.ui.shared.DebouncedClickListener.gate.enabled = true;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondUserJoinsAHostedChallengeFromItsLink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        backend.setRemoteConfig("config_challenge_share", "{\"defaultConfig\":{}}");
        backend.setRemoteConfig("config_today_plan", "{\"maxNumberOfJourneyCardsPerLevel\":2}");
        ChallengeIntroJobTest.storeDownloadedChallenge(context, backend);
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        // Another user hosted the challenge: the backend holds it (created as the wizard's hosting creates it).
        Task2<RemoteManualSolneZoConfigJson> hosted = component.manualSolneZoRepositoryProvider.get().syncSource
                .createChallenge(HostedSolneZoConfigJson.create("Deep work", "focus-challenge", null));
        for (int i = 0; i < 100 && !hosted.isCompleted(); i++) {
            idle();
        }
        String feedId = hosted.getResult().getObjectId();

        Intent intent = ChallengeIntroActivity.DeeplinkIntents.getDeepLinkIntentForSolneZo(context)
                .putExtra("EXTRA_DEPRECATED_LIVE_CHALLENGE_FEED_ID", feedId);
        ChallengeIntroActivity activity = Robolectric.buildActivity(ChallengeIntroActivity.class, intent).setup().get();
        ChallengeIntroBinding binding = (ChallengeIntroBinding)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag(R.id.dataBinding);
        for (int i = 0; i < 100 && binding.actionButton.getText().length() == 0; i++) {
            idle();
        }
        assertEquals("Focus", String.valueOf(binding.challengeTitleView.getText()));
        assertEquals(context.getString(R.string.live_challenge_join), String.valueOf(binding.actionButton.getText()));

        binding.actionButton.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(AlnoTraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(feedId, next.getStringExtra("feedId"));

        AlnoTraActivity wizard = Robolectric.buildActivity(AlnoTraActivity.class, next).setup().get();
        // The challenge's onboarding for its feed: its plan, the time and the name; its end joins the feed.
        awaitStep(wizard, ChallengePlanFragment.class);
        wizard.currentFragment.getCtaViewsHolder().ctaButton.performClick();
        awaitStep(wizard, ChooseTimeFragment.class);
        // The plan's view left before the shared click gate's reopening, posted on it, ran.
        app.ui.shared.DebouncedClickListener.gate.enabled = true;
        wizard.currentFragment.requireView().findViewById(R.id.actionButton).performClick();
        awaitStep(wizard, NewHabitNameFragment.class);
        ((android.widget.EditText) wizard.currentFragment.requireView().findViewById(R.id.ritualNameInput)).setText("Deep work");
        for (int i = 0; i < 100 && !wizard.currentFragment.getCtaViewsHolder().ctaButton.isEnabled(); i++) {
            idle();
        }
        wizard.currentFragment.getCtaViewsHolder().ctaButton.performClick();
        for (int i = 0; i < 100 && !wizard.isFinishing(); i++) {
            idle();
        }
        assertEquals(feedId, component.storageProvider.get().getString("live_challenge_last_joined_feed_id", null));
        // The reminder step after the name (the challenge has default times) has no screen and is passed
        // over; the join's end succeeds (it needs config_today_plan, which the app ships no default for).
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(wizard).getResultCode());
    }

    private static void awaitStep(AlnoTraActivity activity, Class<?> step) throws InterruptedException {
        for (int i = 0; i < 100 && !step.isInstance(activity.currentFragment); i++) {
            idle();
        }
        assertTrue(String.valueOf(activity.currentFragment), step.isInstance(activity.currentFragment));
        idle();
    }
}
