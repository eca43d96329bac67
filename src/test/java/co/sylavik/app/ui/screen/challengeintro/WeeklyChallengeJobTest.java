package co.sylavik.app.ui.screen.challengeintro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Locale;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding2.ChallengeIntroBinding;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.alnotra.AlnoTraActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;

/**
 * Job 13: the weekly challenge, opened by its beginWeeklySolneZo deeplink for today's week day, is found in the
 * remote config's weekly challenges: its downloaded challenge shows on the intro as a live one and begins.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyChallengeJobTest {
    private BackendServer backend;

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
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Beginning it opens the challenge's onboarding for the challenge and this week's feed.
        assertEquals(AlnoTraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("focus-challenge", next.getStringExtra("challengeId"));
        assertEquals("weekly." + today + ".focus-challenge." + DateTime.now().toString("yyyy.MM.dd"), next.getStringExtra("feedId"));
    }
}
