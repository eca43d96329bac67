/*
 * Checks how the language-change screen treats the tag in its "language" extra. A supported tag is
 * written to user storage and applied, and an unsupported one leaves both alone while the screen
 * finishes. For a user whose stored language differs, a local backend server stands in for the
 * content service. The test then checks that the queued content sync stores a tip, relaunches the
 * main screen, and leaves the queue running a later feedback operation. Each test starts through
 * open, which builds the activity with the extra and runs its main-thread posts.
 */
package co.sylavik.app.ui.screen.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.injection.AppComponentImpl;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;
import usecase.ChangeUserLanguageUseCase;

/** The language picked in the settings (LanguageClickListener's intent). */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeJobTest {

    private LanguageChangeActivity open(String language) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageChangeActivity.class);
        intent.putExtra("language", language);
        LanguageChangeActivity activity = Robolectric.buildActivity(LanguageChangeActivity.class, intent).setup().get();
        // Runs what the activity posted to the main looper, so storage and selector changes are
        // done before the caller asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aSupportedLanguageIsStoredAndApplied() {
        // This build ships the English resources only (AppConstants.defaultLocale).
        LanguageChangeActivity activity = open("en");
        ChangeUserLanguageUseCase useCase = activity.changeUserLanguageUseCase;
        // Reads the key straight from the backing store, so the test checks what was persisted and
        // not just what the selector reports.
        assertEquals("en", useCase.userStorage.store.getString("user_appLanguage", null));
        assertEquals("en", useCase.languageSelector.getLanguageTag());
    }

    @Test
    public void anUnsupportedLanguageChangesNothingAndCloses() {
        LanguageChangeActivity activity = open("xx");
        ChangeUserLanguageUseCase useCase = activity.changeUserLanguageUseCase;
        // A null default coming back means the key was never written.
        assertEquals(null, useCase.userStorage.store.getString("user_appLanguage", null));
        // Only the absence of the unsupported tag is asserted, since the selector keeps whatever
        // tag it already had.
        assertNotEquals("xx", useCase.languageSelector.getLanguageTag());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLanguageChangeSyncsTheBackendsContentThroughTheQueueAndRelaunchesAndLaterOperationsRun() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // commit writes synchronously, so the server's url is stored before any component
            // reads it.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            // The content backend's newest minor version (3) of the English content holds one tip.
            JsonObject tip = new JsonObject();
            tip.addProperty("objectId", "tip-1");
            tip.addProperty("updatedAt", 1000L);
            tip.addProperty("name", "Drink water first");
            JsonObject tips = new JsonObject();
            tips.add("tip-1", tip);
            // Each path the sync may fetch gets an answer: an empty object for version 2 and for
            // every version 3 kind except tip, whose object holds the one entry keyed by its
            // objectId.
            backend.setContent("content/en/20/2", new JsonObject());
            backend.setContent("content/en/20/3/tip", tips);
            for (String kind : new String[] {"habit", "ringtone", "backgroundMusic", "tts", "training", "garviDex", "dravoVio"}) {
                backend.setContent("content/en/20/3/" + kind, new JsonObject());
            }
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            // A user whose stored language is another than the one picked.
            component.userStorageProvider.get().store.putString("user_appLanguage", "de");

            // The stored "de" differs from the picked "en", which sends the change down the sync
            // path rather than the plain store-and-apply case.
            LanguageChangeActivity activity = open("en");
            // The queued SyncAllContentOperation stores the tip; the finished sync relaunches the app.
            for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(component.habitRepositoryProvider.get().find("tip-1") != null);
            // getNextStartedActivity consumes the intent, and the null check makes a missing
            // relaunch fail the assertion instead of throwing.
            Intent relaunch = shadowOf(activity).getNextStartedActivity();
            assertEquals("co.sylavik.app.ui.screen.main.MainActivity", relaunch == null ? null : relaunch.getComponent().getClassName());

            // Operations queued afterwards still run: a feedback message sent from the settings reaches the backend.
            app.feedback2.SendFeedbackFragment form = co.sylavik.app.ui.screen.bug.SendFeedbackJobTest.openForm();
            form.binding.feedbackEditText.setText("Wrong language");
            co.sylavik.app.ui.screen.bug.SendFeedbackJobTest.send(form);
            // Up to 100 polls, about 10 s, until the backend has logged a sendUserFeedback call.
            for (int i = 0; i < 100 && backend.functionCalls("sendUserFeedback").isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(backend.functionCalls("sendUserFeedback").toString().contains("Wrong language"));
        } finally {
            // Stops the server even when an assertion above fails, so later tests start without
            // it.
            backend.stop();
        }
    }
}
