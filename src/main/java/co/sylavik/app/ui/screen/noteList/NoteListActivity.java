package co.sylavik.app.ui.screen.noteList;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.ActivityNoteListBinding;
import app.clicks.ViewClickListener;
import app.download.DownloadView;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;

import app.notes.ui.NoteListener;
import app.notes.ui.NotesAdapter;

import java.util.List;

/**
 * The notes of the habit this list was started for (its "habitId" extra), oldest first, loaded by
 * the note list's presenter (app.download.DownloadPresenter; app.injection.ActivityComponentImpl.injectNoteListActivity
 * sets the fields below). A tapped note, or the add button, opens the note editor; the editor's
 * result updates the list and is handed on as the list's own result, with "isListEmpty" once no
 * note is left.
 */
public class NoteListActivity extends BaseActivity implements ActivityComponentProvider, DownloadView, NoteListener {
    public ActivityComponent activityComponent;
    public app.download.DownloadPresenter downloadPresenter;
    public ActivityNoteListBinding binding;
    public NotesAdapter adapter;

    @Override
    public String getScreenName() {
        return "NoteListActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_note_list);
        adapter = new NotesAdapter(this);
        binding.notesList.setLayoutManager(new LinearLayoutManager(this));
        binding.notesList.setAdapter(adapter);
        binding.addNoteButton.setOnClickListener(new ViewClickListener(this, 20));
        downloadPresenter.attachView(this);
        // clearCache loads the habit's notes (app.community.TaskCallable 6) and shows them.
        downloadPresenter.clearCache(getIntent().getStringExtra("habitId"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadPresenter.detachView(this);
    }

    @Override
    public void showItems(List<Note> values) {
        adapter.items = values;
        adapter.notifyDataSetChanged();
    }

    /** A note saved in the editor: replaces its row, or is added as the newest. */
    @Override
    public void showItem(Note note) {
        int position = adapter.findPositionByItemId(note.getRowIdValue());
        if (position == -1) {
            adapter.items.add(note);
            adapter.notifyItemInserted(adapter.items.size() - 1);
        } else {
            adapter.items.set(position, note);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The habit's name as the title. Nothing calls it yet: requestRemoval's continuation
     * (TaskContinuation2 24) hands the habit to RitualCallbackDispatcher 7, the habit screen's branch.
     */
    @Override
    public void showStatus(Habit habit, String status) {
        setTitle(habit.getName());
    }

    @Override
    public void onNoteClicked(Note note) {
        Intent intent = new Intent(this, NoteManagingActivity.class);
        intent.putExtra("noteId", note.getRowIdValue());
        intent.putExtra("habitId", note.getHabitId());
        intent.putExtra("isFromNoteList", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }
        long noteId = data.getLongExtra("noteId", 0L);
        if (data.getBooleanExtra("isDeletedNote", false)) {
            int position = adapter.findPositionByItemId(noteId);
            if (position != -1) {
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
            }
        } else if (data.getBooleanExtra("isNewOrUpdatedNote", false)) {
            // deleteById looks the saved note up by its row id and shows it (showItem).
            downloadPresenter.deleteById(noteId);
        }
        data.putExtra("isListEmpty", adapter.items.isEmpty());
        setResult(RESULT_OK, data);
    }

    /**
     * Opens the note editor on a new note of the habit this list was started for (its "habitId"
     * extra), as coming from the note list; isFromDeeplink is handed on as the editor's extra of
     * that name.
     */
    public void openEditor(boolean isFromDeeplink) {
        Intent intent = new Intent(this, NoteManagingActivity.class);
        intent.putExtra("habitId", getIntent().getStringExtra("habitId"));
        intent.putExtra("isFromNoteList", true);
        intent.putExtra("isFromDeeplink", isFromDeeplink);
        startActivityForResult(intent, 1);
    }

    /**
     * Creates and injects the component once; later calls keep it.
     */
    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectNoteListActivity(this);
        }
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }
}
