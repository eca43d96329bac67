/*
 * Lets the user create or edit a note for a habit. On first launch onCreate reads noteId, habitId
 * and isFromNoteList from the extras, and a noteId switches it into edit mode. It then asks the
 * presenter for the existing note, or for the habit and builds a new Note stamped with the clock.
 * The presenter answers through showHabitPrompt or showJournalPrompt, which set the prompt, length
 * limit, colour and text. NoteTextWatcher tracks edits and the save button state, and submitNote
 * saves the text or passes an empty new note to the presenter. showLoading and hideKeyboard put
 * result extras on the intent and finish.
 */
package co.sylavik.app.ui.screen.notemanaging;

import app.injection.ActivityComponentFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.compose.ui.platform.b2_2;
import androidx.databinding.DataBindingUtil;

import app.binding2.ActivityNoteEditingBinding;
import app.clicks.ActionClickListener;
import app.clicks.ClickDispatcher;
import app.dispatch4.DispatchRunnable;
import app.language.LanguageSelector;
import app.note.presenter.AbstractNotePresenter;
import app.note.presenter.NoteView;
import app.ui.shared.ColorUtils;
import app.ui.shared.TextFormatter;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;

import com.evernote.android.state.State;

import org.joda.time.DateTime;

import compat.ContextCompatHelper;

import app.text.TextNormalizer;

import app.time.Clock;

import javax.inject.Inject;

public class NoteManagingActivity extends BaseActivity implements NoteView {
    public static final int DEFAULT_MODE = 0;

    @State
    String habitId;

    @State
    long noteId;

    @State
    boolean noteEditMode;

    @Inject
    public LanguageSelector localeProvider;

    @Inject
    public AbstractNotePresenter presenter;

    @Inject
    public Clock clock;

    public ActivityNoteEditingBinding binding;

    /**
     * Set by the presenter callbacks; it drives both the LengthFilter and the "n/limit" counter.
     */
    @State
    int charactersLimit;

    public Note note;

    /**
     * Set by NoteTextWatcher on every text change. It decides whether submitNote saves or
     * finishes, and whether showLoading sets a result.
     */
    @State
    boolean hasEdits;

    /**
     * Set by the close button just before it finishes the activity.
     */
    @State
    boolean isDiscardRequested;

    @State
    int lastScrollYPosition;

    @State
    boolean isFromNoteList;

