package circles;

/**
 * A row of circle tiles in the discover-circles list (layout_circles_discover_tile_row).
 */
public class DiscoverTileRow extends DiscoverItem {
}
