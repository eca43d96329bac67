package head;

/**
 * The service behind a floating habit head: it decides whether the head may show, is told when
 * the head's view is laid out, and when the user asks to stop.
 */
public interface HabitHeadListener {
    boolean shouldShowHead();

    void onStopRequested();

    void onViewReady();
}