    // Saves the edited text; an empty new note is handed back to the presenter instead.
    public static void submitNote(NoteManagingActivity activity) {
        // With no edits at all there is nothing to save, so the activity closes without setting a
        // result.
        if (activity.hasEdits) {
            // The editor text is converted to HTML before checking and storing it.
            String html = TextNormalizer.toHtml(activity.binding.noteEditText.getText(), 1);
            if (b2_2.v0(html)) {
                if (!activity.noteEditMode) {
                    activity.presenter.archiveHabit(activity.note);
                }
            } else {
                Note note = activity.note;
                note.set(Note.descriptionColumn, b2_2.q(html));
                // updatedAt is re-stamped from the clock on each save; a null time is stored as
                // null millis.
                DateTime updatedAt = activity.clock.now();
                Long updatedMillis = updatedAt == null ? null : Long.valueOf(updatedAt.getMillis());
                note.set(Note.updatedAtColumn, updatedMillis);
                activity.presenter.saveHabit(activity.note);
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Opened from the addHabitNote/{habitId} deep link; the intent is marked with isFromDeeplink =
     * true.
     */
    @AppDeepLink("addHabitNote/{habitId}")
    public static Intent getDeeplinkNoteIntent(Context context) {
        return android.support.v4.media.session.f_2.d(context, NoteManagingActivity.class, "isFromDeeplink", true);
    }

    @Override
    public final void setupActivityComponent() {
        // Fills the injected presenter, clock and localeProvider fields used throughout onCreate.
        ActivityComponentFactory.create(this).injectNoteManagingActivity(this);
    }

    @Override
    public final String getScreenName() {
        return NoteManagingActivity.class.getSimpleName();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = ContextCompatHelper.getColor(this, R.color.code_gray);
        getWindow().setStatusBarColor(color);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_note_editing);
        // The view is attached before any load request so the presenter's callbacks can reach it;
        // onDestroy detaches it.
        presenter.attachView(this);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The mere presence of a noteId extra puts the screen in edit mode.
                if (extras.containsKey("noteId")) {
                    noteId = extras.getLong("noteId");
                    noteEditMode = true;
                }
                if (extras.containsKey("habitId")) {
                    habitId = extras.getString("habitId");
                }
                if (extras.containsKey("isFromNoteList")) {
                    isFromNoteList = extras.getBoolean("isFromNoteList");
                }
            }
        }
        if (noteEditMode) {
            binding.deleteButton.setVisibility(View.VISIBLE);
        }

        // Edit mode loads the stored note by id. Create mode loads the habit and starts a new Note
        // whose createdAt and updatedAt are the same instant.
        if (noteEditMode) {
            presenter.loadHabitById(noteId);
        } else {
            presenter.loadHabit(habitId);
            DateTime createdAt = clock.now();
            Note note = new Note();
            note.set(Note.habitIdColumn, habitId);
            Long createdMillis = createdAt == null ? null : Long.valueOf(createdAt.getMillis());
            note.set(Note.createdAtColumn, createdMillis);
            Long updatedMillis = createdAt != null ? Long.valueOf(createdAt.getMillis()) : null;
            note.set(Note.updatedAtColumn, updatedMillis);
            this.note = note;
        }
        // The close button (mode 0) requests a discard and finishes. The save button starts
        // disabled until NoteTextWatcher enables it, and a tap on the editor container (mode 1)
        // opens the keyboard.
        binding.closeButton.setOnClickListener(new NoteManagingClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new ActionClickListener(this, 21));
        binding.saveButton.setEnabled(false);
        binding.saveButton.setOnClickListener(new ClickDispatcher(this, 20));
        binding.noteEditText.addTextChangedListener(new NoteTextWatcher(this));
        binding.noteEditText.requestFocus();
        binding.noteEditText.postDelayed(new androidx.activity.b_2(this, 29), 300);
        binding.editorContainer.setOnClickListener(new NoteManagingClickListener(this, 1));
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new NoteScrollListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public final void showJournalPrompt(Habit habit, int claimPeriod, String instructions, String prefillValue) {
        // claimPeriod becomes the character limit; when instructions is null the default
        // custom-prompt title is shown instead.
        this.charactersLimit = claimPeriod;
        if (instructions == null) {
            instructions = getString(R.string.add_habit_note_custom_prompt_title);
        }
        binding.setPrompt(instructions);
        binding.promptView.post(new DispatchRunnable(this, 2));
        InputFilter[] filters = new InputFilter[1];
        // The single LengthFilter replaces any filters already on the field, and the counter is
        // refreshed because the limit changed.
        filters[DEFAULT_MODE] = new InputFilter.LengthFilter(claimPeriod);
        binding.noteEditText.setFilters(filters);
        updateCharacterCount();
        binding.habitColorView.setForegroundTint(ColorUtils.withAlpha(DEFAULT_MODE, habit.getColor()));
        // Prefilled HTML is rendered into the field with the cursor placed after the last
        // character.
        if (prefillValue != null) {
            CharSequence fromHtml = TextFormatter.fromHtml(prefillValue);
            binding.noteEditText.setText(fromHtml);
            binding.noteEditText.setSelection(fromHtml.length());
        }
    }

    @Override
    public final void showHabitPrompt(Note note, int claimPeriod, String prompt) {
        // Replaces the note built or held so far with the one the presenter loaded.
        this.note = note;
        this.charactersLimit = claimPeriod;
        if (note.getDescription() != null) {
            CharSequence fromHtml = TextFormatter.fromHtml(note.getDescription());
            binding.noteEditText.setText(fromHtml);
            binding.noteEditText.setSelection(fromHtml.length());
        }
        InputFilter[] filters = new InputFilter[1];
        filters[DEFAULT_MODE] = new InputFilter.LengthFilter(claimPeriod);
        binding.noteEditText.setFilters(filters);
        updateCharacterCount();
        binding.habitColorView.setForegroundTint(ColorUtils.withAlpha(DEFAULT_MODE, note.getHabit().getColor()));
        binding.setPrompt(prompt);
        binding.promptView.post(new DispatchRunnable(this, 2));
    }

    @Override
    public final void showNote() {
        // As onCreate loads it: the note being edited, else the habit a new note is for.
        if (noteEditMode) {
            presenter.loadHabitById(noteId);
        } else {
            presenter.loadHabit(habitId);
        }
    }

    @Override
    public final void onDismiss() {
        // Called when no habit matches the id, so the screen logs the case and closes.
        Ln.wtf(getScreenName(), "No habit for given id");
        finish();
    }

    @Override
    public final void showLoading() {
        // Only an edited note reports isNewOrUpdatedNote with its row id and habit id; the
        // activity finishes either way.
        if (hasEdits) {
            Intent data = new Intent();
            data.putExtra("isNewOrUpdatedNote", true);
            data.putExtra("noteId", this.note.getRowIdValue());
            data.putExtra("habitId", this.note.getHabitId());
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override
    public final void hideKeyboard() {
        // Reports the deleted note's row id and habit id to the caller under isDeletedNote.
        Intent data = new Intent().putExtra("isDeletedNote", true);
        data.putExtra("noteId", this.note.getRowIdValue());
        data.putExtra("habitId", this.note.getHabitId());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public final void updateCharacterCount() {
        // Formats the current length against the limit with the resolved locale; for example, 12
        // characters with a limit of 200 shows "12/200".
        binding.setCharacterCount(String.format(localeProvider.resolveLocale(), "%d/%d", binding.noteEditText.getText().length(), charactersLimit));
    }
}
