// Stand-in for the event-transport library's delivery priority, under the name the decompiled code
// gives it: the stored int value maps back to the priority of that ordinal.
package priority;

public enum Priorities {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static Priorities fromValue(int value) {
        Priorities[] values = values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown priority value " + value);
        }
        return values[value];
    }
}
