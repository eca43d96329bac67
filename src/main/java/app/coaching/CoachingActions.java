package app.coaching;

/**
 * What the coaching screen's two buttons ask of its presenter: the action button and the floating
 * button.
 */
public interface CoachingActions {
    void onActionClick();

    void onFloatingButtonClick();
}
