package optionscreen;

import selection.SelectedOption;

/**
 * State of an option screen: the option currently selected, null while none is.
 */
public interface OptionState {
    SelectedOption getSelection();
}
