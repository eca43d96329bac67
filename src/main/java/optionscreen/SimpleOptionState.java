/*
 * Holds the selection given to its constructor, null when none, and getSelection returns that same
 * object every time.
 */
package optionscreen;

import selection.SelectedOption;

/**
 * An {@link OptionState} holding only its selection.
 */
public final class SimpleOptionState implements OptionState {
    public final SelectedOption selection;

    public SimpleOptionState(SelectedOption selection) {
        this.selection = selection;
    }

    @Override
    public SelectedOption getSelection() {
        return selection;
    }
}
