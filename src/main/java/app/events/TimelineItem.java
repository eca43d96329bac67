package app.events;

/**
 * One entry of a ritual timeline; each kind of entry is a subclass.
 */
public abstract class TimelineItem {
}
