// Stand-in for Compose's TextInputServiceAndroid: the view that takes text input, the queued
// input/keyboard commands (folded once a frame), the pending frame callback and the input method
// controller. Only the members the project's code uses are here.
package app.compose.input;

import android.view.View;

import app.compose.collection.ItemVector;

public class TextInputServiceImpl {
    /** Declaration order matters: callers read ordinal(). */
    public enum Command {
        StartInput, StopInput, ShowKeyboard, HideKeyboard
    }

    public final View view;
    public final InputMethodController inputMethodManager;
    public final ItemVector commands = new ItemVector();
    /** The posted callback that folds the queued commands; null when none is pending. */
    public Runnable frameCallback;

    public TextInputServiceImpl(View view) {
        this.view = view;
        this.inputMethodManager = new InputMethodController(view);
    }
}
