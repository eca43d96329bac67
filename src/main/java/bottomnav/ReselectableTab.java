package bottomnav;

/** A tab's screen that acts when its tab is selected again while it shows. */
public interface ReselectableTab {

    void onReselected();
}
