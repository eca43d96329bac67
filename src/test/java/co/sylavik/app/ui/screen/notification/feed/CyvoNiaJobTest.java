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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.injection.AppComponentImpl;
import app.task.Task2;
import backend.BackendServer;
import app.binding2.CardFeedNotificationTextAndPhotoBinding;
import androidx.databinding.DataBindingUtil;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.data.TopBarConfig;

import topbar.TopBarPresenter;

/** The main screen's top bar: its notification-feed button shows the unseen count as its badge and opens the feed, which lists the backend's notifications. */
@RunWith(RobolectricTestRunner.class)
public class CyvoNiaJobTest {

    @Test
    public void topBarFeedButtonOpensTheFeedWithTheBackendsNotification() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            AppComponentImpl component = userWithAnnsLike(backend);
            backend.setRemoteConfig("config_top_bar",
                    "{\"default\":[{\"type\":\"notification_feed\",\"title\":\"Notifications\",\"deeplink\":\"\"}]}");
            // The user id's change starts a fetch of its own, which a fetch asked for meanwhile skips: wait for the value.
            Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            for (int i = 0; i < 100 && component.remoteConfigProvider.get().getString("config_top_bar") == null; i++) {
                if (fetched.isCompleted()) {
                    fetched = component.remoteConfigProvider.get().fetchAndActivate();
                }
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
            RecyclerView list = feed.binding.notificationList;
            waitFramesUntil(() -> list.getChildCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Morning run done", ((TextView) list.getChildAt(0).findViewById(R.id.postText)).getText().toString());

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

    /** With no notification the feed's reload ("Mark all as read") draws its empty line; opened with the backend down, its error line. */
    @Test
    public void theFeedDrawsItsEmptyLineAndWithTheBackendDownItsErrorLine() throws Exception {
        BackendServer backend = BackendServer.start();
        userOn(backend);
        CyvoNiaActivity feed = Robolectric.buildActivity(CyvoNiaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyvoNiaActivity.class)).setup().get();
        DrawnViews.touch(feed.binding.markAllAsRead);
        waitFramesUntil(() -> feed.binding.stateText.isShown());
        DrawnViews.assertDrawn(DrawnViews.text(feed, "No notifications yet"));
        backend.stop();
        CyvoNiaActivity down = Robolectric.buildActivity(CyvoNiaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyvoNiaActivity.class)).setup().get();
        waitFramesUntil(() -> down.binding.stateText.isShown());
        DrawnViews.assertDrawn(DrawnViews.text(down, "Something went wrong"));
    }

    /** The app on the backend as user u1, whose post "Morning run done" Ann liked (notification n1, unread). */
    private static AppComponentImpl userWithAnnsLike(BackendServer backend) throws Exception {
        AppComponentImpl component = userOn(backend);
        component.backendClientProvider.get().post("users/me/activity", JsonParser.parseString("{\"id\":\"n1\","
                + "\"type\":\"post_liked\",\"createdAt\":\"2026-01-02T10:00:00Z\",\"data\":{\"users\":[{\"id\":\"u2\","
                + "\"name\":\"Ann\"}],\"feedType\":\"CIRCLE\",\"feedId\":\"c1\",\"postId\":\"p1\",\"postText\":\"Morning run done\"}}"),
                JsonObject.class);
        return component;
    }

    /** The app on the backend as user u1. */
    private static AppComponentImpl userOn(BackendServer backend) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.userStorageProvider.get().setUserId("u1");
        return component;
    }

    private static void waitFramesUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The feed's row drawn with this text (who did what), or null. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static boolean drawnRead(RecyclerView list, String title) {
        View row = row(list, title);
        return row != null && ((ColorDrawable) row.getBackground()).getColor() == Color.WHITE;
    }

    private static boolean storedRead(AppComponentImpl component, String id) throws Exception {
        for (com.google.gson.JsonElement doc : ((JsonObject) component.backendClientProvider.get().get("users/activity", JsonObject.class))
                .getAsJsonArray("activities")) {
            if (doc.getAsJsonObject().get("id").getAsString().equals(id)) {
                return doc.getAsJsonObject().has("isRead") && doc.getAsJsonObject().get("isRead").getAsBoolean();
            }
        }
        return false;
    }

    /** A like and a comment on the user's posts draw who did what and the post's words, unread; a touched row is
     *  stored and drawn read and opens its post by its link; "Mark all as read" marks the other. */
    @Test
    public void aTouchedNotificationIsReadAndOpensItsPostAndMarkAllReadsTheOther() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            AppComponentImpl component = userWithAnnsLike(backend);
            component.backendClientProvider.get().post("users/me/activity", JsonParser.parseString("{\"id\":\"n2\","
                    + "\"type\":\"post_commented\",\"createdAt\":\"2026-01-02T11:00:00Z\",\"data\":{\"users\":[{\"id\":\"u3\","
                    + "\"name\":\"Bob\"}],\"feedType\":\"CHALLENGE\",\"feedId\":\"f2\",\"postId\":\"p2\",\"commentId\":\"k1\","
                    + "\"postText\":\"Day one\"}}"), JsonObject.class);
            CyvoNiaActivity feed = Robolectric.buildActivity(CyvoNiaActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CyvoNiaActivity.class)).setup().get();
            RecyclerView list = feed.binding.notificationList;
            waitFramesUntil(() -> list.getChildCount() == 2);
            // The remote refresh that follows the first list draws the backend's state as it was asked: it comes
            // before the touch (its rows bound to new items), so that it draws no touched row unread again.
            Object firstLoad = ((CardFeedNotificationTextAndPhotoBinding) DataBindingUtil.getBinding(row(list, "Ann liked your post"))).item;
            waitFramesUntil(() -> row(list, "Ann liked your post") != null && ((CardFeedNotificationTextAndPhotoBinding)
                    DataBindingUtil.getBinding(row(list, "Ann liked your post"))).item != firstLoad);
            View liked = row(list, "Ann liked your post");
            DrawnViews.assertDrawn(liked, row(list, "Bob commented on your post"));
            assertEquals("Morning run done", ((TextView) liked.findViewById(R.id.postText)).getText().toString());
            assertEquals("Day one", ((TextView) row(list, "Bob commented on your post").findViewById(R.id.postText)).getText().toString());
            assertTrue(!drawnRead(list, "Ann liked your post") && !drawnRead(list, "Bob commented on your post"));

            shadowOf(feed).clearNextStartedActivities();
            DrawnViews.touchFound(() -> row(list, "Ann liked your post"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Uri.parse("co.sylavik.app://circles/post/p1?circleId=c1"), shadowOf(feed).getNextStartedActivity().getData());
            waitFramesUntil(() -> drawnRead(list, "Ann liked your post"));
            assertTrue(drawnRead(list, "Ann liked your post") && !drawnRead(list, "Bob commented on your post"));
            for (int i = 0; i < 100 && !storedRead(component, "n1"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(storedRead(component, "n1") && !storedRead(component, "n2"));

            DrawnViews.touch(feed.binding.markAllAsRead);
            waitFramesUntil(() -> row(list, "Bob commented on your post") != null && drawnRead(list, "Bob commented on your post"));
            assertTrue(drawnRead(list, "Bob commented on your post"));
            assertTrue(storedRead(component, "n2"));
        } finally {
            backend.stop();
        }
    }
}
