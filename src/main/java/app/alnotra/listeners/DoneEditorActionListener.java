/*
 * Handles an editor action for one of two targets, chosen by mode. Mode 0 serves a
 * NewHabitNameFragment: Done with a non-empty ritual name hides the keyboard and advances. Any
 * other mode clicks a LoginStepView's main action, whatever the action id.
 */
package app.alnotra.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.shared.KeyboardUtils;
import co.sylavik.app.ui.screen.alnotra.NewHabitNameFragment;
import co.sylavik.app.ui.views.LoginStepView;

public final class DoneEditorActionListener implements TextView.OnEditorActionListener {

    public final int mode; // 0 = NewHabitNameFragment, otherwise LoginStepView
    public final Object target;

    public DoneEditorActionListener(final Object target0, int mode2) {
        this.mode = mode2;
        this.target = target0;
    }


    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        boolean returnValue = false;

        switch (mode) {
            case 0:

                NewHabitNameFragment target0 = (NewHabitNameFragment) target;

                // Other action ids skip this block and return false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    boolean nameContainsText = !target0.ritualName.isEmpty();

                    if (nameContainsText) {
                        KeyboardUtils.hideKeyboard(target0.getActivity());
                        target0.goToNextStep();
                    }

                    // Example: Done with an empty name returns false and leaves the listener
                    // attached, so the user can type a name and press Done again.
                    returnValue = nameContainsText;

                    if (returnValue) {
                        // Detaching the listener after a successful Done keeps a second Done from
                        // calling goToNextStep again.
                        view.setOnEditorActionListener(null);
                    }
                }
                break;


            default:

                LoginStepView target1 = (LoginStepView) target;
                // This mode always returns false, even after the click.
                target1.binding.mainAction.performClick();
                break;

        }

        return returnValue;
    }
}
