/*
 * Drives the circle form that the create deeplink opens, against a local BackendServer. Before
 * each test the server's URL is written to the default shared preferences as "backend_url" and the
 * user id "u1" is set. One test walks the whole flow: Done's enabled state for blank and real
 * names, the leave dialog, the error dialog with the backend stopped, Retry after a restart, then
 * the invite screen and its share link. The other tests cover the cover picker's result round trip
 * and the value proposition link leading to the form. Polling loops sleep and idle the main
 * looper, since results arrive from background work.
 */
package co.sylavik.app.ui.screen.circles.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.circles.invite.CircleInviteActivity;

/** Create a circle from the screen its circles/create deeplink opens, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleJobTest {
    private BackendServer backend;

    @Before
    public void signedInWithBackend() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // commit() rather than apply(), so the URL is written before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        SylaVikApplication.getComponent(context).userStorageProvider.get().setUserId("u1");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void createCircle() throws Exception {
        CreateOrEditCircleActivity activity = Robolectric.buildActivity(CreateOrEditCircleActivity.class,
                CreateOrEditCircleActivity.DeepLinkIntents.getCreateDeepLinkIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Idles so posted setup work has run before the toolbar's menu item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's Done shows in the toolbar, disabled for an empty or blank name.
        android.view.MenuItem doneItem = ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_done);
        assertTrue(doneItem.isVisible());
        // Done is checked and clicked through the item's action view, not through the menu item
        // itself.
        android.view.View done = doneItem.getActionView();
        assertFalse(done.isEnabled());
        ((EditText) activity.findViewById(R.id.nameInput)).setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(done.isEnabled());
        ((EditText) activity.findViewById(R.id.nameInput)).setText("Sunday sketchers");
        ((EditText) activity.findViewById(R.id.descriptionInput)).setText("Drawing in the park");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isEnabled());
        // The toolbar's close with a name typed asks first, in a dialog that draws its title; Stay keeps the form.
        DrawnViews.touch(DrawnViews.navigationButton(activity.findViewById(R.id.toolbar)));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog leave = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        DrawnViews.assertDrawn(DrawnViews.text(leave.getWindow(), "Leave without creating?"),
                DrawnViews.text(leave.getWindow(), "Your new circle will not be saved."));
        DrawnViews.touch(DrawnViews.text(leave.getWindow(), "Stay"));
        shadowOf(Looper.getMainLooper()).idle();
        // Stay must both dismiss the dialog and leave the form open; either one failing fails this
        // check.
        assertFalse(leave.isShowing() || activity.isFinishing());
        // With the backend out of reach, Done draws the error dialog, each of its three buttons whole with its word on
        // one line; Retry, the backend back, creates the circle.
        backend.stop();
        done.performClick();
        // Starts from the leave dialog, so the loop waits until a newer dialog is the latest; it
        // gives up after 100 rounds of 50 ms.
        android.app.Dialog error = leave;
        for (int i = 0; i < 100 && error == leave; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            error = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }
        for (String word : new String[]{"Report issue", "Cancel", "Retry"}) {
            android.widget.TextView button = DrawnViews.text(error.getWindow(), word);
            DrawnViews.assertDrawn(button);
            // A button fits when it has one line and that line is no wider than the text area. For
            // example, a width of 200 with 16 of padding on each side allows a line of at most
            // 168.
            assertTrue(word + " drawn whole on one line", button.getLineCount() == 1
                    && button.getLayout().getLineWidth(0) <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
        }
        // The restarted server is a new instance whose URL is written again before Retry, so the
        // retried request reaches it.
        backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("backend_url", backend.url()).commit();
        DrawnViews.touch(DrawnViews.text(error.getWindow(), "Retry"));
        Intent next = null;
        // Waits up to 100 rounds of 100 ms, since Retry has to go through a full backend round
        // trip before the invite screen starts.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The new circle's invite screen opens for the id the backend gave it, under the typed name.
        assertNotNull(next);
        assertEquals(CircleInviteActivity.class.getName(), next.getComponent().getClassName());
        String circleId = next.getStringExtra("EXTRA_CIRCLE_ID");
        // Reads the circle back from the backend by the id passed to the invite screen, so the
        // test checks the name the server stored and not just the typed text.
        com.google.gson.JsonObject circle = SylaVikApplication.getComponent(activity).backendClientProvider.get()
                .get("circles/" + circleId, com.google.gson.JsonObject.class);
        assertEquals("Sunday sketchers", circle.get("displayName").getAsString());

        // Its invite launches the new circle's share link; done closes it.
        CircleInviteActivity invite = Robolectric.buildActivity(CircleInviteActivity.class, next).setup().get();
        invite.findViewById(R.id.inviteButton).performClick();
        // The app's link launcher starts the link from the screen in front.
        Intent share = null;
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(invite).getNextStartedActivity();
        }
        // The share link must carry the new circle's id as a circleId parameter.
        assertTrue(share.getDataString().contains("circleId=" + circleId));
        invite.findViewById(R.id.doneButton).performClick();
        assertTrue(invite.isFinishing());
    }

    @Test
    public void theCoverOpensTheCoverPicker() {
        CreateOrEditCircleActivity activity = Robolectric.buildActivity(CreateOrEditCircleActivity.class,
                CreateOrEditCircleActivity.DeepLinkIntents.getCreateDeepLinkIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The picker's start is read right after the click, with no looper idle in between.
        activity.findViewById(R.id.coverPicker).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleCoverPickerActivity.class.getName(), next.getComponent().getClassName());
        // The picker shows the offered covers (without a config, the built-in one); a tap on it ends the picker with
        // the cover, which the form takes.
        CircleCoverPickerActivity picker = Robolectric.buildActivity(CircleCoverPickerActivity.class, next).setup().get();
        android.view.ViewGroup covers = picker.findViewById(R.id.covers);
        // No cover config is set, so exactly one cover, the built-in one, is offered.
        assertEquals(1, covers.getChildCount());
        covers.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the form by hand, as the result of the
        // start it made; the form then shows its remove-cover control.
        shadowOf(activity).receiveResult(next, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.removeCover).getVisibility());
    }
    /** With a value proposition in the remote config, its link shows it, and its call to action goes on to the circle form. */
    @Test
    public void theValuePropositionLinkLeadsToTheCircleForm() throws Exception {
        app.injection.AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // The value proposition config has an image, title, description and call to action, and an
        // empty circleProposition list.
        backend.setRemoteConfig("config_circle_create_value_proposition", "{\"image\":\"file:///value.png\",\"title\":\"Your own circle\","
                + "\"description\":\"Share the journey with friends\",\"cta\":\"Create a circle\",\"circleProposition\":[]}");
        // The fetch completes asynchronously, so the loop polls until the key reads non-null, for
        // up to about 5 seconds.
        component.remoteConfigProvider.get().fetchAndActivate();
        for (int i = 0; i < 100 && component.remoteConfigProvider.get().getString("config_circle_create_value_proposition") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Onboarding is marked as completed before the link opens, as in the other main-link
        // tests.
        component.onboardingCompletedProvider.get().setValue(true);
        android.app.Activity link = Robolectric.buildActivity(co.sylavik.app.deeplink.DeepLinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("co.sylavik.app://circles/createDorvoZa"))).setup().get();
        // Reads once before idling, in case the handler started the screen during setup, then
        // polls.
        Intent opened = shadowOf(link).getNextStartedActivity();
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(link).getNextStartedActivity();
        }
        assertEquals(co.sylavik.app.ui.screen.circles.value.CircleCreateValueActivity.class.getName(), opened.getComponent().getClassName());
        co.sylavik.app.ui.screen.circles.value.CircleCreateValueActivity value = Robolectric.buildActivity(
                co.sylavik.app.ui.screen.circles.value.CircleCreateValueActivity.class, opened).setup().get();
        assertEquals("Your own circle", String.valueOf(((android.widget.TextView) value.findViewById(R.id.titleView)).getText()));
        value.findViewById(R.id.ctaButton).performClick();
        // The call to action starts the circle form and finishes the value screen.
        assertEquals(CreateOrEditCircleActivity.class.getName(), shadowOf(value).getNextStartedActivity().getComponent().getClassName());
        assertTrue(value.isFinishing());
    }
}
