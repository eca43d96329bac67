/*
 * Robolectric tests that open TorsaBexWizardActivity against a local BackendServer and check what
 * its step dialog does. Each test starts its own server and keeps it in the shared backend field,
 * which the @After method stops. A test sets up its data first: a circle created through the
 * repository, remote config values, or a Dravovio row in the database. It then opens the wizard
 * with intent extras, finds the TorsaBexWizardStepDialogFragment by tag, and waits with bounded
 * sleep-and-idle loops.
 */
package co.sylavik.app.ui.screen.circles.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.circles2.CirclesRepository;
import app.task.Task2;
import backend.BackendServer;
import circlemodel.CircleDraft;
import circlemodel.CircleSetupConfig;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;

/** The circle setup wizard, opened on one step as a circle's feed opens it (its description). */
@RunWith(RobolectricTestRunner.class)
public class TorsaBexWizardJobTest {
    private BackendServer backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The sleep lets work on other threads move on, and idle() then runs the main-looper tasks
     * queued meanwhile. Loops call it at most 100 times, which bounds each wait to about 100 × 50
     * ms = 5 s plus idle time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDescriptionStepUpdatesTheCircle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        // The app reads its backend address from this preference. commit() writes synchronously,
        // so the URL is in place before any component call below.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        SylaVikApplication.getComponent(context).userStorageProvider.get().setUserId("u1");
        CirclesRepository circles = SylaVikApplication.getComponent(context).circlesApiProvider.get();
        CircleDraft.Builder draft = new CircleDraft.Builder();
        draft.name = java.util.Optional.of("Early risers");
        Task2<?> created = circles.createCircle(draft.build());
        // Polls for at most 100 rounds. If the task never completes, getResult below is read
        // anyway, and the test fails there instead of in the loop.
        for (int i = 0; i < 100 && !created.isCompleted(); i++) {
            idle();
        }
        // The result is cast to CircleIdResult. Its circleId is both the wizard's extra and the
        // backend path read below.
        String circleId = ((circlemodel.CircleIdResult) created.getResult()).circleId;

