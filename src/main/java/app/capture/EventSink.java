package app.capture;

import java.util.Timer;

/**
 * The journal camera host's selfie countdown: the running timer (cancelled before another
 * countdown starts or when the screen leaves) and the ticks that remain.
 */
public class EventSink {
    public Timer timer;
    public long remaining;
}
