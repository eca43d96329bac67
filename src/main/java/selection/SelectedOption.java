package selection;

/**
 * The option a user picked on an option screen; ActionDispatcher's reducer starts a new
 * optionscreen.SimpleOptionState from it.
 */
public final class SelectedOption {
}