        // The focus extra opens the wizard directly on the DESCRIPTION step. The second test sends
        // no step.
        Intent intent = new Intent(context, TorsaBexWizardActivity.class)
                .putExtra("EXTRA_KEY_FOCUS_STEP", CircleSetupConfig.TorsaBexStep.DESCRIPTION)
                .putExtra("EXTRA_KEY_CIRCLE_ID", circleId);
        // setup() drives the activity from create through resume before get() returns it.
        TorsaBexWizardActivity wizard = Robolectric.buildActivity(TorsaBexWizardActivity.class, intent).setup().get();
        // One idle lets the step dialog be added before the lookup by tag.
        idle();
        TorsaBexWizardStepDialogFragment step = (TorsaBexWizardStepDialogFragment)
                wizard.getSupportFragmentManager().findFragmentByTag("TorsaBexWizardStepDialogFragment");
        ((EditText) step.requireView().findViewById(R.id.wizard_step_text)).setText("Up at six");
        // This click alone triggers the update that the polling below waits for.
        step.requireView().findViewById(R.id.wizard_step_continue).performClick();
        // The step's text is the circle's new description on the backend.
        com.google.gson.JsonObject circle = null;
        // circle starts as null, so the loop always runs at least once. Each round idles, then
        // re-reads the circle, until the response has a "description" member.
        for (int i = 0; i < 100 && (circle == null || !circle.has("description")); i++) {
            idle();
            circle = SylaVikApplication.getComponent(context).backendClientProvider.get()
                    .get("circles/" + circleId, com.google.gson.JsonObject.class);
        }
        assertEquals("Up at six", circle.get("description").getAsString());
        // The update's answer closes the wizard with success.
        for (int i = 0; i < 100 && !wizard.isFinishing(); i++) {
            idle();
        }
        // The result code is read through the shadow, because Activity has no getter for what
        // setResult stored.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(wizard).getResultCode());
    }
    /**
     * A new circle's feed opens the wizard without a step: its admin goes through the flow of config_circle_setup_wizard
     * from the first step (its description).
     */
    @Test
    public void aNewCirclesAdminStartsTheSetupFlow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        app.injection.AppComponentImpl component = SylaVikApplication.getComponent(context);
        component.userStorageProvider.get().setUserId("u1");
        // The list makes u1, the user id set above, an admin of c1.
        backend.setRemoteConfig("config_circles_list", "{\"version\":\"1\",\"circles\":[{\"id\":\"c1\",\"name\":\"Night owls\","
                + "\"image\":\"file:///owl.png\",\"canPost\":true,\"admins\":[\"u1\"]}]}");
        // Two steps, DESCRIPTION then WELCOME_POST. The assertion below expects the first of them.
        backend.setRemoteConfig("config_circle_setup_wizard", "{\"steps\":[{\"type\":\"DESCRIPTION\"},{\"type\":\"WELCOME_POST\"}]}");
        component.remoteConfigProvider.get().fetchAndActivate();
        // Waits until getString for the wizard key returns non-null, before the wizard is built.
        for (int i = 0; i < 100 && component.remoteConfigProvider.get().getString("config_circle_setup_wizard") == null; i++) {
            idle();
        }

        // No focus extra is sent here. The name and cover match the c1 entry of the list config.
        Intent intent = new Intent(context, TorsaBexWizardActivity.class).putExtra("EXTRA_KEY_CIRCLE_ID", "c1")
                .putExtra("EXTRA_KEY_CIRCLE_NAME", "Night owls").putExtra("EXTRA_KEY_CIRCLE_COVER", "file:///owl.png");
        TorsaBexWizardActivity wizard = Robolectric.buildActivity(TorsaBexWizardActivity.class, intent).setup().get();
        TorsaBexWizardStepDialogFragment step = null;
        // The first test looks the fragment up after one idle; this one polls for it for up to 100
        // rounds.
        for (int i = 0; i < 100 && step == null; i++) {
            idle();
            step = (TorsaBexWizardStepDialogFragment) wizard.getSupportFragmentManager().findFragmentByTag("TorsaBexWizardStepDialogFragment");
        }
        // The step is read from the fragment's arguments, not from its views.
        assertEquals(CircleSetupConfig.TorsaBexStep.DESCRIPTION, step.requireArguments().getSerializable("ARG_CIRCLE_SETUP_WIZARD_STEP"));
    }

    /** The journey invitation step with its track (5tYIu6FIEY) stored: Continue closes the wizard with success and starts the track. */
    @Test
    public void theJourneyInvitationStepStartsItsStoredTrack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        // A track with uid "5tYIu6FIEY" is stored before the wizard opens. This test sets neither
        // backend_url nor any remote config.
        co.sylavik.shared.data.Dravovio track = new co.sylavik.shared.data.Dravovio();
        track.set(co.sylavik.shared.data.Dravovio.uidColumn, "5tYIu6FIEY");
        track.set(co.sylavik.shared.data.Dravovio.titleColumn, "Energy");
        track.set(co.sylavik.shared.data.Dravovio.createdAtColumn, System.currentTimeMillis());
        SylaVikApplication.getComponent(context).databaseProvider.get().J(track, 0);

        Intent intent = new Intent(context, TorsaBexWizardActivity.class)
                .putExtra("EXTRA_KEY_FOCUS_STEP", CircleSetupConfig.TorsaBexStep.JOURNEY_INVITATION).putExtra("EXTRA_KEY_CIRCLE_ID", "c1");
        TorsaBexWizardActivity wizard = Robolectric.buildActivity(TorsaBexWizardActivity.class, intent).setup().get();
        idle();
        TorsaBexWizardStepDialogFragment step = (TorsaBexWizardStepDialogFragment)
                wizard.getSupportFragmentManager().findFragmentByTag("TorsaBexWizardStepDialogFragment");
        step.requireView().findViewById(R.id.wizard_step_continue).performClick();
        for (int i = 0; i < 100 && !wizard.isFinishing(); i++) {
            idle();
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        // Pops the first activity started from the wizard. It must be DravoVioActivity, carrying
        // the stored uid as "trackId".
        Intent started = shadowOf(wizard).getNextStartedActivity();
        assertEquals(co.sylavik.app.ui.screen.dravovio.DravoVioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5tYIu6FIEY", started.getStringExtra("trackId"));
    }
}
