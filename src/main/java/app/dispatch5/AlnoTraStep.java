package app.dispatch5;

import app.model2.Event;

/**
 * The challenge onboarding steps that carry nothing but the track's title and uid and whether the
 * challenge is live: contract, live challenge, notifications, account and finish (CallbackDispatcher
 * case 22 adds them after the content steps).
 */
public final class AlnoTraStep {

    private AlnoTraStep() {
    }

    public static final class Contract extends Event {
        public Contract(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class SolneZo extends Event {
        public SolneZo(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class Notifications extends Event {
        public Notifications(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class Account extends Event {
        public Account(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class Finish extends Event {
        public Finish(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }
}
