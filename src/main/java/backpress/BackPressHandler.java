package backpress;

/**
 * A fragment that handles the back button itself: its host asks it first and goes back only when
 * it answers false.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
