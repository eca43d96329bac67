package app.ui.adapter;

/**
 * A section header row of the post list (layout_feed_section_header).
 */
public class SectionHeaderItem {
}
