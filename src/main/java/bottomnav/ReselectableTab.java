package bottomnav;

/** A tab's screen that acts when its tab is selected again while it shows. */
public interface ReselectableTab {

    /** The screen's reaction to the reselect (the feed screens scroll back to their top). */
    void onTabReselected();

    /** What the main tabs call on a reselect. */
    default void onReselected() {
        onTabReselected();
    }
}
