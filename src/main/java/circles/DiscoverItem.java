package circles;

/**
 * A row of the discover-circles list: a section header or a row of circle tiles.
 */
public abstract class DiscoverItem {
}
