package circles;

/**
 * The top bar of the discover-circles list (layout_circles_discover_top_bar).
 */
public class DiscoverTopBar extends DiscoverItem {
}
