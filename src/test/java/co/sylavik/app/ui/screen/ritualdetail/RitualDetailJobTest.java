package co.sylavik.app.ui.screen.ritualdetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.injection.AppComponentImpl;
import app.storage.BooleanPreference;
import co.sylavik.app.SylaVikApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5, ritual detail: the screen gets the app's onboarding hooks. Not yet shown: the fragment's
 * presenter (activityComponent.ritualDetailPresenterProvider) is unwired, so setup() stops at onStart.
 */
@RunWith(RobolectricTestRunner.class)
public class RitualDetailJobTest {

    @Test
    public void theScreensFirstResumeMarksOnboardingCompletedAndBackLeaves() {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        BooleanPreference onboardingCompleted = component.onboardingCompletedProvider.get();
        assertFalse(onboardingCompleted.getValue());

        RitualDetailActivity activity = Robolectric.buildActivity(RitualDetailActivity.class,
                RitualDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1L, false, false)).create().get();
        activity.ritualPresenter.onResume(activity);

        assertTrue(onboardingCompleted.getValue());
        assertTrue(activity.ritualPresenter.onBackPressed(activity));
    }
}
