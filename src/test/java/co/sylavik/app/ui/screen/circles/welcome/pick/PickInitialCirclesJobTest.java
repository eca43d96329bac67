package co.sylavik.app.ui.screen.circles.welcome.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.circles.items.CircleItemViewModel;
import app.circles.pick.PickInitialCirclesFragment;
import app.injection.AppComponentImpl;
import app.storage.UserStorage;
import backend.BackendServer;
import circlelist.CircleItemsSection;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.circles.welcome.WelcomeCirclesActivity;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

/**
 * The welcome's pick-circles screen lists the circles the circles list offers, joins the picked ones and closes;
 * the welcome's sync then enrolls them on the backend and closes it; the main screen then has the circles tab with their posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PickInitialCirclesJobTest {
    private BackendServer backend;

    @After
    public void stopBackend() {
        com.google.firebase.auth.FirebaseAuth.getInstance().b();
        backend.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As waitUntil, with frames' time passing (the main screen's tabs wait for frames). */
    private static void waitFramesUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private static CircleItemViewModel offered(PickInitialCirclesFragment fragment) {
        for (Object item : fragment.viewModel.getItems()) {
            if (item instanceof CircleItemsSection && !((CircleItemsSection) item).getCircles().isEmpty()) {
                return ((CircleItemsSection) item).getCircles().get(0);
            }
        }
        return null;
    }

    /** Two circles of another member, "Cliff climbers" and "Night swimmers", with a post each, in the circles list and discover. */
    private String[] twoCirclesOfAnotherMember(AppComponentImpl component, UserStorage user) throws Exception {
        user.setUserId("u2");
        JsonObject profile = new JsonObject();
        profile.addProperty("fullName", "Cy Cliff");
        component.backendClientProvider.get().put("users/me", profile, JsonObject.class);
        String[] ids = new String[2];
        String[] names = {"Cliff climbers", "Night swimmers"};
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            JsonObject circle = new JsonObject();
            circle.addProperty("displayName", names[i]);
            ids[i] = ((JsonObject) component.backendClientProvider.get().post("circles", circle, JsonObject.class)).get("id").getAsString();
            JsonObject post = new JsonObject();
            post.addProperty("text", "Hello from " + names[i]);
            component.backendClientProvider.get().post("circles/" + ids[i] + "/posts", post, JsonObject.class);
            list.append(i == 0 ? "" : ",").append("{\"id\":\"").append(ids[i]).append("\",\"name\":\"").append(names[i])
                    .append("\",\"description\":\"A circle\",\"image\":\"file:///circle.png\",\"backgroundImage\":\"file:///background.png\","
                            + "\"canPost\":true,\"admins\":[]}");
        }
        user.setUserId("u1");
        backend.setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[" + list + "]}");
        backend.setRemoteConfig("config_circles_discover", "{\"version\":\"1\",\"sections\":[{\"title\":\"Outdoors\",\"circleIds\":[\""
                + ids[0] + "\",\"" + ids[1] + "\"]}]}");
        backend.setRemoteConfig("config_tabs_order", "TODAY,CIRCLES");
        app.task.Task2<?> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        waitUntil(fetched::isCompleted);
        return ids;
    }

    /**
     * A signed-in user with a name and a picture, no circle joined: the main screen's circles slot opens the welcome,
     * whose Pick circles opens the pick screen; a tap on each tile and Continue join both circles on the device and the
     * screen ends with success, which the welcome receives. Returns the welcome (the pick's result handed to it).
     */
    private WelcomeCirclesActivity pickBothFromTheWelcome(AppComponentImpl component, UserStorage user, String[] ids,
                                                          boolean backendDown) throws Exception {
        component.onboardingCompletedProvider.get().setValue(true);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
        app.ui.tabs.MainTabsPresenter tabs = main.tabsHolder.getTabsPresenter();
        waitFramesUntil(() -> tabs.tabSelection.availableTabs != null && tabs.tabSelection.availableTabs.contains(Tab.CIRCLES_WELCOME));
        assertTrue(tabs.tabSelection.availableTabs.contains(Tab.CIRCLES_WELCOME));
        // Joining needs a signed-in user with a name and a picture.
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword(java.util.UUID.randomUUID() + "@example.com", "secret");
        user.setFullName("Bo Late");
        java.io.File picture = new java.io.File(component.profilePictureStoreProvider.get().getPicturePath());
        picture.getParentFile().mkdirs();
        picture.createNewFile();

        // The circles list comes with the remote config read a screen's start runs: a first start
        // reads it, and the screen opened after that offers the circles.
        Robolectric.buildActivity(PickInitialCirclesActivity.class).setup();
        app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) component.circlesApiProvider.get();
        for (int i = 0; i < 200; i++) {
            app.task.Task2<?> membership = circles.getCircleMembership(ids[1]);
            waitUntil(membership::isCompleted);
            if (membership.getResult() != null) {
                break;
            }
            Thread.sleep(50);
        }

        // A tap on the bar's circles slot opens the welcome; its Pick circles opens the pick screen.
        View bar = main.findViewById(R.id.touchArea);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (opened != null && (opened.getComponent() == null || !WelcomeCirclesActivity.class.getName().equals(opened.getComponent().getClassName()))) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        WelcomeCirclesActivity welcome = Robolectric.buildActivity(WelcomeCirclesActivity.class, opened).setup().get();
        View pick = welcome.findViewById(R.id.pickButton);
        waitUntil(pick::isShown);
        pick.performClick();
        Intent pickIntent = shadowOf(welcome).getNextStartedActivity();
        PickInitialCirclesActivity activity = Robolectric.buildActivity(PickInitialCirclesActivity.class, pickIntent).setup().get();
        PickInitialCirclesFragment fragment = (PickInitialCirclesFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PickInitialCirclesFragment");
        waitFramesUntil(() -> offered(fragment) != null);
        assertEquals(ids[0], offered(fragment).circleId);

        // The list shows the section's tiles with the circles' names; a tap on each picks it.
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler);
        for (int i = 0; i < 100 && (list.findViewById(R.id.tiles) == null
                || ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.tiles)).getChildCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        android.view.ViewGroup tiles = list.findViewById(R.id.tiles);
        assertEquals("Cliff climbers", String.valueOf(((android.widget.TextView) tiles.getChildAt(0)).getText()));
        assertEquals("Night swimmers", String.valueOf(((android.widget.TextView) tiles.getChildAt(1)).getText()));
        // The list's first row draws its title with the number of circles offered.
        DrawnViews.assertDrawn(DrawnViews.text(activity, "Circles to pick from: 2"));
        // A finger on each tile, through the window (the empty placeholder list lying over the list takes no touch).
        DrawnViews.touchFound(() -> ((android.view.ViewGroup) list.findViewById(R.id.tiles)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // The pick redraws the section: the second tile is taken from the tiles drawn again.
        waitFramesUntil(() -> list.findViewById(R.id.tiles) != null
                && ((android.view.ViewGroup) list.findViewById(R.id.tiles)).getChildAt(1) != null);
        DrawnViews.touchFound(() -> ((android.view.ViewGroup) list.findViewById(R.id.tiles)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        DrawnViews.text(activity, "2 of 2 circles joined");
        DrawnViews.touch(activity.findViewById(R.id.continueButton));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // The picked circles are joined on the device (frames pass: the touched button's pressed state redraws it).
        waitFramesUntil(() -> circles.isJoinedLocally(ids[0]) && circles.isJoinedLocally(ids[1]));
        assertTrue(circles.isJoinedLocally(ids[0]) && circles.isJoinedLocally(ids[1]));
        // With the circles joined the screen closes with success, which the welcome receives.
        waitFramesUntil(activity::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        if (backendDown) {
            backend.stop();
        }
        shadowOf(welcome).receiveResult(pickIntent, android.app.Activity.RESULT_OK, null);
        return welcome;
    }

    /**
     * Both circles picked from the welcome: its sync enrolls them on the backend, which lists the user among both
     * circles' members, and the welcome closes; the main screen opened again shows the circles tab, whose list draws
     * both circles' posts.
     */
    @Test
    public void theWelcomesPickedCirclesAreJoinedOnTheBackendAndTheirPostsShown() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        UserStorage user = component.userStorageProvider.get();
        String[] ids = twoCirclesOfAnotherMember(component, user);
        WelcomeCirclesActivity welcome = pickBothFromTheWelcome(component, user, ids, false);
        waitFramesUntil(welcome::isFinishing);
        assertTrue(welcome.isFinishing());
        for (String id : ids) {
            JsonObject circle = component.backendClientProvider.get().get("circles/" + id, JsonObject.class);
            assertTrue(circle.toString(), circle.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive("u1")));
        }

        // The main screen, opened again, shows the circles tab in the circles slot; its list draws both posts.
        co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
        app.ui.tabs.MainTabsPresenter reopened = main.tabsHolder.getTabsPresenter();
        waitFramesUntil(() -> reopened.tabSelection.availableTabs != null && reopened.tabSelection.availableTabs.contains(Tab.CIRCLES));
        assertTrue(reopened.tabSelection.availableTabs.contains(Tab.CIRCLES));
        assertFalse(reopened.tabSelection.availableTabs.contains(Tab.CIRCLES_WELCOME));
        for (int i = 0; i < 100 && main.getSupportFragmentManager().B(Tab.CIRCLES.name()) == null; i++) {
            reopened.showSelectedTab(Tab.CIRCLES);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        androidx.recyclerview.widget.RecyclerView feed = ((co.sylavik.app.ui.screen.circles.feed.AggregatedFeedFragment)
                main.getSupportFragmentManager().B(Tab.CIRCLES.name())).getRecyclerView();
        java.util.function.Supplier<java.util.Set<String>> drawnPosts = () -> {
            java.util.Set<String> texts = new java.util.HashSet<>();
            android.graphics.Rect window = new android.graphics.Rect(0, 0, main.getWindow().getDecorView().getWidth(),
                    main.getWindow().getDecorView().getHeight());
            for (int i = 0; i < feed.getChildCount(); i++) {
                android.widget.TextView text = feed.getChildAt(i).findViewById(R.id.postText);
                android.graphics.Rect drawn = new android.graphics.Rect();
                if (text != null && text.isShown() && text.getGlobalVisibleRect(drawn) && window.contains(drawn) && !drawn.isEmpty()) {
                    texts.add(String.valueOf(text.getText()));
                }
            }
            return texts;
        };
        // The posts come from the network (the cache is empty); the user scrolls down the list through them.
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = 0; i < 60 && seen.size() < 2; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            seen.addAll(drawnPosts.get());
            feed.scrollBy(0, 50);
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Hello from Cliff climbers", "Hello from Night swimmers")), seen);
    }

    /**
     * With the backend down when the picks come back, the welcome's sync fails: its error is logged by the first
     * commit's path (app.callback.CallbackDispatcher 25), the welcome shows its content and the picks stay joined.
     */
    @Test
    public void withTheBackendDownThePicksStayJoinedOnTheDevice() throws Exception {
        co.sylavik.shared.Ln.plant(new logging.LoggingConfig.LogcatTree());
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        UserStorage user = component.userStorageProvider.get();
        String[] ids = twoCirclesOfAnotherMember(component, user);
        WelcomeCirclesActivity welcome = pickBothFromTheWelcome(component, user, ids, true);
        BooleanSupplier logged = () -> org.robolectric.shadows.ShadowLog.getLogsForTag("WelcomeCirclesPresenter").stream()
                .anyMatch(item -> item.msg.startsWith("Couldn't sync circles"));
        waitFramesUntil(logged);
        assertTrue(logged.getAsBoolean());
        assertTrue(welcome.findViewById(R.id.content).isShown());
        app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) component.circlesApiProvider.get();
        assertTrue(circles.isJoinedLocally(ids[0]) && circles.isJoinedLocally(ids[1]));
    }
}
