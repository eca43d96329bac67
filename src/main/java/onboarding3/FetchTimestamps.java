package onboarding3;

import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

/**
 * When the onboarding's remote config was last fetched from the server (remote) and last
 * activated from what the device holds (local); both start at the epoch, nothing fetched yet.
 */
public final class FetchTimestamps {
    public final AtomicReference<DateTime> remote = new AtomicReference<>(new DateTime(0L));
    public final AtomicReference<DateTime> local = new AtomicReference<>(new DateTime(0L));
}
