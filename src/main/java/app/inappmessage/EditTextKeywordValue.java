package app.inappmessage;

import android.widget.EditText;

/**
 * The value of an in-app message's edit-text element: value is the element's channel, and
 * resolve() reads what the user has typed at the moment the action runs.
 */
public final class EditTextKeywordValue extends InAppMessageBuilder.KeywordValue {
    public final EditText editText;

    public EditTextKeywordValue(String channel, EditText editText) {
        super(channel);
        this.editText = editText;
    }

    @Override
    public String resolve() {
        return editText.getText().toString();
    }
}
