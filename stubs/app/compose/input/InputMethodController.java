// Stand-in for Compose's InputMethodManager wrapper: restarts input and shows or hides the soft
// keyboard for its view through the platform InputMethodManager.
package app.compose.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodController {
    private final View view;

    public InputMethodController(View view) {
        this.view = view;
    }

    private InputMethodManager manager() {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void restartInput() {
        InputMethodManager imm = manager();
        if (imm != null) {
            imm.restartInput(view);
        }
    }

    public void showSoftInput() {
        InputMethodManager imm = manager();
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = manager();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
