package circles;

/**
 * A section header of the discover-circles list (layout_circles_discover_section_header).
 */
public class DiscoverSectionHeader extends DiscoverItem {
}
