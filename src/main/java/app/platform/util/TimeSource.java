/*
 * Source of time readings: wall-clock and monotonic values in milliseconds, plus a nanosecond
 * reading.
 */
package app.platform.util;

public interface TimeSource {
    long wallClockMillis();
    long monotonicMillis();
    long nanoTime();
}
