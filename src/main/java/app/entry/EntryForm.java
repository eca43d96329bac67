package app.entry;

import android.view.View;

/**
 * A form whose clicks app.garvolix.ViewClickHandler hands on in its default case; the form itself
 * says what a click on it does. No screen of the program builds that handler for a form yet.
 */
public interface EntryForm {

    void onClick(View view);

    static void handleClick(EntryForm form, View view) {
        form.onClick(view);
    }
}
