/*
 * Builds the journey progress presenter from CoreFeatureFactory with only the feature and user
 * providers real, and attaches it to a JourneyFragment in a bare host. It then checks that a
 * change notification for journey_progress hides a section that was showing.
 */
package app.ui.journey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.factories.CoreFeatureFactory;
import app.injection.AppComponentImpl;
import app.journey.JourneyProgressPresenter;
import co.sylavik.app.SylaVikApplication;

/** The JOURNEY tab's progress: without its journey_progress flag the presenter's fallback hides the section. */
@RunWith(RobolectricTestRunner.class)
public class JourneyProgressTest {

    @Test
    public void withTheFlagOffTheProgressSectionHides() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // Built by CoreFeatureFactory 6; the fallback reads only the
        // feature flags and the user.
        JourneyProgressPresenter presenter = (JourneyProgressPresenter) new CoreFeatureFactory(() -> null, () -> null,
                () -> null, () -> null, component.featureProvider, () -> null, component.userStorageProvider, 6).get();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JourneyFragment journey = new JourneyFragment();
        // Set before the fragment is added, so it is in place when the fragment's views are
        // created.
        journey.presenter = presenter;
        // commitNow attaches the fragment synchronously, so its views exist for the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, journey).commitNow();
        // The section shows progress loaded before; the flag's change reloads it.
        journey.progressSection.setVisibility(View.VISIBLE);
        presenter.onChanged("journey_progress");
        // Polls up to 100 times, each with 100 ms of sleep and 100 ms of looper time, for the
        // reload to finish and hide the section.
        for (int i = 0; i < 100 && journey.progressSection.getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, journey.progressSection.getVisibility());
    }
}
