package co.sylavik.app.ui.screen.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.onboarding2.OnboardingPresenter;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.enums.RitualType;
import onboarding.OnboardingLoadingFragment;

/** Job 2, Onboarding: the screen the launcher sends a new user to loads the onboarding's steps. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {

    /** An onboarding as the remote config holds it: download, questions, contract, end. */
    static final String ONBOARDING = "{\"id\":\"remote\",\"managerConfig\":{\"type\":\"energy\"},\"steps\":["
            + "{\"type\":\"download\",\"stepId\":\"download\",\"minimumWaitTime\":1,\"maximumWaitTime\":3},"
            + "{\"type\":\"questions\",\"stepId\":\"questions\",\"questions\":[{\"type\":\"hour\","
            + "\"positiveButtonText\":\"Continue\",\"alarmQuestionText\":\"When do you start your morning?\"}]},"
            + "{\"type\":\"contract\",\"stepId\":\"contract\",\"title\":\"My commitment\",\"subtitle\":\"I will build my ritual\","
            + "\"hint\":\"Hold to sign\"},"
            + "{\"type\":\"end\",\"stepId\":\"end\",\"title\":\"All set\",\"text1\":\"a\",\"text2\":\"b\",\"text3\":\"c\","
            + "\"buttonText\":\"Go\"}]}";

    @Test
    public void theLoadingStepLoadsTheRemoteOnboarding() throws Exception {
        // The fetched remote config values are kept in the default storage.
        SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).storageProvider.get()
                .putString("onboarding_energy", ONBOARDING);
        Intent intent = OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().B("FRAGMENT") instanceof OnboardingLoadingFragment);

        // The screen applies the onboarding 8.5 s after the loading step attached (real time:
        // the tasks' scheduler), the remote config's definition winning over the app's own.
        for (int i = 0; i < 48; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        OnboardingPresenter presenter = (OnboardingPresenter) activity.presenter;
        assertEquals("remote", presenter.onboarding.getId());
        assertEquals(4, presenter.steps.size());
    }

    @Test
    public void theLoadingStepsLogoAnimationEndsSoStepsMayShow() {
        Intent intent = OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The logo's animation has played to its end: steps are no longer deferred.
        assertTrue(activity.initialAnimationEnded);
        assertTrue(activity.deferUntilAnimationEnds(() -> { }));
    }

    @Test
    public void afterTheDownloadTheFirstQuestionShows() throws Exception {
        Intent intent = OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), null);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        // The app's own onboarding: its download step (the loading screen) runs the journey's
        // download and waits out its bar (real time), then the hour question is shown.
        for (int i = 0; i < 64 && !(activity.getSupportFragmentManager().B("FRAGMENT")
                instanceof BoldOnboardingFragmentQuestion); i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(activity.getSupportFragmentManager().B("FRAGMENT") instanceof BoldOnboardingFragmentQuestion);
        assertEquals(1, ((OnboardingPresenter) activity.presenter).getCurrentStepIndex());

        // Each step's continue moves on (OnboardingNavigator): contract, notification alert, end.
        Class<?>[] next = {onboarding.OnboardingStepSignContractFragment.class, onboarding.NotificationAlertFragment.class,
                onboarding.OnboardingEndFragment.class};
        for (Class<?> step : next) {
            activity.proceedToNextStep();
            for (int i = 0; i < 8; i++) {
                Thread.sleep(250);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertTrue(step.isInstance(activity.getSupportFragmentManager().B("FRAGMENT")));
        }

        // The end step's continue finishes the onboarding: the journey's rituals are created,
        // the morning one (the hour question's slot) first.
        activity.proceedToNextStep();
        app.repository.AppComponent stores = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                .repositoryComponentProvider.get();
        for (int i = 0; i < 20 && stores.getRitualRepository().findForType(RitualType.MORNING) == null; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(stores.getRitualRepository().findForType(RitualType.MORNING));
        assertNotNull(stores.getRitualRepository().findForType(RitualType.HIDDEN));
    }
}
