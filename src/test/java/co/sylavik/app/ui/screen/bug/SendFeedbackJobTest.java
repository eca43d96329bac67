/*
 * Opens the feedback form the way the app does: SettingsActivity is built,
 * SupportNavigator.openSupport starts the form, and the recorded intent is rebuilt as
 * SendFeedbackActivity. openForm then returns the SendFeedbackFragment it hosts, and send fires
 * the menu's send action and drains the main looper. The tests check three outcomes. A sent report
 * finishes the form with RESULT_OK and adds exactly one stored operation. With a local backend,
 * the text reaches the sendUserFeedback function and a database copy lands among the uploads. An
 * empty feedback box keeps the form open with an error.
 */
package co.sylavik.app.ui.screen.bug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.clicks.SwitchClickListener;
import app.feedback2.SendFeedbackFragment;
import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.feedback.SupportNavigator;
import co.sylavik.app.ui.screen.setting.SettingsActivity;

/** The feedback form, opened from the settings the way the app's support navigator does. */
@RunWith(RobolectricTestRunner.class)
public class SendFeedbackJobTest {

    /**
     * Public and static, so other tests can reuse the same form.
     */
    public static SendFeedbackFragment openForm() {
        Intent settingsIntent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        // Under Robolectric the started activity is only recorded on the settings activity, not
        // launched, hence the next line reads it back.
        new SupportNavigator().openSupport(settings);
        Intent formIntent = shadowOf(settings).getNextStartedActivity();
        SendFeedbackActivity form = Robolectric.buildActivity(SendFeedbackActivity.class, formIntent).setup().get();
        // The fragment is the one the form hosts in R.id.content. The cast fails if something else
        // sits there.
        return (SendFeedbackFragment) form.getSupportFragmentManager().findFragmentById(co.sylavik.app.R.id.content);
    }

    /** The menu's send action (SwitchClickListener 6). */
    public static void send(SendFeedbackFragment fragment) {
        // The feedback edit text is passed as the clicked view. Idling the main looper afterwards
        // lets the finish and any posted work run.
        new SwitchClickListener(fragment, 6).onClick(fragment.binding.feedbackEditText);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendingFeedbackQueuesTheReportAndClosesTheForm() throws Exception {
        SendFeedbackFragment fragment = openForm();
        AppComponentImpl app = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // Baseline count, because operations may already be stored before sending.
        int queued = app.operationHolderRepositoryProvider.get().loadOperations().size();
        // The form is drawn in the window, under the toolbar.
        android.view.View box = fragment.binding.feedbackEditText;
        // getLocationInWindow fills x then y. A positive y means the box starts below the window
        // top, and y plus height within the root's height means its bottom is on screen.
        int[] at = new int[2];
        box.getLocationInWindow(at);
        assertTrue(box.isShown() && box.getWidth() > 0 && box.getHeight() > 0 && at[1] > 0
                && at[1] + box.getHeight() <= box.getRootView().getHeight());
        fragment.binding.feedbackEditText.setText("The alarm rang twice");

        send(fragment);

        // The fragment's host activity is the form itself.
        Activity form = fragment.requireActivity();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The scheduler stores the report's operation from its own queue.
        int now = queued;
        // Polls up to 50 rounds of 100 ms, about 5 s, until the count changes. The assertion then
        // requires exactly one more, so a second stored operation fails too.
        for (int i = 0; i < 50 && now == queued; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            now = app.operationHolderRepositoryProvider.get().loadOperations().size();
        }
        assertEquals(queued + 1, now);
    }

    @Test
    public void sentFeedbackReachesTheBackendWithItsAttachments() throws Exception {
        backend.BackendServer backendServer = backend.BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backendServer.url()).commit();
            SendFeedbackFragment fragment = openForm();
            fragment.binding.feedbackEditText.setText("The alarm rang twice");

            send(fragment);

            // Up to 100 rounds of 100 ms. get(0) throws if the function was never called.
            for (int i = 0; i < 100 && backendServer.functionCalls("sendUserFeedback").isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            com.google.gson.JsonObject sent = backendServer.functionCalls("sendUserFeedback").get(0);
            assertTrue(sent.toString().contains("The alarm rang twice"));
            // The report's database copy went to the upload URL the backend gave for it.
            boolean databaseUploaded = false;
            // An upload counts when its id starts "feedback-" and its bytes begin with the SQLite
            // file header. ISO-8859-1 maps each byte to one char, so the prefix check compares raw
            // bytes.
            for (String id : backendServer.uploadIds()) {
                databaseUploaded |= id.startsWith("feedback-")
                        && new String(backendServer.upload(id), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("SQLite format 3");
            }
            // The upload ids are the failure message, showing what did arrive.
            assertTrue(backendServer.uploadIds().toString(), databaseUploaded);
        } finally {
            backendServer.stop();
        }
    }

    @Test
    public void feedbackWithoutATitleIsNotSent() {
        SendFeedbackFragment fragment = openForm();
        // Only commentInput is filled, so feedbackEditText stays empty.
        fragment.binding.commentInput.setText("no title");

        send(fragment);

        // The form stays open and the error is enabled on feedbackInputLayout.
        assertFalse(fragment.requireActivity().isFinishing());
        assertTrue(fragment.binding.feedbackInputLayout.isErrorEnabled());
    }
}
