package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.foreground.ForegroundLinearLayout;

/**
 * Binding of layout activity_note_editing, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * note editor's close, delete and save buttons, the scrolling editor with the habit's colour
 * band, the prompt and the text field, and the character count. setPrompt and setCharacterCount
 * fill the prompt and count texts (the layout's two variables).
 */
public class ActivityNoteEditingBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final ImageButton deleteButton;
    public final ImageButton saveButton;
    public final ScrollView scrollView;
    public final FrameLayout editorContainer;
    public final ForegroundLinearLayout habitColorView;
    public final TextView promptView;
    public final EditText noteEditText;
    public final TextView characterCountView;

    public ActivityNoteEditingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.editorContainer = root.findViewById(R.id.editorContainer);
        this.habitColorView = root.findViewById(R.id.habitColorView);
        this.promptView = root.findViewById(R.id.promptView);
        this.noteEditText = root.findViewById(R.id.noteEditText);
        this.characterCountView = root.findViewById(R.id.characterCountView);
    }

    public void setPrompt(String prompt) {
        promptView.setText(prompt);
    }

    public void setCharacterCount(String characterCount) {
        characterCountView.setText(characterCount);
    }
}
