package app.circles;

/**
 * The listener the "my circles" top bar of the post list binds (SwitchingCallback hands the feed's
 * one to layout_circles_my_circles_top_bar).
 */
public interface CirclesTopBar {
}
