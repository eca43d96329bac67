package co.sylavik.app.ui.screen.journaleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.circles.create.CirclePresenterActions;
import app.injection.AppComponentImpl;
import app.journal.JournalEntry;
import app.journal2.JournalEditorPresenter;
import app.journal3.JournalTakePictureHost;
import app.journal3.TimerCancelListener;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The journal editor, opened as the journal screen opens it for a day. */
@RunWith(RobolectricTestRunner.class)
public class JournalJobTest {

    /**
     * A presenter's state update made off the main thread waits for its post there: the post runs
     * before the test ends, so no thread of the shared background pool is left waiting for good.
     */
    @org.junit.After
    public void letPendingStateUpdatesRun() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private static JournalEditorActivity openForNewEntry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JournalEditorActivity.class)
                .putExtra("JOURNAL_EDITOR_INIT_PARAMS_KEY", new JournalEditorAction.CreateNewEntry(null, LocalDate.now()));
        JournalEditorActivity activity = Robolectric.buildActivity(JournalEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aNewEntryOpensOnTodayAndItsSaveIsStoredForTheDay() throws Exception {
        JournalEditorActivity activity = openForNewEntry();
        JournalEditorPresenter editor = activity.editorMviHost;
        assertTrue(editor.container.state.toString(), editor.container.state.toString().contains("formattedDate=Today"));

        // What the editor's save hands the presenter (JournalEditorHost, for a new entry: id -1).
        DateTime when = DateTime.now();
        JournalEntry entry = new JournalEntry("-1", "1234", "gratitude", when, null, "Morning", "Slept well",
                com.google.common.collect.k0_2.d(java.util.Collections.singletonMap("mood", "calm")));
        java.util.concurrent.atomic.AtomicReference<Task2<?>> save = new java.util.concurrent.atomic.AtomicReference<>();
        editor.dispatchAction(container -> save.set(editor.saveEntry(entry, container)));
        // The save's last steps run on the main thread.
        for (int i = 0; i < 100 && (save.get() == null || !save.get().isCompleted()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertFalse(String.valueOf(save.get().getError()), save.get().isFaulted());

        Context context = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        java.util.List<?> day = component.journalEntryRepositoryProvider.get().findByDay(when);
        assertEquals(1, day.size());
        journal.ContentRecord stored = (journal.ContentRecord) day.get(0);
        assertEquals("gratitude", stored.getText());
        assertEquals("Morning", stored.getTitle());
        assertEquals("Slept well", stored.getSubtitle());
        assertEquals("calm", stored.getPayload().get("mood"));
    }

    @Test
    public void aSavedEntrysPhotoIsUploadedToTheBackendAndTheEntryKeepsItsAddress() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("backend_url", backend.url()).commit();
            java.io.File photo = new java.io.File(context.getFilesDir(), "journal_photo.jpg");
            java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
            JournalEditorPresenter editor = openForNewEntry().editorMviHost;

            JournalEntry entry = new JournalEntry("-1", "1234", "gratitude", DateTime.now(), photo.getAbsolutePath(),
                    "Evening", "A walk", com.google.common.collect.k0_2.d(java.util.Collections.emptyMap()));
            java.util.concurrent.atomic.AtomicReference<Task2<?>> save = new java.util.concurrent.atomic.AtomicReference<>();
            editor.dispatchAction(container -> save.set(editor.saveEntry(entry, container)));

            // The save queues UploadJournalEntryOperation; its upload runs in the background.
            app.repository.JournalEntryRepository entries = SylaVikApplication.getComponent(context)
                    .journalEntryRepositoryProvider.get();
            java.util.function.Supplier<String> link = () -> entries.findByDay(entry.getDate()).isEmpty() ? null
                    : ((journal.ContentRecord) entries.findByDay(entry.getDate()).get(0)).getLink();
            for (int i = 0; i < 100 && (link.get() == null || !link.get().startsWith("http")); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(50);
            }
            String uploaded = link.get();
            assertTrue(uploaded, uploaded.startsWith(backend.url() + "uploads/journalEntryPhoto-"));
            assertEquals(3, backend.upload(uploaded.substring(uploaded.lastIndexOf('/') + 1)).length);
            assertFalse(photo.exists());
        } finally {
            backend.stop();
        }
    }

    /**
     * The editor for a new entry with the camera allowed, under a journal config (remote config) that
     * asks for a selfie or not; the backend stays up for the test.
     */
    private static JournalEditorActivity openWithCamera(BackendServer backend, boolean takeSelfie) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("backend_url", backend.url()).commit();
        setJournalConfig(backend, "\"takeSelfie\":" + takeSelfie);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        return openForNewEntry();
    }

    /** The journal config (remote config) with the given fields besides its ids and 7 editable past days. */
    private static void setJournalConfig(BackendServer backend, String fields) throws InterruptedException {
        backend.setRemoteConfig("config_journal", "{\"journalId\":\"journal\",\"habitId\":\"habit\","
                + "\"numberOfPastDaysWithEditingAllowed\":7," + fields + "}");
        Task2<Void> fetched = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication()).remoteConfigProvider.get().fetchAndActivate();
        waitUntil(fetched::isCompleted);
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Waits until the editor holds a photo, and gives it. */
    private static String photoOf(JournalEditorPresenter editor) throws InterruptedException {
        waitUntil(() -> editor.container.state.getSubtitle() != null);
        return editor.container.state.getSubtitle();
    }

    @Test
    public void aPictureTakenOnTheCameraBecomesTheEntrysPhoto() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            JournalEditorActivity activity = openWithCamera(backend, false);
            JournalTakePictureHost camera = activity.cameraMviHost;
            // Camera access granted: a controller is set up and the shutter is on.
            assertTrue(activity.getCameraState().getValue() != null);
            assertTrue(camera.container.state.toString(), camera.container.state.isShutterEnabled());
            // The host asks its screen for a picture (as the selfie countdown's end does): the
            // shutter's take-picture.
            camera.dispatchAction(new CirclePresenterActions(0));
            String photo = photoOf(activity.editorMviHost);
            assertTrue(photo, photo.contains("journal_photos/journal") && new File(photo).length() > 0);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void withASelfieTheCameraTakesThePairAndTheEntryKeepsTheirMergedPhoto() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            JournalEditorActivity activity = openWithCamera(backend, true);
            JournalTakePictureHost camera = activity.cameraMviHost;
            waitUntil(() -> camera.container.state.isSelfieCaptureEnabled());
            camera.dispatchAction(new CirclePresenterActions(0));
            // The main picture starts the selfie countdown (three ticks, a second each).
            waitUntil(() -> camera.container.state.isSelfieCaptureShown());
            assertTrue(camera.container.state.toString(), camera.container.state.isSelfieCaptureShown());
            String photo = photoOf(activity.editorMviHost);
            // The main picture, the selfie and the photo merged from them.
            File[] pictures = new File(RuntimeEnvironment.getApplication().getDataDir(), "journal_photos").listFiles();
            assertEquals(3, pictures.length);
            assertTrue(photo, new File(photo).length() > 0);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aLibraryPictureIsCroppedAndBecomesTheEntrysPhoto() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            JournalEditorActivity activity = openWithCamera(backend, false);
            // The photo library button (DispatchEditorActionLambda): the host asks for the library.
            activity.cameraMviHost.dispatchAction(new TimerCancelListener(activity.cameraMviHost, 0));
            waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
            Files.write(picked.toPath(), new byte[] {1, 2, 3});
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

            // The picked picture goes to uCrop's crop screen, square, into a new journal photo.
            waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), 0f);
            Uri cropped = UCrop.getOutput(crop.intent);
            Files.write(new File(cropped.getPath()).toPath(), new byte[] {4, 5});
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                    new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

            assertEquals(cropped.getPath(), photoOf(activity.editorMviHost));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aStoredEntryOpensInTheEditorAsTheJournalOpensIt() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            JournalEditorPresenter editor = openWithCamera(backend, false).editorMviHost;
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            // An entry answered for the journal config.
            String configKey = component.chartMapperProvider.get().getRecentConfig().getKey();
            JournalEntry entry = new JournalEntry("-1", configKey, "gratitude", DateTime.now(), null, "Morning", "Slept well",
                    com.google.common.collect.k0_2.d(java.util.Collections.emptyMap()));
            java.util.concurrent.atomic.AtomicReference<Task2<?>> save = new java.util.concurrent.atomic.AtomicReference<>();
            editor.dispatchAction(container -> save.set(editor.saveEntry(entry, container)));
            waitUntil(() -> save.get() != null && save.get().isCompleted());
            String id = ((journal.ContentRecord) component.journalEntryRepositoryProvider.get().findByDay(entry.getDate()).get(0)).getId();

            // JournalEditorNavigator.onEntryOpened's intent.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JournalEditorActivity.class)
                    .putExtra("JOURNAL_EDITOR_INIT_PARAMS_KEY", new JournalEditorAction.EditEntry(id));
            JournalEditorPresenter opened = Robolectric.buildActivity(JournalEditorActivity.class, intent).setup().get().editorMviHost;
            waitUntil(() -> opened.container.state.getConfig() != null);
            String state = opened.container.state.toString();
            assertTrue(state, state.contains("entryId=" + id) && state.contains("noteTitle=Morning")
                    && state.contains("note=Slept well") && state.contains("type=gratitude")
                    && state.contains("shouldShowDeleteEntryButton=true"));
            // Its fields take input and its Save button is on: no save is running.
            assertTrue(opened.container.state.isEditable());
            assertFalse(opened.container.state.isSaving());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aNewEntryGetsTheJournalConfig() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            JournalEditorPresenter editor = openWithCamera(backend, false).editorMviHost;
            waitUntil(() -> editor.container.state.getConfig() != null);
            String key = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                    .chartMapperProvider.get().getRecentConfig().getKey();
            assertEquals(key, editor.container.state.getConfig().getKey());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aNewEntryWithItsConfigsNoteQuestionCanBeEditedAndSaved() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            setJournalConfig(backend, "\"noteQuestions\":[\"What went well?\"]");
            JournalEditorPresenter editor = openForNewEntry().editorMviHost;
            waitUntil(() -> editor.container.state.getConfig() != null);
            assertEquals("What went well?", editor.container.state.getCurrentText());
            // Its fields take input and its Save button is on: no save is running.
            assertTrue(editor.container.state.isEditable());
            assertFalse(editor.container.state.isSaving());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aNewEntryWithoutATypeTakesTheMiddleOfItsTimeFrame() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            // The goal type's frame holds the current hour; its middle is another hour.
            int hour = DateTime.now().getHourOfDay();
            int start = hour <= 21 ? hour : hour - 2;
            int end = hour <= 21 ? hour + 2 : hour + 1;
            setJournalConfig(backend, "\"initialTypeOfEntryDefault\":\"gratitude\",\"initialTypeOfEntryPerTimeFrame\":"
                    + "{\"goal\":{\"startHour\":" + start + ",\"endHour\":" + end + "}},\"questions\":[" + TYPE_QUESTION + "]");
            JournalEditorPresenter editor = openForNewEntry().editorMviHost;
            waitUntil(() -> editor.container.state.getConfig() != null);
            app.journal2.JournalEditorState state = (app.journal2.JournalEditorState) editor.container.state;
            assertEquals("goal", state.type);
            assertEquals(start + (end - start) / 2, state.date.getHourOfDay());
            assertEquals(0, state.date.getMinuteOfHour());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theJournalTabLoadsEachSelectedDayIntoItsDayPage() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            AppComponentImpl component = SylaVikApplication.getComponent(context);
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("backend_url", backend.url()).commit();
            setJournalConfig(backend, "\"initialTypeOfEntryDefault\":\"gratitude\",\"questions\":[" + TYPE_QUESTION + ","
                    + "{\"key\":\"note\",\"title\":\"Note\",\"type\":\"SHORT_TEXT\"}]");
            app.dispatch6.JournalPresenter journal = openJournalTab();

            // Two entries saved today, as the editor's save stores them (background2.DispatchCallable
            // 14); each save tells the calendar feed of its day.
            String configKey = component.chartMapperProvider.get().getRecentConfig().getKey();
            LocalDate today = LocalDate.now();
            for (String title : new String[] {"Morning", "Evening"}) {
                store(new JournalEntry("-1", configKey, "gratitude", DateTime.now(), null, title, "Slept well",
                        com.google.common.collect.k0_2.d(java.util.Collections.emptyMap())));
            }
            // Each save reloads today too: the last of those loads to end holds both entries.
            // The status is read once: a reload still running may set it back to LOADING between two reads.
            waitUntil(() -> {
                Object status = journal.container.state.getJournalDays().get(today);
                return status instanceof app.journal.model.DayItemsStatus.Loaded
                        && ((app.journal.model.DayItemsStatus.Loaded) status).dayState.entries().size() == 2;
            });
            LocalDate yesterday = today.minusDays(1);
            // Past the config's 7 editable days.
            LocalDate lastWeek = today.minusDays(8);
            for (LocalDate day : new LocalDate[] {lastWeek, yesterday, today}) {
                Object status = selectDay(journal, day);
                assertTrue(String.valueOf(status), status instanceof app.journal.model.DayItemsStatus.Loaded);
                assertEquals(day, journal.container.state.getSelectedDate());
            }
            app.journalhome.JournalHomeState shown = dayPage(journal, today);
            assertEquals(2, shown.entries().size());
            assertEquals("Morning", shown.entries().get(0).subtitle);
            assertEquals("Evening", shown.entries().get(1).subtitle);
            assertEquals(configKey, shown.availableEntries().get(0).getKey());
            assertTrue(shown.canAddEntries());
            app.journalhome.JournalHomeState empty = dayPage(journal, yesterday);
            assertTrue(empty.entries().isEmpty());
            assertEquals(configKey, empty.availableEntries().get(0).getKey());
            assertTrue(empty.canAddEntries());
            // The config holds an entry type question, so the empty day gets its title, not the empty state.
            assertEquals("No entries logged yesterday", empty.description());
            assertFalse(((app.journalhome.JournalHomeStateImpl) empty).showEmptyState);
            app.journalhome.JournalHomeState past = dayPage(journal, lastWeek);
            assertFalse(past.canAddEntries());
            assertTrue(past.availableEntries().isEmpty());
        } finally {
            backend.stop();
        }
    }

    /**
     * The main screen of a user who finished onboarding, with its JOURNAL tab selected once its first
     * tab (HOME) is shown, once the tab has loaded today.
     */
    private static app.dispatch6.JournalPresenter openJournalTab() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SylaVikApplication.getComponent(context).onboardingCompletedProvider.get().setValue(true);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(
                co.sylavik.app.ui.screen.main.MainActivity.class, new Intent(context, co.sylavik.app.ui.screen.main.MainActivity.class)).setup().get();
        app.ui.tabs.MainTabsPresenter tabs = main.tabsHolder.getTabsPresenter();
        waitUntil(() -> tabs.findFragment(co.sylavik.shared.mvp.tabs.domain.model.Tab.HOME).isPresent());
        tabs.onTabSelected(co.sylavik.shared.mvp.tabs.domain.model.Tab.JOURNAL, true);
        waitUntil(() -> tabs.findFragment(co.sylavik.shared.mvp.tabs.domain.model.Tab.JOURNAL).isPresent());
        app.dispatch6.JournalPresenter journal = ((journal.ui.JournalFragment) tabs.findFragment(
                co.sylavik.shared.mvp.tabs.domain.model.Tab.JOURNAL).get()).journalMviHost;
        // The drawn screen loads its selected day, today, once.
        waitUntil(() -> journal.container.state.getJournalDays().get(LocalDate.now()) instanceof app.journal.model.DayItemsStatus.Loaded);
        return journal;
    }

    /**
     * The day as the journal tab's calendar selects it, once the load that the selection starts has
     * ended. The selection's actions run on the background pool: until they run, the day still holds
     * what an earlier load gave it, so only a status other than that one counts, once the pool has
     * nothing left to run. The drawn screen may load a day it has no status for a second time.
     */
    private static Object selectDay(app.dispatch6.JournalPresenter journal, LocalDate day) throws InterruptedException {
        Object before = journal.container.state.getJournalDays().get(day);
        journal.calendarFeedListener.onDateChanged(day.toDateTimeAtStartOfDay());
        waitUntil(() -> {
            Object status = journal.container.state.getJournalDays().get(day);
            java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) app.task.Task2.backgroundExecutor;
            return journal.container.state.getSelectedDate().equals(day) && status != before
                    && (status instanceof app.journal.model.DayItemsStatus.Loaded || status == app.journal.model.DayItemsStatus.ERROR)
                    && pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
        });
        return journal.container.state.getJournalDays().get(day);
    }

    /** An entry saved for the journal config as the editor's save stores it (background2.DispatchCallable 14). */
    private static void store(JournalEntry entry) throws Exception {
        new app.background2.DispatchCallable(14, new app.content3.ContentRefHolderAlt(SylaVikApplication.getComponent(
                RuntimeEnvironment.getApplication()).journalEntryRepositoryProvider.get()), entry).call();
    }

    private static final String TYPE_QUESTION = "{\"key\":\"type\",\"title\":\"Type\",\"type\":\"TYPE_OF_ENTRY\",\"numberOfColumns\":2,\"choices\":["
            + "{\"value\":\"gratitude\",\"name\":\"Gratitude\",\"image\":\"g\"},{\"value\":\"goal\",\"name\":\"Goal\",\"image\":\"o\"}]}";

    /**
     * A config with an entry type, a short text, a pill and a picture question: each of two entries
     * loads on its day with its type's label and the tags of its pill and picture answers, a day
     * without entries loads empty, and a day whose entry's config can't be loaded ends in its error.
     */
    @Test
    public void entriesWithPillAndPictureAnswersLoadOnTheirDaysWithTheirTags() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", backend.url()).commit();
            setJournalConfig(backend, "\"initialTypeOfEntryDefault\":\"gratitude\",\"questions\":[" + TYPE_QUESTION + ","
                    + "{\"key\":\"note\",\"title\":\"Note\",\"type\":\"SHORT_TEXT\"},"
                    + "{\"key\":\"mood\",\"title\":\"Mood\",\"type\":\"PILL_BUTTON\",\"choices\":["
                    + "{\"value\":\"calm\",\"name\":\"Calm\",\"tag\":{\"text\":\"Calm\",\"icon\":\"c\",\"isPositive\":true}},"
                    + "{\"value\":\"busy\",\"name\":\"Busy\"}]},"
                    + "{\"key\":\"place\",\"title\":\"Place\",\"type\":\"PICTURE_BUTTON\",\"numberOfColumns\":2,\"choices\":["
                    + "{\"value\":\"park\",\"name\":\"Park\",\"image\":\"p\",\"tag\":{\"text\":\"Outdoors\",\"isPositive\":false}},"
                    + "{\"value\":\"home\",\"name\":\"Home\",\"image\":\"h\"}]}]");
            app.dispatch6.JournalPresenter journal = openJournalTab();
            String configKey = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication())
                    .chartMapperProvider.get().getRecentConfig().getKey();
            java.util.Map<String, String> answers = new java.util.HashMap<>();
            answers.put("mood", "calm");
            answers.put("place", "park");
            store(new JournalEntry("-1", configKey, "goal", DateTime.now(), null, "Run", "5 km", com.google.common.collect.k0_2.d(answers)));
            LocalDate yesterday = LocalDate.now().minusDays(1);
            store(new JournalEntry("-1", configKey, "gratitude", yesterday.toDateTimeAtStartOfDay().plusHours(9), null, "Morning", "Slept well",
                    com.google.common.collect.k0_2.d(java.util.Collections.singletonMap("mood", "busy"))));

            for (LocalDate day : new LocalDate[] {LocalDate.now(), yesterday, yesterday.minusDays(1)}) {
                Object status = selectDay(journal, day);
                assertTrue(String.valueOf(status), status instanceof app.journal.model.DayItemsStatus.Loaded);
            }
            app.journalview.JournalViewState run = dayPage(journal, LocalDate.now()).entries().get(0);
            assertTrue(run.label, run.label.startsWith("Goal"));
            assertEquals("Run", run.subtitle);
            java.util.Map<String, Boolean> tags = new java.util.HashMap<>();
            run.tags.forEach(tag -> tags.put(tag.text, tag.positive));
            assertEquals(java.util.Map.of("Calm", true, "Outdoors", false), tags);
            app.journalview.JournalViewState morning = dayPage(journal, yesterday).entries().get(0);
            assertTrue(morning.label, morning.label.startsWith("Gratitude"));
            // Its pill answer's choice adds no tag.
            assertTrue(morning.tags.isEmpty());
            app.journalhome.JournalHomeState empty = dayPage(journal, yesterday.minusDays(1));
            assertTrue(empty.entries().isEmpty());
            assertTrue(empty.description(), empty.description().startsWith("No entries logged"));

            // An entry under a config that isn't stored: its day's configs can't be loaded, and the
            // day's load ends in its error.
            LocalDate failed = yesterday.minusDays(2);
            store(new JournalEntry("-1", "1234", "gratitude", failed.toDateTimeAtStartOfDay().plusHours(9), null, "Noon", "",
                    com.google.common.collect.k0_2.d(java.util.Collections.emptyMap())));
            // The save's own load of the day.
            waitUntil(() -> journal.container.state.getJournalDays().get(failed) == app.journal.model.DayItemsStatus.ERROR);
            assertEquals(app.journal.model.DayItemsStatus.ERROR, journal.container.state.getJournalDays().get(failed));
        } finally {
            backend.stop();
        }
    }

    /** What the journal screen's day page (DayContent) shows for a loaded day. */
    private static app.journalhome.JournalHomeState dayPage(app.dispatch6.JournalPresenter journal, LocalDate day) {
        Object status = journal.container.state.getJournalDays().get(day);
        assertTrue(String.valueOf(status), status instanceof app.journal.model.DayItemsStatus.Loaded);
        return ((app.journal.model.DayItemsStatus.Loaded) status).dayState;
    }
}
