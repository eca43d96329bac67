/*
 * A point in time that exposes its value in milliseconds and can be ordered against other
 * timestamps.
 */
package app.timing;

public interface Timestamp extends Comparable<Timestamp> {
    long getMillis();
}
