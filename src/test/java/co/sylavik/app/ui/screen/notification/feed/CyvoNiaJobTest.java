package co.sylavik.app.ui.screen.notification.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.injection.AppComponentImpl;
import app.task.Task2;
import app.storage.UserStorage;
import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.TopBarConfig;

import topbar.TopBarPresenter;

/** Issue 8, the main screen's top bar: its notification-feed button shows the unseen count as its badge and opens the feed, which lists the backend's notifications. */
@RunWith(RobolectricTestRunner.class)
public class CyvoNiaJobTest {

    @Test
    public void topBarFeedButtonOpensTheFeedWithTheBackendsNotification() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            ((UserStorage) component.userStorageProvider.get()).setUserId("u1");
            component.backendClientProvider.get().post("users/me/activity", JsonParser.parseString("{\"id\":\"n1\","
                    + "\"type\":\"post_liked\",\"createdAt\":\"2026-01-02T10:00:00Z\",\"data\":{\"users\":[{\"id\":\"u2\","
                    + "\"name\":\"Ann\"}],\"feedType\":\"CIRCLE\",\"feedId\":\"c1\",\"postId\":\"p1\",\"postText\":\"Morning run done\"}}"),
                    JsonObject.class);
            backend.setRemoteConfig("config_top_bar",
                    "{\"default\":[{\"type\":\"notification_feed\",\"title\":\"Notifications\",\"deeplink\":\"\"}]}");
            Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            component.onboardingCompletedProvider.get().setValue(true);
            ShadowChoreographer.setPaused(true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
            // The home tab's buttons load, and the unseen count (one notification) shows the feed's button.
            TopBarPresenter topBar = (TopBarPresenter) main.tabsHolder.getTutorialController().tabPresenter;
            Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
            int feedButton = 1000 + TopBarConfig.ButtonType.NOTIFICATION_FEED.ordinal();
            // The count and the buttons load apart: wait for both.
            for (int i = 0; i < 200 && (!topBar.cyvoNiaVisible || menu.findItem(feedButton) == null); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            assertTrue(menu.findItem(feedButton).isVisible());
            // The unseen notification shows as the button's badge (its badge view's last child).
            ViewGroup badgeView = (ViewGroup) menu.findItem(feedButton).getActionView();
            assertEquals(View.VISIBLE, badgeView.getChildAt(badgeView.getChildCount() - 1).getVisibility());
            shadowOf(main).clearNextStartedActivities();

            badgeView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(CyvoNiaActivity.class.getName(), next.getComponent().getClassName());

            CyvoNiaActivity feed = Robolectric.buildActivity(CyvoNiaActivity.class, next).setup().get();
            ListView list = feed.binding.notificationList;
            for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals(1, list.getAdapter().getCount());
            assertEquals("Morning run done", list.getAdapter().getItem(0));

            // Showing the feed marks all as seen; the top bar counts again (none unseen), and a rebuild after the count
            // keeps the badge's state: the button shows without it.
            for (int i = 0; i < 100 && topBar.cyvoNiaVisible; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            main.invalidateOptionsMenu();
            badgeView = (ViewGroup) menu.findItem(feedButton).getActionView();
            assertTrue(menu.findItem(feedButton).isVisible());
            assertEquals(View.GONE, badgeView.getChildAt(badgeView.getChildCount() - 1).getVisibility());
        } finally {
            backend.stop();
        }
    }
}
