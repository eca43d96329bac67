package app.dispatch5;

import app.model2.Event;
import app.share.ShareConfig;
import feed.FeedId;

import java.util.List;

/**
 * The challenge onboarding steps that carry nothing but the track's title and uid and whether the
 * challenge is live: contract, live challenge, notifications, account and finish (CallbackDispatcher
 * case 22 adds them after the content steps).
 */
public final class AlnoTraStep {

    private AlnoTraStep() {
    }

    public static final class Contract extends Event {
        /** Whether the user is hosting the challenge (AlnoTraActivity hands it to the contract step). */
        public boolean isHosting;

        public Contract(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class SolneZo extends Event {
        /** The live challenge's feed, which the live-challenge step opens. */
        public FeedId feedId;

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

    /** The reminder time step: its explanation and the times offered. */
    public static final class ChooseTime extends Event {
        public final String timeInfo;
        public final List<String> times;

        public ChooseTime(String title, String uid, boolean isLive, String timeInfo, List<String> times) {
            super(title, uid, isLive);
            this.timeInfo = timeInfo;
            this.times = times;
        }
    }

    /** The reminder days step: its explanation, the fewest days to pick and the days suggested. */
    public static final class ChooseDays extends Event {
        public final String daysInfo;
        public final int minDays;
        public final List<String> recommendedDays;

        public ChooseDays(String title, String uid, boolean isLive, String daysInfo, int minDays,
                List<String> recommendedDays) {
            super(title, uid, isLive);
            this.daysInfo = daysInfo;
            this.minDays = minDays;
            this.recommendedDays = recommendedDays;
        }
    }

    /** The share step, shown with its share texts and picture. */
    public static final class Share extends Event {
        public final ShareConfig shareConfig;

        public Share(String title, String uid, boolean isLive, ShareConfig shareConfig) {
            super(title, uid, isLive);
            this.shareConfig = shareConfig;
        }
    }

    public static final class SuperPowerList extends Event {
        public SuperPowerList(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class RitualName extends Event {
        public RitualName(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class AutomatedContent extends Event {
        public AutomatedContent(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class ProfileSetup extends Event {
        public ProfileSetup(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }

    public static final class Join extends Event {
        public Join(String title, String uid, boolean isLive) {
            super(title, uid, isLive);
        }
    }
}
