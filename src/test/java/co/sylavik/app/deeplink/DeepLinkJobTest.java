package co.sylavik.app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import co.sylavik.app.SylaVikApplication;

/** Job 19: a link the app receives opens the screen it names, through DeepLinkHandlerActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    /** Opens the link as the system does (a VIEW intent for the link screen) and returns what it started. */
    static Intent open(String link, boolean onboarded) throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        SylaVikApplication.getComponent(context).onboardingCompletedProvider.get().setValue(onboarded);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, DeepLinkHandlerActivity.class);
        Activity activity = Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).setup().get();
        // A link no screen takes is reported by a local broadcast, which DeepLinkReceiver hears later.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue("the link screen closes", activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aStreakLinkOpensTheStreakOverview() throws Exception {
        Intent started = open("co.sylavik.app://streak", true);
        assertEquals("co.sylavik.app.ui.screen.streak.StreakOverviewActivity", started.getComponent().getClassName());
        assertEquals(Uri.parse("co.sylavik.app://streak"), started.getData());
        assertTrue(started.getBooleanExtra(AppDeepLinkModuleRegistry.EXTRA_IS_DEEP_LINK, false));
    }

    @Test
    public void aLinkNoScreenTakesLandsOnTheMainScreen() throws Exception {
        Intent started = open("co.sylavik.app://nothing-here", true);
        assertEquals("co.sylavik.app.ui.screen.main.MainActivity", started.getComponent().getClassName());
    }

    @Test
    public void aUserStillInOnboardingIsSentThereWithTheLink() throws Exception {
        Intent started = open("co.sylavik.app://streak", false);
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().contains("OnBoardingActivity"));
    }
}
