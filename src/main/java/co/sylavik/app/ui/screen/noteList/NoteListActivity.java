package co.sylavik.app.ui.screen.noteList;

import android.content.Intent;
import android.os.Bundle;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;

/**
 * A screen the activity component injects (app.injection.ActivityComponentImpl.injectNoteListActivity sets the fields below). It shows
 * the plain screen layout; what it shows beyond that is not in the program yet.
 */
public class NoteListActivity extends BaseActivity implements ActivityComponentProvider {
    public ActivityComponent activityComponent;
    public app.download.DownloadPresenter downloadPresenter;

    @Override
    public String getScreenName() {
        return "NoteListActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_screen);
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
        startActivity(intent);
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
