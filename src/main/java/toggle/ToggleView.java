package toggle;

/**
 * A view with an on/off state that its presenter sets from a loaded flag.
 */
public interface ToggleView {
    void showEnabled();

    void showDisabled();
}
