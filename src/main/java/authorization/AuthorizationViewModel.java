package authorization;

import java.util.Timer;

/**
 * Holds an authorization request's timeout; ActionDispatcher (kind 18) cancels its timer when the
 * request ends.
 */
public final class AuthorizationViewModel {
    public final Timeout timeout = new Timeout();

    /** The timer is null until a request starts one. */
    public static final class Timeout {
        public Timer timer;
    }
}
