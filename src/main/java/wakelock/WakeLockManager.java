package wakelock;

/**
 * Handed to the alarm receiver with its other dependencies; the receiver takes its wake lock from
 * the PowerManager itself.
 */
public final class WakeLockManager {
}
