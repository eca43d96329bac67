package listitems;

/**
 * One row of the skill track list: a skill track, a section header or a subsection's track.
 */
public interface ListItem {
}
