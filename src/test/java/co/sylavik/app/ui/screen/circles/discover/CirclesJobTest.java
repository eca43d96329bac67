package co.sylavik.app.ui.screen.circles.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.circles.welcome.WelcomeCirclesActivity;

/** Job 13: the circles discover screen, opened by its deeplink (circles/discover). */
@RunWith(RobolectricTestRunner.class)
public class CirclesJobTest {

    @Test
    public void discoverOpensAndWithCirclesOffSuggestsNone() {
        CirclesDiscoverActivity activity = Robolectric.buildActivity(CirclesDiscoverActivity.class,
                CirclesDiscoverActivity.DeeplinkIntents.getDeepLinkIntent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Circles discover", String.valueOf(toolbar.getTitle()));
        RecyclerView sections = activity.findViewById(R.id.recycler);
        assertEquals(0, sections.getAdapter() == null ? 0 : sections.getAdapter().getItemCount());
    }

    @Test
    public void welcomeCirclesOpens() {
        // As the main tabs open it (MainTabsPresenter.showTabs): its plain screen, its own views not in the program yet.
        WelcomeCirclesActivity activity = Robolectric.buildActivity(WelcomeCirclesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeCirclesActivity.class)).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.plain_screen_container));
    }
}
