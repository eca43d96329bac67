package co.sylavik.app.ui.screen.circles.welcome.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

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
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

/** Job 13: the pick-circles screen lists the circles the circles list offers, joins the picked one and closes; the main screen then has the circles tab. */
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

    @Test
    public void theOfferedCircleIsPickedAndJoined() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        UserStorage user = (UserStorage) component.userStorageProvider.get();
        user.setUserId("u1");
        JsonObject circle = new JsonObject();
        circle.addProperty("displayName", "Early risers");
        JsonObject made = component.backendClientProvider.get().post("circles", circle, JsonObject.class);
        String circleId = made.get("id").getAsString();
        backend.setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[{\"id\":\"" + circleId
                + "\",\"name\":\"Early risers\",\"description\":\"Up at six\",\"image\":\"file:///circle.png\","
                + "\"backgroundImage\":\"file:///background.png\",\"canPost\":true,\"admins\":[]}]}");
        backend.setRemoteConfig("config_circles_discover", "{\"version\":\"1\",\"sections\":[{\"title\":\"Mornings\",\"circleIds\":[\""
                + circleId + "\"]}]}");
        backend.setRemoteConfig("config_tabs_order", "TODAY,CIRCLES");
        app.task.Task2<?> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        waitUntil(fetched::isCompleted);
        // The main screen, from which the user comes, shows the circles' welcome in the circles slot.
        component.onboardingCompletedProvider.get().setValue(true);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        app.ui.tabs.MainTabsPresenter tabs = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class)
                .setup().get().tabsHolder.getTabsPresenter();
        waitFramesUntil(() -> tabs.tabSelection.availableTabs != null && tabs.tabSelection.availableTabs.contains(Tab.CIRCLES_WELCOME));
        assertTrue(tabs.tabSelection.availableTabs.contains(Tab.CIRCLES_WELCOME));
        // Joining needs a signed-in user with a name and a picture.
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword(java.util.UUID.randomUUID() + "@example.com", "secret");
        user.setFullName("Bo Late");
        java.io.File picture = new java.io.File(component.profilePictureStoreProvider.get().getPicturePath());
        picture.getParentFile().mkdirs();
        picture.createNewFile();

        // The circles list comes with the remote config read a screen's start runs: a first start
        // reads it, and the screen opened after that offers the circle.
        Robolectric.buildActivity(PickInitialCirclesActivity.class).setup();
        app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) component.circlesApiProvider.get();
        for (int i = 0; i < 200; i++) {
            app.task.Task2<?> membership = circles.getCircleMembership(circleId);
            waitUntil(membership::isCompleted);
            if (membership.getResult() != null) {
                break;
            }
            Thread.sleep(50);
        }
        PickInitialCirclesActivity activity = Robolectric.buildActivity(PickInitialCirclesActivity.class).setup().get();
        PickInitialCirclesFragment fragment = (PickInitialCirclesFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PickInitialCirclesFragment");
        waitFramesUntil(() -> offered(fragment) != null);
        CircleItemViewModel row = offered(fragment);
        assertEquals(circleId, row.circleId);

        // The list shows the section's tile with the circle's name; a tap on it picks the circle.
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler);
        for (int i = 0; i < 100 && (list.findViewById(R.id.tiles) == null
                || ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.tiles)).getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        android.widget.TextView tile = (android.widget.TextView) ((android.view.ViewGroup) list.findViewById(R.id.tiles)).getChildAt(0);
        assertEquals("Early risers", String.valueOf(tile.getText()));
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        activity.findViewById(R.id.continueButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // The picked circle is joined on the device.
        waitUntil(() -> circles.isJoinedLocally(circleId));
        assertTrue(circles.isJoinedLocally(circleId));
        // With the circles joined the screen closes with success.
        waitUntil(activity::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The main screen, opened again, shows the circles tab in the circles slot.
        app.ui.tabs.MainTabsPresenter reopened = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class)
                .setup().get().tabsHolder.getTabsPresenter();
        waitFramesUntil(() -> reopened.tabSelection.availableTabs != null && reopened.tabSelection.availableTabs.contains(Tab.CIRCLES));
        assertTrue(reopened.tabSelection.availableTabs.contains(Tab.CIRCLES));
        assertFalse(reopened.tabSelection.availableTabs.contains(Tab.CIRCLES_WELCOME));
    }
}
