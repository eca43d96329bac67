package co.sylavik.app.ui.screen.journaleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import app.journal.JournalEntry;
import app.journal2.JournalEditorPresenter;
import app.task.Task2;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the journal editor, opened as the journal screen opens it for a day. */
@RunWith(RobolectricTestRunner.class)
public class JournalJobTest {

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
}
