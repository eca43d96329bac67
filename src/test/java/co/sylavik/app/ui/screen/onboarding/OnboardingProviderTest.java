/*
 * Checks which onboarding definition the provider loads, using the app's real dependency component
 * under Robolectric. One test sets the provider's forceLoading setting and expects a failure while
 * nothing is stored under onboarding_energy. It then stores a definition there and expects that
 * definition's id. The other test changes nothing and expects the built-in definition's id.
 */
package co.sylavik.app.ui.screen.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dailycheck2.OnboardingProvider;
import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.manager.MissingOnboardingException;

/** The onboarding definition the onboarding screen loads: the remote config's, else the app's own. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingProviderTest {

    @Test
    public void remoteDefinitionWinsAndAForcedLoadWithoutOneFails() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        OnboardingProvider provider = component.onboardingManagerProvider.get();
        // With forceLoading set and no stored definition, loadOnboarding throws instead of
        // returning a result.
        provider.settings.setBoolean("Onboarding", "forceLoading", true);
        assertThrows(MissingOnboardingException.class, provider::loadOnboarding);

        // The same storage key then holds a definition, and the next load returns it rather than
        // the built-in one.
        component.storageProvider.get().putString("onboarding_energy", OnboardingJobTest.ONBOARDING);
        assertEquals("remote", provider.loadOnboarding().getOnboarding().getId());
    }

    @Test
    public void theAppsOwnDefinitionIsTheDefault() throws Exception {
        OnboardingProvider provider = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                .onboardingManagerProvider.get();
        assertEquals("energy", provider.loadOnboarding().getOnboarding().getId());
    }
}
