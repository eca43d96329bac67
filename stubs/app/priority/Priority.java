// Stand-in for the event-transport library's event priority, under the name the decompiled code
// gives it; the store keeps a priority as its ordinal.
package app.priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
