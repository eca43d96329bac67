/*
 * Timeline item that carries no data of its own.
 */
package app.events;

public final class NoEvent extends TimelineItem {
}
