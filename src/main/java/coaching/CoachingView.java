package coaching;

import presenter.ScreenNamed;

/**
 * A coaching screen; refresh shows its content again.
 */
public interface CoachingView extends ScreenNamed {
    void refresh();
}
