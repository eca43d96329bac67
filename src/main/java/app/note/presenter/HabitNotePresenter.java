/*
 * Note-screen presenter that runs each user action as a chain of Task2 steps, with most
 * continuations queued on Task2.BACKGROUND_EXECUTOR. Loading by id starts with HabitLoadCallable
 * and hands three Capture holders to the later steps, which fill and read them to decide what the
 * view shows. Its public fields are read directly by those step classes, and NoteLoadStep writes
 * loadedHabit once a load succeeds. It also supplies the note length limit and fills habit names
 * into question text.
 */
package app.note.presenter;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;

import app.analytics.AnalyticsTracker;
import app.calreno.AnchoredNoteConfig;
import app.script.journal.JournalPromptScriptExecutor;
import app.task.Capture;
import app.task.Task2;
import app.today2.TaskCallable;
import app.ritual3.ContinuationDispatcher;
import actions.FeedActionHandler;
import app.clicks.ContinuationTask;
import app.dailycheck2.CallbackHandler;
import app.sections.model.ProfileTask;
import app.async.TaskContinuation2;
import app.repository.ItemRepository;
import app.repository.ReminderRepository;
import app.repository.SearchHighlightAction;
import app.repository.UserHabitRepository;
import remoteconfig.RemoteConfig;
import text.TextFormatter;
import notes.NoteBuilder;
import app.time.Clock;

import java.util.Optional;

public final class HabitNotePresenter extends AbstractNotePresenter {
    public final AnchoredNoteConfig noteConfig;
    public final AnalyticsTracker analytics;
    public final Clock clock;
    public final Feature featureFlags;
    public final ReminderRepository reminderRepository;
    /**
     * Empty until a load succeeds; NoteLoadStep assigns it only after a non-faulted task with a
     * non-null result.
     */
    public Optional<Habit> loadedHabit = Optional.empty();
    public final NoteBuilder noteBuilder;
    public final ItemRepository itemRepository;
    public final JournalPromptScriptExecutor journalPromptScriptExecutor;
    public final RemoteConfig remoteConfig;
    public final UserHabitRepository userHabitRepository;
    public final TextFormatter textFormatter;

    public HabitNotePresenter(ReminderRepository reminderRepository,
                              ItemRepository itemRepository,
                              UserHabitRepository userHabitRepository,
                              AnalyticsTracker analytics,
                              JournalPromptScriptExecutor journalPromptScriptExecutor,
                              Clock clock,
                              TextFormatter textFormatter,
                              Feature featureFlags,
                              RemoteConfig remoteConfig,
                              NoteBuilder noteBuilder,
                              AnchoredNoteConfig noteConfig) {
        this.reminderRepository = reminderRepository;
        this.itemRepository = itemRepository;
        this.userHabitRepository = userHabitRepository;
        this.analytics = analytics;
        this.journalPromptScriptExecutor = journalPromptScriptExecutor;
        this.clock = clock;
        this.textFormatter = textFormatter;
        this.featureFlags = featureFlags;
        this.remoteConfig = remoteConfig;
        this.noteBuilder = noteBuilder;
        this.noteConfig = noteConfig;
    }

    @Override
    public final void saveHabit(Note note) {
        // The description is trimmed and written back into the note before any task runs, so every
        // step of the save chain sees the trimmed text, e.g. "  ran 5k \n" is saved as "ran 5k".
        String description = note.getDescription().trim();
        note.set(Note.descriptionColumn, description);
        Task2.call(new TaskCallable(5, this, note)).continueWith(new TaskContinuation2(this, 25), Task2.BACKGROUND_EXECUTOR, null)
                .continueWith(new ProfileTask(this, 9), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public final void archiveHabit(Note note) {
        Task2.call(new app.community.TaskCallable(7, this, note)).continueWith(new ContinuationDispatcher(this, 8), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public final void loadHabit(String habitUid) {
        Task2.call(new TaskCallable(4, this, habitUid))
                .continueWithOrError(new FeedActionHandler(this, habitUid, false, 6), new CallbackHandler(this, 26));
    }

    @Override
    public final void loadHabitById(long id) {
        // The three holders are created fresh on each call and passed to both later steps, so
        // values the SearchHighlightAction step stores can be read by the ContinuationTask step,
        // and two loads never share holders.
        Capture noteCapture = new Capture();
        Capture flagCapture = new Capture();
        Capture promptCapture = new Capture();
        Task2.call(new HabitLoadCallable(this, id))
                .continueWithTask(new SearchHighlightAction(this, noteCapture, flagCapture, promptCapture, 2))
                .continueWith(new ContinuationTask(this, noteCapture, promptCapture, flagCapture, 6), Task2.BACKGROUND_EXECUTOR, null);
    }

    public final int noteCharacterLimit() {
        // Reads the remote-config key config_note_characters_limit, with 4000 passed as the
        // default value; NoteViewAction asks for it each time it renders a prompt.
        return this.remoteConfig.getInteger("config_note_characters_limit", Integer.valueOf(4000));
    }

    public final String fillHabitTemplate(Habit habit, String question) {
        // Binds {{HABIT}} to the habit's name and fills the given text with it, so a question
        // containing that token gets the habit's name in its place; JournalSeedStep and
        // NotePrefillStep build their prompts through it.
        return this.textFormatter.template("{{HABIT}}", habit.getName()).fill(question);
    }
}
