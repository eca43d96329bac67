/*
 * Drives the settings, profile, survey, pay, support and script-link screens against a local
 * BackendServer. startBackend writes the server's URL under "backend_url" in the default shared
 * preferences. openWithGeneralTab and openTheMoodSurvey publish remote config on that server and
 * wait for the fetch before opening a screen. waitUntil is the shared poll: it sleeps, idles the
 * main looper and gives up quietly, so the assertions after it decide the outcome. rows and tap
 * reach private fields of SettingsFragment by reflection, and a static Ln tree collects operation
 * log lines into trackingReports for the purchase tests.
 */
package co.sylavik.app.ui.screen.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.settings.SettingsFragment;
import backend.BackendServer;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.DrawnViews;

/** Settings and purchases: the settings screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * setup() takes the activity through create, start and resume. The extra idle then runs what
     * startup posted, so fragments and lists are in place when the caller inspects them.
     */
    private SettingsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settingsShowGeneralAndSphereTabsAndTheGeneralRowsOpenAdvancedSettings() throws Exception {
        BackendServer backend = startBackend();
        // Every test that starts the server stops it in a finally block, so a failed assertion
        // still shuts it down.
        try {
            SettingsActivity activity = openWithGeneralTab(backend, "{\"type\":\"ADVANCED_SETTINGS\",\"title\":\"Advanced\"}");
            // English users get the sphere (backup) tab next to the general one.
            assertEquals(2, activity.viewPager.getAdapter().getCount());
            SettingsFragment general = generalTab(activity);
            kotlinx.coroutines.flow.StateFlow<app.ui.items.SettingsGroups> rows = rows(general);
            // The rows arrive asynchronously, so the test waits until at least one group exists.
            waitUntil(() -> !rows.getValue().getGroups().isEmpty());
            // The config passed above holds only the ADVANCED_SETTINGS item, so the first row of
            // the first group must be that item.
            app.ui.items.SettingsItem advanced = rows.getValue().getGroups().get(0).get(0);
            assertEquals("Advanced", ((app.ui.items.SettingsItem.HasTitle) advanced).getTitle());
            // The tap goes through the fragment's click handler rather than a view, then idles the
            // looper.
            tap(general, advanced);
            // getNextStartedActivity removes the intent it returns, so each started screen is read
            // only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AdvancedSettingsActivity.class.getName(), next.getComponent().getClassName());
            // Advanced settings draws its title and rows.
            AdvancedSettingsActivity advancedSettings = Robolectric.buildActivity(AdvancedSettingsActivity.class, next).setup().get();
            DrawnViews.assertDrawn(DrawnViews.text(advancedSettings, "Advanced settings"),
                    DrawnViews.text(advancedSettings, "Sync data"));

            // Day end: its dialog's "2 am, the next day" is stored, drawn as the row's summary, and its sync runs
            // the daily check (which records its run).
            app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(advancedSettings);
            app.storage.ExperimentStorage checks = component.experimentStorageProvider.get();
            // The test treats a date stored under this key as proof that the daily check has just
            // run.
            String lastCheck = app.storage.ExperimentStorage.buildKey("AbstractDailyCheckManager", "lastDailyCheck");
            // The test waits until no daily check is running before it clears the key. A date seen
            // afterwards then comes from the run this test triggers, not from one already under
            // way.
            waitUntil(() -> !component.dailyCheckManagerProvider.get().isActive());
            checks.storage.remove(lastCheck);
            DrawnViews.touch(DrawnViews.text(advancedSettings, "Day end"));
            ShadowLooper.idleMainLooper();
            // getLatestDialog returns the most recently shown dialog, which here is the day-end
            // chooser that the touch just opened.
            android.app.Dialog dayEnd = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            DrawnViews.touch(dayEnd.findViewById(co.sylavik.app.R.id.nextDayLayout));
            ShadowLooper.idleMainLooper();
            // Choosing the next-day option stores 2, which the row then shows as "2 am, the next
            // day".
            assertEquals(2, (int) component.dayEndPreferenceProvider.get().getValue());
            DrawnViews.assertDrawn(DrawnViews.text(advancedSettings, "2 am, the next day"));
            // The day-end change is expected to start a sync, and that sync records a new date
            // under the key.
            waitUntil(() -> checks.storage.getDate(lastCheck) != null);
            assertTrue(checks.storage.getDate(lastCheck) != null);

            // Sync data runs the daily check again and reports it complete.
            checks.storage.remove(lastCheck);
            DrawnViews.touch(DrawnViews.text(advancedSettings, "Sync data"));
            // findViewsWithText adds its matches to complete. The poll stops as soon as any view
            // carries the text "Sync complete".
            java.util.ArrayList<android.view.View> complete = new java.util.ArrayList<>();
            waitUntil(() -> {
                advancedSettings.getWindow().getDecorView().findViewsWithText(complete, "Sync complete",
                        android.view.View.FIND_VIEWS_WITH_TEXT);
                return !complete.isEmpty();
            });
            assertTrue(checks.storage.getDate(lastCheck) != null);
            DrawnViews.assertDrawn(DrawnViews.text(advancedSettings, "Sync complete"));
            // A finished sync reports its result in place and leaves the screen open.
            assertFalse(advancedSettings.isFinishing());
        } finally {
            backend.stop();
        }
    }

    /**
     * Each row type of the general tab is listed (the language row only with two languages or more:
     * this build has English only); a tap on the vibrate or the sound row switches its stored setting.
     */
    @Test
    public void theGeneralTabListsItsRowsAndItsSwitchesStoreTheirSettings() throws Exception {
        BackendServer backend = startBackend();
        try {
            // openWithGeneralTab inserts this string between "[" and "]" unchanged. The embedded
            // "]},{\"items\":[" therefore closes the first section and opens a second one. The tab
            // ends up with two sections: advanced and vibrate in the first; sound, rate us,
            // display name and language in the second.
            SettingsActivity activity = openWithGeneralTab(backend, "{\"type\":\"ADVANCED_SETTINGS\",\"title\":\"Deeper options\"},"
                    + "{\"type\":\"VIBRATE\",\"title\":\"Buzz with alarms\"}]},{\"items\":[{\"type\":\"SOUND_EFFECT\",\"title\":\"Tap sounds\"},"
                    + "{\"type\":\"RATE_US\",\"title\":\"Tell us how we do\"},{\"type\":\"DISPLAY_NAME\",\"title\":\"Name on my cards\"},"
                    + "{\"type\":\"LANGUAGE\",\"title\":\"App language\"}");
            SettingsFragment general = generalTab(activity);
            kotlinx.coroutines.flow.StateFlow<app.ui.items.SettingsGroups> rows = rows(general);
            // Two groups means both sections from the config have been turned into rows.
            waitUntil(() -> rows.getValue().getGroups().size() == 2);
            java.util.List<java.util.List<String>> titles = new java.util.ArrayList<>();
            for (java.util.List<app.ui.items.SettingsItem> group : rows.getValue().getGroups()) {
                titles.add(group.stream().map(row -> ((app.ui.items.SettingsItem.HasTitle) row).getTitle())
                        .collect(java.util.stream.Collectors.toList()));
            }
            // Only five of the six configured titles are expected, because the LANGUAGE item is
            // dropped.
            assertEquals(java.util.List.of(java.util.List.of("Deeper options", "Buzz with alarms"),
                    java.util.List.of("Tap sounds", "Tell us how we do", "Name on my cards")), titles);

            app.storage.Storage stored = co.sylavik.app.SylaVikApplication.getComponent(activity).storageProvider.get();
            // Group 0, row 1 is the vibrate item in the config's order.
            app.ui.items.SettingsItem vibrate = rows.getValue().getGroups().get(0).get(1);
            tap(general, vibrate);
            // The comparison is by identity. A different object in the same slot shows the list
            // was rebuilt after the tap.
            waitUntil(() -> rows.getValue().getGroups().get(0).get(1) != vibrate);
            // The default passed is true, so an unwritten preference would read true and fail the
            // assertion. Only a stored false passes.
            assertFalse(stored.getBooleanPreference("alarm_vibrate", true).getValue());
            assertFalse(((app.ui.items.SettingsItem.Toggleable) rows.getValue().getGroups().get(0).get(1)).isEnabled());
            // Group 1, row 0 is the sound effect item. It is checked the same way as vibrate, with
            // its own key.
            app.ui.items.SettingsItem sound = rows.getValue().getGroups().get(1).get(0);
            tap(general, sound);
            waitUntil(() -> rows.getValue().getGroups().get(1).get(0) != sound);
            assertFalse(stored.getBooleanPreference("sound_effects", true).getValue());
            assertFalse(((app.ui.items.SettingsItem.Toggleable) rows.getValue().getGroups().get(1).get(0)).isEnabled());
        } finally {
            backend.stop();
        }
    }

    /** The sphere (second) tab lists config_settings' premium tab rows. */
    @Test
    @SuppressWarnings("unchecked")
    public void theSphereTabListsThePremiumTabsRows() throws Exception {
        BackendServer backend = startBackend();
        try {
            // openWithGeneralTab uses the same sections for premiumTab, so this single rate-us row
            // is also what the sphere tab should list.
            SettingsActivity activity = openWithGeneralTab(backend, "{\"type\":\"RATE_US\",\"title\":\"Tell us how we do\"}");
            // The test selects page 1, the sphere tab, and idles the looper before looking for its
            // fragment among the fragment manager's fragments.
            activity.viewPager.setCurrentItem(1);
            ShadowLooper.idleMainLooper();
            Fragment sphere = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof app.settings.SettingsSphereFragment).findFirst().get();
            // This reads SettingsSphereFragment's private sectionsState field, the same way rows()
            // does for the general tab.
            java.lang.reflect.Field shown = app.settings.SettingsSphereFragment.class.getDeclaredField("sectionsState");
            shown.setAccessible(true);
            kotlinx.coroutines.flow.StateFlow<app.ui.items.SettingsGroups> rows = (kotlinx.coroutines.flow.StateFlow<app.ui.items.SettingsGroups>) shown.get(sphere);
            waitUntil(() -> !rows.getValue().getGroups().isEmpty());
            assertEquals("Tell us how we do", ((app.ui.items.SettingsItem.HasTitle) rows.getValue().getGroups().get(0).get(0)).getTitle());
        } finally {
            backend.stop();
        }
    }

    /** Opens settings once the backend's config_settings, whose general tab holds these rows, is fetched. */
    private SettingsActivity openWithGeneralTab(BackendServer backend, String items) throws InterruptedException {
        // items is inserted unescaped, which lets callers close and open sections inside it.
        String tab = "{\"sections\":[{\"items\":[" + items + "]}]}";
        // Both tabs get the same sections under config id "s", and the whole object is served
        // under the config_settings key.
        backend.setRemoteConfig("config_settings", "{\"id\":\"s\",\"generalTab\":" + tab + ",\"premiumTab\":" + tab + "}");
        app.task.Task2<Void> fetched = co.sylavik.app.SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                .remoteConfigProvider.get().fetchAndActivate();
        // The fetch must complete before the activity opens. waitUntil does not fail on timeout,
        // so a slow fetch would show up later as a failed row assertion.
        waitUntil(fetched::isCompleted);
        return open();
    }

    /**
     * The method keeps the last SettingsFragment in the fragment manager's list and returns null
     * when there is none.
     */
    private static SettingsFragment generalTab(SettingsActivity activity) {
        SettingsFragment general = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                general = (SettingsFragment) fragment;
            }
        }
        return general;
    }

    /** The rows the general tab's list shows. */
    @SuppressWarnings("unchecked")
    private static kotlinx.coroutines.flow.StateFlow<app.ui.items.SettingsGroups> rows(SettingsFragment general) throws Exception {
        // The field name must match SettingsFragment's private StateFlow exactly, or
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field shown = SettingsFragment.class.getDeclaredField("sectionsState");
        shown.setAccessible(true);
        return (kotlinx.coroutines.flow.StateFlow<app.ui.items.SettingsGroups>) shown.get(general);
    }

    /** A row's tap, through the handler the list hands its rows' taps to. */
    @SuppressWarnings("unchecked")
    private static void tap(SettingsFragment general, app.ui.items.SettingsItem row) throws Exception {
        // itemClickHandler is taken to be a Kotlin Function1 that receives a SettingsItem.
        // Invoking it repeats what the list does when a row is tapped.
        java.lang.reflect.Field taps = SettingsFragment.class.getDeclaredField("itemClickHandler");
        taps.setAccessible(true);
        ((kotlin.jvm.functions.Function1<app.ui.items.SettingsItem, ?>) taps.get(general)).invoke(row);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void buyingFromSettingsLeavesTheUserUnpaid() {
        SettingsActivity activity = open();
        AndroidPurchaseManager purchases = activity.purchaseManager;
        // Slot 0 is set by onSuccess and slot 1 by onError. An array is used because the anonymous
        // callback cannot assign to a local variable.
        boolean[] outcome = new boolean[2];
        purchases.subscribeWithCallback("product_annual_normal_id", "settings", "settings", false,
                new callbacks.DefaultPurchaseCallback() {
                    @Override
                    public void onSuccess(String productId, boolean activation) {
                        outcome[0] = true;
                    }

                    @Override
                    public void onError(boolean isFromException, boolean hasInternet) {
                        outcome[1] = true;
                    }
                });
        // The looper is idled up to 20 times, stopping as soon as either callback has fired.
        for (int i = 0; i < 20 && !outcome[0] && !outcome[1]; i++) {
            ShadowLooper.idleMainLooper();
        }
        // The error path is expected: onError fires, onSuccess does not, and the user storage is
        // still not premium.
        assertTrue("the billing stand-in answers unavailable", outcome[1]);
        assertFalse(outcome[0]);
        assertFalse(purchases.getUserStorage().isPremium());
    }

    @Test
    public void restoringPurchasesWithNothingBoughtKeepsTheUserUnpaid() {
        SettingsActivity activity = open();
        app.settings.SettingsSphereFragment sphere = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.settings.SettingsSphereFragment) {
                sphere = (app.settings.SettingsSphereFragment) fragment;
            }
        }
        // The sphere tab's "restore purchases" row.
        sphere.getItemClickListener$sylavik_app().invoke(new app.ui.items.RestorePurchase("Restore purchases", "", ""));
        // A fixed 20 idles give the restore flow time to post its result, because no callback here
        // signals that it is done.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
        }
        assertFalse(sphere.getSphereSettings().isPremium());
        assertFalse(activity.isFinishing());
    }

    private static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start();
        // commit writes synchronously, so the URL is stored before the caller goes on to use the
        // server.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("backend_url", server.url()).commit();
        return server;
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The loop polls up to 100 times with a 50 ms sleep and a main-looper idle each round,
        // about 5 s in total. It returns without failing if the condition never holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void editedProfileIsSavedOnTheBackend() throws Exception {
        BackendServer backend = startBackend();
        try {
            app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            // "u1" is also the id under which backend.user reads the saved profile at the end of
            // the test.
            component.userStorageProvider.get().setUserId("u1");
            co.sylavik.app.ui.screen.profile.edit.EditProfileActivity activity = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.profile.edit.EditProfileActivity.class).setup().get();
            co.sylavik.app.ui.screen.profile.edit.EditProfileFragment fragment = (co.sylavik.app.ui.screen.profile.edit.EditProfileFragment)
                    activity.getSupportFragmentManager().findFragmentByTag("EditProfileFragment");
            // A click listener on the picture button is taken as the sign that the fragment has
            // finished binding its views.
            waitUntil(() -> fragment.binding.editPictureButton.hasOnClickListeners());
            fragment.binding.nameEditText.setText("Ann Lee");
            fragment.binding.bioEditText.setText("Early riser");
            // A new picture from the camera: the picture menu's camera row, ExternalCameraActivity and
            // the camera app's answer (here the test's), then the crop.
            fragment.binding.editPictureButton.performClick();
            ShadowLooper.idleMainLooper();
            ((app.bottomsheet.BottomSheetMenuFragment) activity.getSupportFragmentManager().findFragmentByTag(
                    "BottomSheetListMenuFragment-EditProfileFragment")).binding.menuList.getChildAt(0).performClick();
            // idleFor advances the main looper's clock by one second and runs the tasks due within
            // it, including delayed ones that a plain idle would leave queued.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // This is the intent the edit screen started for ExternalCameraActivity, and it is
            // used to build that activity.
            Intent cameraScreen = shadowOf(activity).getNextStartedActivity();
            co.sylavik.app.ui.screen.camera.ExternalCameraActivity camera = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.camera.ExternalCameraActivity.class, cameraScreen).setup().get();
            // ExternalCameraActivity in turn starts a capture intent that carries the output URI
            // under MediaStore.EXTRA_OUTPUT.
            Intent capture = shadowOf(camera).getNextStartedActivity();
            // An 8×8 JPEG at quality 90 is written to that URI, so the crop step has a real image
            // to read.
            try (java.io.OutputStream out = new java.io.FileOutputStream(camera.getContentResolver().openFileDescriptor(
                    capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT), "w").getFileDescriptor())) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            // RESULT_OK is delivered to the camera screen as the camera app's answer. The camera
            // screen's own result code is then passed to the edit screen.
            shadowOf(camera).receiveResult(capture, android.app.Activity.RESULT_OK, null);
            shadowOf(activity).receiveResult(cameraScreen, shadowOf(camera).getResultCode(), null);
            // The next intent the edit screen started, the crop, is answered with RESULT_OK. After
            // that, the done menu item triggers the save.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), android.app.Activity.RESULT_OK, null);
            fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(co.sylavik.app.R.id.action_done));
            // A saved profile closes the screen; the backend keeps the new name, bio and uploaded
            // picture, and the profile stays public as it was shown.
            waitUntil(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals("Ann Lee", backend.user("u1").get("fullName").getAsString());
            assertEquals("Early riser", backend.user("u1").get("bio").getAsString());
            assertFalse(backend.user("u1").get("isPrivate").getAsBoolean());
            String picture = backend.user("u1").get("photoUrl").getAsString();
            // The message is the URL itself, so a failure shows where the uploaded photo actually
            // went.
            assertTrue(picture, picture.startsWith(backend.url() + "uploads/userPhoto-"));
        } finally {
            backend.stop();
        }
    }

    /** The backend gone, the save fails: the screen stays and offers its retry dialog. */
    @Test
    public void aFailedProfileSaveOffersItsRetry() throws Exception {
        BackendServer backend = startBackend();
        app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.userStorageProvider.get().setUserId("u1");
        co.sylavik.app.ui.screen.profile.edit.EditProfileActivity activity = Robolectric.buildActivity(
                co.sylavik.app.ui.screen.profile.edit.EditProfileActivity.class).setup().get();
        co.sylavik.app.ui.screen.profile.edit.EditProfileFragment fragment = (co.sylavik.app.ui.screen.profile.edit.EditProfileFragment)
                activity.getSupportFragmentManager().findFragmentByTag("EditProfileFragment");
        waitUntil(() -> fragment.binding.editPictureButton.hasOnClickListeners());
        // The backend is stopped after the screen has loaded but before the save, so only the save
        // request fails.
        backend.stop();
        fragment.binding.nameEditText.setText("Ann Lee");
        fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(co.sylavik.app.R.id.action_done));
        // The test waits for any dialog to be shown, then requires that it is still showing and
        // that the screen has not finished.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void surveyShowsItsStepAndStoresTheAnswer() throws Exception {
        BackendServer backend = startBackend();
        try {
            // An empty extraStepFields string leaves the writing step with only its base fields.
            co.sylavik.app.ui.screen.survey.SurveyActivity activity = openTheMoodSurvey(backend, "");
            app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            onboarding.OnboardingStepWritingFragment step = (onboarding.OnboardingStepWritingFragment)
                    activity.getSupportFragmentManager().findFragmentById(co.sylavik.app.R.id.container);
            // The survey's one step: its answer is stored under the survey and the step; the survey then ends.
            ((android.widget.EditText) step.getView().findViewById(co.sylavik.app.R.id.editText)).setText("Rested");
            DrawnViews.assertDrawn(DrawnViews.text(activity, "How do you feel?"),
                    step.getView().findViewById(co.sylavik.app.R.id.editText));
            // Touching ctaButton with text entered is expected to store the answer and finish the
            // activity.
            DrawnViews.touch(step.getView().findViewById(co.sylavik.app.R.id.ctaButton));
            waitUntil(activity::isFinishing);
            // surveyKey is built from the survey id "mood" and the step id "feel", both taken from
            // the config served in openTheMoodSurvey.
            assertEquals("Rested", component.userStorageProvider.get().store
                    .getString(app.storage.UserStorage.surveyKey("mood", "feel"), null));
            assertTrue(activity.isFinishing());
        } finally {
            backend.stop();
        }
    }

    /** A one-line answer that may not be skipped: the keyboard's Done on a blank field neither ends the step nor stores it. */
    @Test
    public void aBlankOneLineAnswerIsNotSentByTheKeyboardsDone() throws Exception {
        BackendServer backend = startBackend();
        try {
            // The leading comma is needed because these fields are appended right after "cta"
            // inside the step's JSON object.
            co.sylavik.app.ui.screen.survey.SurveyActivity activity = openTheMoodSurvey(backend, ",\"singleLine\":true");
            app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            android.widget.EditText text = activity.getSupportFragmentManager().findFragmentById(co.sylavik.app.R.id.container)
                    .getView().findViewById(co.sylavik.app.R.id.editText);
            // IME Done is sent while the field is still empty.
            text.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            ShadowLooper.idleMainLooper();
            assertFalse(activity.isFinishing());
            // The default is null, so assertNull passes only if no answer was stored under the
            // survey's key.
            assertNull(component.userStorageProvider.get().store
                    .getString(app.storage.UserStorage.surveyKey("mood", "feel"), null));
        } finally {
            backend.stop();
        }
    }

    /** Opens the "mood" survey, whose one writing step (with the given extra fields) comes from the backend's remote config. */
    private static co.sylavik.app.ui.screen.survey.SurveyActivity openTheMoodSurvey(BackendServer backend, String extraStepFields)
            throws Exception {
        // The config under "survey_mood" describes one writing step, "feel", with a title, a
        // subtitle and a CTA labelled "Done".
        backend.setRemoteConfig("survey_mood", "{\"id\":\"mood\",\"steps\":[{\"type\":\"writing\",\"stepId\":\"feel\","
                + "\"title\":\"How do you feel?\",\"subtitle\":\"In a word\",\"cta\":\"Done\"" + extraStepFields + "}]}");
        app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
        waitUntil(fetched::isCompleted);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), co.sylavik.app.ui.screen.survey.SurveyActivity.class)
                .putExtra("EXTRA_SURVEY_ID", "mood");
        co.sylavik.app.ui.screen.survey.SurveyActivity activity = Robolectric.buildActivity(
                co.sylavik.app.ui.screen.survey.SurveyActivity.class, intent).setup().get();
        // The wait ends once the step fragment is in the container, because callers read its views
        // straight away.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(co.sylavik.app.R.id.container) != null);
        return activity;
    }

    /** What the operation runner logs of the queued web purchase tracking and linking: each start, then its end or failure. */
    private static final java.util.List<String> trackingReports = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        // The static initializer plants this tree once, when the class loads. It keeps every log
        // message that names either operation, followed by a "{", and appends the throwable's text
        // when there is one. The CopyOnWriteArrayList lets log calls from other threads append
        // while a test iterates the list.
        co.sylavik.shared.Ln.plant(new co.sylavik.shared.Ln.Tree() {
            @Override
            public void log(int priority, String tag, String message, Throwable t) {
                if (message != null && (message.contains("TrackWebPurchaseSuccessOperation{")
                        || message.contains("LinkUserToPurchaseRequestIdOperation{"))) {
                    trackingReports.add(t == null ? message : message + " " + t);
                }
            }
        });
    }

    @Test
    public void payScreenOpensItsPageAndAPurchaseThereLeavesTheUserUnpaid() throws Exception {
        BackendServer backend = startBackend();
        try {
            // The pay screen gets the backend's "pay" page and a plan id as extras.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), co.sylavik.app.ui.screen.webview.PayWebActivity.class)
                    .putExtra("url", backend.url() + "pay").putExtra("plan", "product_annual_normal_id");
            co.sylavik.app.ui.screen.webview.PayWebActivity activity = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.webview.PayWebActivity.class, intent).setup().get();
            android.webkit.WebView web = activity.findViewById(co.sylavik.app.R.id.webview);
            // The test waits until the WebView has loaded something, then checks that it is the
            // pay page.
            waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(backend.url() + "pay"));
            // A page of its own with a query (no upsell session named) is no purchase.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    co.sylavik.app.deeplink.DeepLinkJobTest.request(backend.url() + "pay?step=plans"));
            // The page reports a purchase: a signed-out user is sent to sign in; nothing makes the user premium.
            trackingReports.clear();
            // The deep link the page uses to report a purchase is handed to the WebView client
            // directly.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    co.sylavik.app.deeplink.DeepLinkJobTest.request("deeplink://purchaseSuccess"));
            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
            // can still read it.
            waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(co.sylavik.app.ui.screen.login.LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The queued tracking asks the backend for the request's web subscription; with none it ends without a fault.
            waitUntil(() -> trackingReports.stream().anyMatch(report -> !report.startsWith("running")));
            // Exactly one getWebSubscription call is expected, one for the purchase that was
            // reported.
            assertEquals(1, backend.functionCalls("getWebSubscription").size());
            // The last report must be the finished one. The assertion message prints every report,
            // so a failure shows the whole sequence.
            assertTrue(trackingReports.toString(), trackingReports.get(trackingReports.size() - 1).startsWith("finished operation"));
            assertFalse(((app.storage.UserStorage) co.sylavik.app.SylaVikApplication.getComponent(activity).userStorageProvider.get()).isPremium());
        } finally {
            backend.stop();
        }
    }
    @Test
    public void closingThePayPageWithoutAPurchaseLeavesIt() throws Exception {
        BackendServer backend = startBackend();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), co.sylavik.app.ui.screen.webview.PayWebActivity.class)
                    .putExtra("url", backend.url() + "pay").putExtra("plan", "product_annual_normal_id");
            co.sylavik.app.ui.screen.webview.PayWebActivity activity = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.webview.PayWebActivity.class, intent).setup().get();
            // Tapping close with no purchase reported finishes the screen.
            activity.findViewById(co.sylavik.app.R.id.close).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aSignedInUsersPurchaseIsLinkedToTheAccount() throws Exception {
        BackendServer backend = startBackend();
        try {
            // A random address gives each run a new account, so a signed-in user exists before the
            // pay screen opens.
            com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword(java.util.UUID.randomUUID() + "@example.com", "secret");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), co.sylavik.app.ui.screen.webview.PayWebActivity.class)
                    .putExtra("url", backend.url() + "pay").putExtra("plan", "product_annual_normal_id");
            co.sylavik.app.ui.screen.webview.PayWebActivity activity = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.webview.PayWebActivity.class, intent).setup().get();
            android.webkit.WebView web = activity.findViewById(co.sylavik.app.R.id.webview);
            waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
            // The list is cleared before the purchase link, so only reports from this purchase are
            // counted.
            trackingReports.clear();
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    co.sylavik.app.deeplink.DeepLinkJobTest.request("deeplink://purchaseSuccess"));
            // The queued link asks the backend to link the request to the account; with no web subscription it ends without a fault.
            java.util.function.Supplier<java.util.List<String>> linking = () -> trackingReports.stream()
                    .filter(report -> report.contains("LinkUserToPurchaseRequestIdOperation{")).collect(java.util.stream.Collectors.toList());
            // Only LinkUserToPurchaseRequestIdOperation reports count here, and the wait ends once
            // one of them is not "running".
            waitUntil(() -> linking.get().stream().anyMatch(report -> !report.startsWith("running")));
            // Exactly one linkAccountCode call is expected for the purchase.
            assertEquals(1, backend.functionCalls("linkAccountCode").size());
            assertTrue(linking.get().toString(), linking.get().get(linking.get().size() - 1).startsWith("finished operation"));
        } finally {
            backend.stop();
        }
    }
    @Test
    public void frontSupportPageGetsTheUsersConfigAndFallsBackToTheFeedbackForm() {
        // The settings activity serves as the context that launches the support page.
        SettingsActivity settings = open();
        // The next started intent is expected to target SolvvyActivity and is used to build it.
        new co.sylavik.app.ui.screen.feedback.SupportNavigator().showFrontSupport(settings);
        co.sylavik.app.ui.screen.solvvy.SolvvyActivity support = Robolectric.buildActivity(
                co.sylavik.app.ui.screen.solvvy.SolvvyActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        org.robolectric.shadows.ShadowWebView page = shadowOf(support.webView);
        String url = co.sylavik.app.ui.screen.solvvy.SolvvyActivity.Companion.getSupportUrl();
        // The support page first loads the URL given by getSupportUrl.
        assertEquals(url, page.getLastLoadedUrl());

        // The page starts: it gets the user's properties with the platform.
        page.getWebViewClient().onPageStarted(support.webView, url, null);
        // After onPageStarted, the last loaded URL holds the user-properties text, including
        // "platform : 'android'".
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("platform : 'android'"));

        // The page's "other support" option.
        ((co.sylavik.app.ui.screen.solvvy.SolvvyActivity.SupportOptionHandler) page.getJavascriptInterface("supportOptionHandler"))
                .handleSupportOption("email", "How do I export?");
        // The "email" option closes the support page and opens SendFeedbackActivity in its place.
        assertTrue(support.isFinishing());
        assertEquals(co.sylavik.app.ui.screen.bug.SendFeedbackActivity.class.getName(),
                shadowOf(support).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void aScriptLinkShowsTheScreenItsScriptBuilds() throws Exception {
        BackendServer backend = startBackend();
        try {
            android.app.Application context = RuntimeEnvironment.getApplication();
            app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(context);
            // The config under "script_weekly_tip" holds a script that adds a CongratsScene titled
            // "Keep going" to the screen.
            backend.setRemoteConfig("script_weekly_tip",
                    "screen.addScene(new('co.sylavik.shared.ruleengine.data.congrat.CongratsScene').setTitle('Keep going'))");
            app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            waitUntil(fetched::isCompleted);
            // Onboarding is marked done before the link is handled.
            component.onboardingCompletedProvider.get().setValue(true);
            // The path "weekly_tip" matches the config key "script_weekly_tip" without its
            // "script_" prefix.
            Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("co.sylavik.app://script/weekly_tip"))
                    .setClass(context, co.sylavik.app.deeplink.DeepLinkHandlerActivity.class);
            android.app.Activity link = Robolectric.buildActivity(co.sylavik.app.deeplink.DeepLinkHandlerActivity.class, view).setup().get();
            // The link handler is expected to start the script screen and finish itself.
            waitUntil(link::isFinishing);
            Intent script = shadowOf(link).getNextStartedActivity();
            assertEquals(co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity.class.getName(), script.getComponent().getClassName());

            co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity screen = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity.class, script).setup().get();
            // The script screen is expected to hand its scene to another activity and then finish.
            waitUntil(screen::isFinishing);

            // The script's screen is shown by the reinforce screen.
            Intent shown = shadowOf(screen).getNextStartedActivity();
            assertEquals(co.sylavik.app.ui.screen.congrat.CongratReinforceActivity.class.getName(), shown.getComponent().getClassName());
            // The reinforce screen receives EXTRA_IS_FROM_SCRIPT set to true, and false is the
            // default if the extra is missing.
            assertTrue(shown.getBooleanExtra("EXTRA_IS_FROM_SCRIPT", false));
        } finally {
            backend.stop();
        }
    }
}
